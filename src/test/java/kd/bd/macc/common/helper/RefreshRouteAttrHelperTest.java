/*
 * Checks that RefreshRouteAttrHelper.refreshRouteAttr fills a blank route attribute from the
 * production info saved for the route's material and org, and returns only the rows it changed, in
 * input order. One material has production info under org F1 and a second has none. Seven routes
 * differ in material, org, process type and existing attribute, and the assertions show which of
 * them get filled.
 */
package kd.bd.macc.common.helper;

import static kd.bd.macc.common.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bd.macc.common.TestData;
import kd.bos.dataentity.entity.DynamicObject;

class RefreshRouteAttrHelperTest {

    @Test
    void routeAttributeFromMaterialProductionInfo() {
        TestData.reset();
        DynamicObject org = org("F1", null, "10"), otherOrg = org("F2", null, "10");
        DynamicObject material = save("bd_material", "number", "M1"), bare = save("bd_material", "number", "M2");
        save("bd_materialmftinfo", "masterid", material, "createorg", org, "materialattr", "10030");
        // row and twin differ only in an empty versus a null attribute, and both are expected to
        // be filled, so null and empty count alike.
        DynamicObject row = route(material, org, "A", ""), twin = route(material, org, "A", null);
        // typeB differs from row only in process type B, and set already holds an attribute, so
        // neither is expected to change.
        DynamicObject typeB = route(material, org, "B", ""), set = route(material, org, "A", "10040");
        DynamicObject noMaterial = route(null, org, "A", ""), noInfo = route(bare, org, "A", "");
        DynamicObject otherOrgRow = route(material, otherOrg, "A", "");

        List<DynamicObject> changed = RefreshRouteAttrHelper
            .refreshRouteAttr(new DynamicObject[] {row, typeB, set, noMaterial, noInfo, otherOrgRow, twin});
        // Only type-A routes with a blank attribute, a material and production info under their
        // own org change; twin was passed last and comes last, so the result keeps input order.
        assertEquals(List.of(row, twin), changed);
        assertEquals("10030", twin.getString("routeattr"));
        assertEquals("", typeB.getString("routeattr"));
        assertEquals("", noMaterial.getString("routeattr"));
        assertEquals("10040", set.getString("routeattr"));
        assertEquals("", noInfo.getString("routeattr"));
        // otherOrgRow has the same material but org F2, so the production info is matched by org
        // as well as by material.
        assertEquals("", otherOrgRow.getString("routeattr"));
    }

    /**
     * Builds a route with just the four fields the cases vary.
     */
    private static DynamicObject route(DynamicObject material, DynamicObject org, String processType, String routeAttr) {
        return newObject("mpdm_processroute", "material", material, "createorg", org, "processtype", processType,
            "routeattr", routeAttr);
    }
}

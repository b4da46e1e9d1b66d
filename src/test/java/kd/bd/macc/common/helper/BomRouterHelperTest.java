/*
 * Tests BomRouterHelper's auxiliary-property checks and its org-control base-data filter, using
 * data saved fresh before each test. setUp builds org F1, a material that uses auxiliary
 * properties with one of two entries affecting planning, and manufacturing info for that material
 * in F1 that requires the properties. The tests then change the BOM type, the org, the entries and
 * the flags to show which inputs make each check false. They also switch the considerOrgCtrl
 * parameter to show how the supplier filter changes.
 */
package kd.bd.macc.common.helper;

import static kd.bd.macc.common.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bd.macc.common.TestData;
import kd.bd.macc.common.utils.CadBgParamUtils;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

class BomRouterHelperTest {
    private DynamicObject org;
    private DynamicObject material;
    private DynamicObject mftInfo;

    @BeforeEach
    void setUp() {
        TestData.reset();
        org = org("F1", null, "10");
        material = newObject("bd_material", "number", "M1", "isuseauxpty", true);
        // Only the second entry affects planning; a later test clears it to show that must-input
        // needs at least one such entry.
        material.getDynamicObjectCollection("auxptyentry").addNew().set("isaffectplan", false);
        material.getDynamicObjectCollection("auxptyentry").addNew().set("isaffectplan", true);
        saveAll("bd_material", material);
        // masterid ties the info to the material; the checks accept either this info alone or the
        // material together with an org.
        mftInfo = save("bd_materialmftinfo", "masterid", material, "createorg", org, "isbompauxattmust", true);
    }

    @Test
    void auxPropertyRulesOfMaterial() {
        // Purpose A passes; the routing test shows that purpose B makes both checks false.
        assertTrue(BomRouterHelper.isAuxpMustInput(material, newObject("bd_bomtype", "purpose", "A"), org));
        assertTrue(BomRouterHelper.isAuxpMustInput(mftInfo, null, null));
        assertTrue(BomRouterHelper.isAuxpEnable(mftInfo, null, org));
        assertTrue(BomRouterHelper.isAuxpEnable(material, null, null));
    }

    @Test
    void routingTypeOrMissingInfoGivesFalse() {
        DynamicObject routing = newObject("bd_bomtype", "purpose", "B");
        assertFalse(BomRouterHelper.isAuxpMustInput(material, routing, org));
        assertFalse(BomRouterHelper.isAuxpEnable(material, routing, org));
        assertFalse(BomRouterHelper.isAuxpMustInput(null, null, org));
        // no manufacturing info for another org
        assertFalse(BomRouterHelper.isAuxpMustInput(material, null, org("F2", null, "10")));
        // manufacturing info that does not require the properties
        mftInfo.set("isbompauxattmust", false);
        // Only the info's own flag changed and the result turned false, so the info's
        // isbompauxattmust is read directly.
        assertFalse(BomRouterHelper.isAuxpMustInput(mftInfo, null, null));
    }

    @Test
    void noAuxEntryAffectingPlanOrAuxDisabled() {
        material.getDynamicObjectCollection("auxptyentry").get(1).set("isaffectplan", false);
        assertFalse(BomRouterHelper.isAuxpMustInput(material, null, org));
        assertTrue(BomRouterHelper.isAuxpEnable(material, null, org));
        material.set("isuseauxpty", false);
        assertFalse(BomRouterHelper.isAuxpMustInput(mftInfo, null, null));
        assertFalse(BomRouterHelper.isAuxpEnable(material, null, org));
    }

    private static List<String> numbers(String entity, QFilter filter) {
        return QueryServiceHelper.query(entity, "number", filter.toArray(), "number").stream()
            .map(row -> row.getString("number")).collect(Collectors.toList());
    }

    @Test
    void baseDataFilterFollowsOrgControlParameter() {
        DynamicObject other = org("F2", null, "10");
        save("bd_supplier", "number", "S1", "createorg", org, "ctrlstrategy", "1");
        save("bd_supplier", "number", "S2", "createorg", other, "ctrlstrategy", "5");
        save("bd_supplier", "number", "S3", "createorg", other, "ctrlstrategy", "1");
        save("bd_unit", "number", "U1", "createorg", org);
        save("bd_unit", "number", "U2", "createorg", other);
        List<Long> orgIds = List.of(id(org));

        // With no considerOrgCtrl row only S1, created by the org itself, passes; S2 and S3 come
        // from the other org.
        assertEquals(List.of("S1"), numbers("bd_supplier", BomRouterHelper.getOrgCtrlQfilter(orgIds, "bd_supplier")));
        save("cad_dbparam", "key", "considerOrgCtrl", "value", "0");
        assertEquals("0", CadBgParamUtils.getCadBgParamForString("considerOrgCtrl", "1"));
        // With the parameter at 0, S2 from the other org with strategy 5 passes too, while S3 with
        // strategy 1 still does not.
        assertEquals(List.of("S1", "S2"), numbers("bd_supplier", BomRouterHelper.getOrgCtrlQfilter(orgIds, "bd_supplier")));
        // an entity without ctrlstrategy keeps the platform filter
        assertEquals(List.of("U1"), numbers("bd_unit", BomRouterHelper.getOrgCtrlQfilter(orgIds, "bd_unit")));
    }
}

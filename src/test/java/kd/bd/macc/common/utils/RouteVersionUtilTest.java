/*
 * Checks how RouteVersionUtil finds or creates process route versions from a default version rule
 * whose entries V1 to V3 are tried in seq order. setUp resets TestData and saves one org, one
 * material and rule R01, then copies each rule entry into bd_bomversionruleentry_f7 with its pk,
 * version and seq. Each test saves process routes through route(), and a version held by a saved
 * route counts as used. The tests then assert what createAndGetRouteVersion returns or creates,
 * how new versions are numbered, and when it gives null or throws. Parameters are switched by
 * saving rows to pdm_paramset and pdm_routeversioninitset.
 */
package kd.bd.macc.common.utils;

import static kd.bd.macc.common.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bd.macc.common.TestData;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;

class RouteVersionUtilTest {
    private DynamicObject org;
    private DynamicObject material;
    private DynamicObject rule;

    @BeforeEach
    void setUp() {
        TestData.reset();
        org = org("F1", null, "10");
        material = save("bd_material", "number", "M001");
        // The rule covers process types A and B through multype and is marked as the default for
        // routes; noDefaultRule turns that mark off.
        rule = newObject("bd_bomversionrule_new", "number", "R01", "status", "C", "enable", "1", "multype", "A,B",
            "isdefaultroute", true);
        for (int seq = 1; seq <= 3; seq++) {
            DynamicObject entry = rule.getDynamicObjectCollection("entryentity").addNew();
            entry.set("version", "V" + seq);
            entry.set("seq", seq);
        }
        // The loop below reads each entry's pk after this save, so the entries have to be added
        // before it.
        saveAll("bd_bomversionrule_new", rule);
        for (DynamicObject entry : rule.getDynamicObjectCollection("entryentity")) {
            save("bd_bomversionruleentry_f7", "id", entry.getPkValue(), "version", entry.get("version"), "entryseq",
                entry.get("seq"));
        }
    }

    /**
     * Saves a type-A route for the shared material, which marks its version, if any, as used for
     * later calls.
     */
    private DynamicObject route(DynamicObject createOrg, DynamicObject version) {
        return save("mpdm_processroute", "createorg", createOrg, "material", material, "processtype", "A",
            "routeversion", version);
    }

    @Test
    void findsOrCreatesRouteVersion() {
        // With create on and nothing used, a version is made from the lowest entry and numbered
        // material, rule, "route" and entry joined by hyphens, here M001-R01-route-V1.
        DynamicObject first = RouteVersionUtil.createAndGetRouteVersion(route(org, null), true, null);
        assertEquals("M001-R01-route-V1", first.getString("number"));
        assertEquals("V1", first.getString("name"));
        DynamicObject used = route(org, first);
        // V1 is now held by the saved route used, so the next creation moves on to V2.
        DynamicObject second = RouteVersionUtil.createAndGetRouteVersion(route(org, null), true, null);
        assertEquals("M001-R01-route-V2", second.getString("number"));
        // the route's own version does not count as used, and the lowest unused one is found
        assertEquals(first.getPkValue(), RouteVersionUtil.createAndGetRouteVersion(used, false, null).getPkValue());
        // An id in the third argument also counts as used, so V1 is skipped and V2 is returned.
        assertEquals(second.getPkValue(), RouteVersionUtil.createAndGetRouteVersion(used, false,
            Set.of((Long)first.getPkValue())).getPkValue());
        route(org, second);
        // V1 and V2 are both held by routes, so with create off no free version exists and the
        // result is null.
        assertNull(RouteVersionUtil.createAndGetRouteVersion(route(org, null), false, null));
        DynamicObject third = RouteVersionUtil.createAndGetRouteVersion(route(org, null), true, null);
        assertEquals("M001-R01-route-V3", third.getString("number"));
        route(org, third);
        // All three entries are now used, so asking to create throws a KDBizException with the
        // no-available-version message.
        KDBizException none = assertThrows(KDBizException.class,
            () -> RouteVersionUtil.createAndGetRouteVersion(route(org, null), true, null));
        assertEquals("无可用版本号，不允许创建工艺路线版本。", none.getMessage());
    }

    @Test
    void usageIsCountedByOrgUnlessParameterIsOff() {
        DynamicObject version = RouteVersionUtil.createAndGetRouteVersion(route(org, null), true, null);
        // The version is held only by a route of org F2, so for F1 it is still free and is
        // returned.
        route(org("F2", null, "10"), version);
        assertEquals(version.getPkValue(),
            RouteVersionUtil.createAndGetRouteVersion(route(org, null), false, null).getPkValue());
        // Route_Ver_Org_Seq set to false makes usage count across orgs, so the same version is now
        // taken and null comes back.
        save("pdm_paramset", "number", "Route_Ver_Org_Seq", "status", "C", "enable", "1", "value", "false");
        assertFalse(RouteVersionUtil.queryRouteVersionByOrg());
        assertNull(RouteVersionUtil.createAndGetRouteVersion(route(org, null), false, null));
    }

    @Test
    void pinnedSeqAndRefusedSave() {
        DynamicObject v1 = RouteVersionUtil.createAndGetRouteVersion(route(org, null), true, null);
        route(org, v1);
        DynamicObject v2 = RouteVersionUtil.createAndGetRouteVersion(route(org, null), true, null);
        DynamicObject oldVersion = save("mpdm_processversion", "number", "PV1", "orderseq", 1);
        DynamicObject pinned = route(org, v1);
        pinned.set("version", oldVersion);
        // the check is off: the next unused version
        assertEquals(v2.getPkValue(), RouteVersionUtil.createAndGetRouteVersion(pinned, true, null).getPkValue());
        // Once routeSubmitCheckVersionSeq is TRUE, the orderseq of the route's old version picks
        // the entry: orderseq 1 selects V1, even though another route holds it.
        save("pdm_routeversioninitset", "number", "routeSubmitCheckVersionSeq", "value", "TRUE");
        assertTrue(RouteVersionUtil.isCheckSeq());
        assertEquals(v1.getPkValue(), RouteVersionUtil.createAndGetRouteVersion(pinned, true, null).getPkValue());
        // An object that carries only the id still yields orderseq 1, so the seq is looked up by
        // id; null yields 0.
        assertEquals(1, RouteVersionUtil.getSeqByOldversion(newObject("mpdm_processversion", "id", oldVersion.getPkValue())));
        assertEquals(0, RouteVersionUtil.getSeqByOldversion(null));

        // a pinned version that is no longer enabled is created again, and its number is refused
        v1.set("enable", "0");
        KDBizException refused = assertThrows(KDBizException.class,
            () -> RouteVersionUtil.createAndGetRouteVersion(pinned, true, null));
        assertEquals("number M001-R01-route-V1 already exists\n", refused.getMessage());
    }

    @Test
    void noDefaultRule() {
        rule.set("isdefaultroute", false);
        // With isdefaultroute off, no rule is found for type B, so create off gives null and
        // create on throws.
        assertNull(RouteVersionUtil.getDefaultVersionRule("B"));
        assertNull(RouteVersionUtil.createAndGetRouteVersion(route(org, null), false, null));
        assertThrows(KDBizException.class, () -> RouteVersionUtil.createAndGetRouteVersion(route(org, null), true, null));
        // With isdefaultprograme set and multype now C, the rule is found again for type C.
        rule.set("isdefaultprograme", true);
        rule.set("multype", "C");
        assertSame(rule, RouteVersionUtil.getDefaultVersionRule("C"));
        rule.set("isdefault", true);
        // Type A is no longer in multype, so no rule is found for it even with isdefault set.
        assertNull(RouteVersionUtil.getDefaultVersionRule("A"));
    }

    @Test
    void versionGroupAndGenericRoutes() {
        DynamicObject group = save("bd_materialgroup", "number", "G01");
        // A version made for a material group takes the group's number as prefix, and one made
        // with neither material nor group starts its number at the rule.
        DynamicObject groupVersion = RouteVersionUtil.createRouteVersion(org, null, group, rule, null, 0);
        assertEquals("G01-R01-route-V1", groupVersion.getString("number"));
        assertEquals("R01-route-V1", RouteVersionUtil.createRouteVersion(org, null, null, rule, null, 0).getString("number"));
        assertEquals(groupVersion.getPkValue(), RouteVersionUtil.getRouteVersion("B", "mpdm_processroute", org, null,
            group, rule, null, null, 0).getPkValue());
        assertNull(RouteVersionUtil.getRouteVersion("A", "mpdm_processroute", org, null, group, rule, null, null, 0));
        assertNull(RouteVersionUtil.getRouteVersion("A", "mpdm_processroute", org, material, null, null, null, null, 0));
        // Ids are passed, with 0 for a missing material or group; the material has no version yet
        // and gets V1, while the group case and the neither case already have V1 from
        // createRouteVersion above and get V2.
        assertEquals("V1", RouteVersionUtil.getAutoVersionWithDynamicObject(id(org), id(material), 0L, (Long)rule.getPkValue(), 0)
            .getString("version"));
        assertEquals("V2", RouteVersionUtil.getAutoVersionWithDynamicObject(id(org), 0L, id(group), (Long)rule.getPkValue(), 0)
            .getString("version"));
        assertEquals("V2", RouteVersionUtil.getAutoVersionWithDynamicObject(id(org), 0L, 0L, (Long)rule.getPkValue(), 0)
            .getString("version"));
        // A last argument of 3 gives V3, the entry with seq 3, where 0 gave the next free entry.
        assertEquals("V3", RouteVersionUtil.getAutoVersionWithDynamicObject(id(org), 0L, 0L, (Long)rule.getPkValue(), 3)
            .getString("version"));
        // With rule id 0 the result is null.
        assertNull(RouteVersionUtil.getAutoVersionWithDynamicObject(id(org), 9L, 0L, 0L, 0));
    }

    @Test
    void notUsedVersionIsTheOneAboveTheHighestUsed() {
        // Scanning from the front, the result is the id just before the first used one, the last
        // id when none is used, and 0 when the first id is used or the list is empty: {3} gives 4,
        // {5, 2} gives 0 and {} gives 2.
        List<Long> versions = List.of(5L, 4L, 3L, 2L);
        assertEquals(4L, RouteVersionUtil.getNotUsedVersionId(versions, Set.of(3L)));
        assertEquals(0L, RouteVersionUtil.getNotUsedVersionId(versions, Set.of(5L, 2L)));
        assertEquals(2L, RouteVersionUtil.getNotUsedVersionId(versions, Set.of()));
        assertEquals(0L, RouteVersionUtil.getNotUsedVersionId(List.of(), Set.of()));
    }

    @Test
    void routeVersionParameters() throws Exception {
        // isRouteVsersion reads isopenrouteversion from the fmm app parameters saved for the org,
        // so F2, which has no row, gives false, and so does an unknown key.
        save("bos_devportal_bizapp", "id", "/FMM", "number", "fmm");
        DynamicObject other = org("F2", null, "10");
        save("bos_appparameter", "app", "/FMM", "viewtype", "15", "org", org, "key", "isopenrouteversion", "value", true);
        assertTrue(RouteVersionUtil.isRouteVsersion(id(org)));
        assertFalse(RouteVersionUtil.isRouteVsersion(id(other)));
        assertFalse(RouteVersionUtil.getBizAppParam(id(org), "other", "fmm"));

        // With no pdm_routeversioninitset row, the seq check is off and getParamValue gives an
        // empty string; with no Route_Ver_Org_Seq row, usage is counted by org.
        assertFalse(RouteVersionUtil.isCheckSeq());
        assertEquals("", RouteVersionUtil.getParamValue("routeSubmitCheckVersionSeq"));
        assertTrue(RouteVersionUtil.queryRouteVersionByOrg());

        // getNum gives the material number followed by a hyphen, or an empty string when there is
        // no material.
        assertEquals("M001-", RouteVersionUtil.getNum(material, null));
        assertEquals("", RouteVersionUtil.getNum(null, null));
        Date date = new Date(0L);
        // Given dates come back as the same objects, and a null invalid date becomes 2999-12-31.
        assertSame(date, RouteVersionUtil.getValidDate(date));
        assertSame(date, RouteVersionUtil.getInValidDate(date));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2999-12-31"), RouteVersionUtil.getInValidDate(null));
        // The operate option carries a batch size of 50.
        assertEquals("50", RouteVersionUtil.getOperateOption().getVariableValue("batchop_batchsize"));
    }
}

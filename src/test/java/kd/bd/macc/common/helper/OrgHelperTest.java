/*
 * Tests OrgHelper: the permitted accounting orgs of an entity and their combo items, the orgs a
 * control strategy reaches in the view 10 tree, the multifactoryaccount app parameter, and finding
 * the company through belongcorporation links.
 */
package kd.bd.macc.common.helper;

import static kd.bd.macc.common.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bd.macc.common.TestData;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.field.ComboItem;

class OrgHelperTest {

    @BeforeEach
    void setUp() {
        TestData.reset();
    }

    @Test
    void permittedAccountingOrgsOfEntityAsComboItemsLoginOrgFirst() {
        // Registers app number sca under id /APPSCA, so grants under either form are matched.
        save("bos_devportal_bizapp", "id", "/APPSCA", "number", "sca");
        DynamicObject first = org("A", null, "10"), login = org("B", null, "10"), finance = org("C", null, "15");
        org("D", null, "10");
        grant(first, "/APPSCA", "cal_costrecord", "47150e89000000ac");
        grant(login, "sca", "cal_costrecord", "47150e89000000ac");
        grant(finance, "sca", "cal_costrecord", "47150e89000000ac");
        RequestContext.set(new RequestContext("1", id(login), "web", "127.0.0.1"));

        // A blank app still matches grants under both sca and /APPSCA; C is only in view 15 and D
        // has no grant.
        assertEquals(List.of(id(first), id(login)), OrgHelper.getCurrAccountOrg("cal_costrecord", ""));
        List<ComboItem> items = OrgHelper.getOrgComboItems("cal_costrecord", "sca");
        // The login org comes first in the combo items, although getCurrAccountOrg lists it
        // second.
        assertEquals(List.of(String.valueOf(id(login)), String.valueOf(id(first))),
            items.stream().map(ComboItem::getValue).collect(Collectors.toList()));
        assertEquals("Org B", items.get(0).getCaption().getLocaleValue());

        // Without a grant the combo items are null and the id list is empty; a grant on every org
        // then gives A, B and D, the three orgs in view 10.
        assertNull(OrgHelper.getOrgComboItems("cal_other", "sca"));
        assertEquals(List.of(), OrgHelper.getCurrAccountOrg("cal_other", "sca"));
        grant(null, "sca", "cal_other", "47150e89000000ac");
        assertEquals(3, OrgHelper.getCurrAccountOrg("cal_other", "sca").size());
    }

    @Test
    void orgRangeByStrategy() {
        DynamicObject root = org("R", null, "10"), child = org("C", null), leaf = org("L", null);
        save("bos_org_structure", "org", child, "view", "10", "parent", root);
        save("bos_org_structure", "org", leaf, "view", "10", "parent", child);
        List<Long> all = List.of(id(root), id(child), id(leaf));

        // From root, 1 gives all three; from leaf, 5 gives all three; from child, 6 gives child
        // and leaf, 7 gives child alone, 9 gives nothing, and null throws NullPointerException.
        assertEquals(all, OrgHelper.getOrgRangBy(List.of(id(root)), "1"));
        assertEquals(all, OrgHelper.getOrgRangBy(List.of(id(leaf)), "5"));
        assertEquals(List.of(id(child), id(leaf)), OrgHelper.getOrgRangBy(List.of(id(child)), "6"));
        assertEquals(List.of(id(child)), OrgHelper.getOrgRangBy(List.of(id(child)), "7"));
        assertEquals(List.of(), OrgHelper.getOrgRangBy(List.of(id(child)), "9"));
        assertThrows(NullPointerException.class, () -> OrgHelper.getOrgRangBy(List.of(id(child)), null));
        // This variant can repeat ids: for child with strategy 1 the expected list is child, leaf,
        // root, child, leaf, child.
        assertEquals(List.of(id(child), id(leaf), id(root), id(child), id(leaf), id(child)),
            OrgHelper.getOrgRangByOrgAndStrage(List.of(id(child)), "1"));
    }

    @Test
    void multiFactorySwitchOfOrg() {
        DynamicObject on = org("A", null, "10"), off = org("B", null, "10");
        // Rows are keyed by app, view type 10, org and key, and the value is the switch.
        save("bos_appparameter", "app", "/KIUHEXROK3D", "viewtype", "10", "org", on, "key", "multifactoryaccount", "value", true);
        save("bos_appparameter", "app", "/KIUHEXROK3D", "viewtype", "10", "org", off, "key", "multifactoryaccount", "value", false);

        assertTrue(OrgHelper.isOrgEnableMultiFactory(id(on)));
        assertFalse(OrgHelper.isOrgEnableMultiFactory(id(off)));
        assertFalse(OrgHelper.isOrgEnableMultiFactory(null));
        // A null id gives false, but an org with no parameter row throws NullPointerException.
        assertThrows(NullPointerException.class, () -> OrgHelper.isOrgEnableMultiFactory(id(on) + 1000));
    }

    @Test
    void companyIsFoundThroughChainOfLegalEntities() {
        DynamicObject accounting = org("ACC", null, "10");
        DynamicObject legal = org("LEGAL", accounting);
        // FACTORY links to LEGAL, which links to ACC in view 10; the company is reached by
        // following these links.
        DynamicObject factory = org("FACTORY", legal);
        DynamicObject alone = org("ALONE", null);

        assertEquals(Map.of("id", id(accounting)), OrgHelper.getCompanyByOrgAndCorporation(id(factory)));
        assertEquals(Map.of(), OrgHelper.getCompanyByOrgAndCorporation(id(alone)));
        List<Long> orgIds = new ArrayList<>(List.of(id(factory), id(accounting), id(alone)));
        assertEquals(Map.of(id(factory), id(accounting), id(accounting), id(accounting)),
            OrgHelper.getCompanyByOrgAndCorporation(orgIds));
        // The caller's list is changed: accounting, which maps to itself, is removed, while
        // factory and alone remain.
        assertEquals(List.of(id(factory), id(alone)), orgIds);
    }
}

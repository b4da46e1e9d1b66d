/*
 * Tests FilterHelper: setting up a filter grid from an entity, turning a filter condition into a
 * string and back, collecting enabled cost accounts of the orgs the user may view, and listing
 * permitted finance orgs with their superiors. Each test starts from emptied tables. Permission
 * comes from grant rows on cal_costrecord with the item in VIEW_ITEM, and the finance org tree
 * comes from bos_org_structure rows in view 15.
 */
package kd.bd.macc.common.helper;

import static kd.bd.macc.common.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bd.macc.common.TestData;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.filter.FilterCondition;
import kd.bos.form.SimpleFormView;
import kd.bos.form.control.FilterGrid;
import kd.bos.form.field.ComboItem;

class FilterHelperTest {
    private static final String VIEW_ITEM = "47150e89000000ac";

    @BeforeEach
    void setUp() {
        TestData.reset();
    }

    @Test
    void filterGridIsSetUpFromEntity() {
        save("bd_filtered", "number", "N1", "name", "first");
        FilterGrid grid = new FilterGrid("filtergrid");
        SimpleFormView view = new SimpleFormView(new HashMap<>(), grid);
        FilterHelper.initFilterGrid(view, "bd_filtered", "filtergrid");

        assertEquals("bd_filtered", grid.getEntityNumber());
        // The columns are taken from the entity's fields, here id, number and name.
        assertEquals(Set.of("id", "number", "name"),
            grid.getFilterColumns().stream().map(c -> c.get("fieldName")).collect(Collectors.toSet()));
        FilterCondition condition = new FilterCondition();
        grid.getFilterGridState().setFilterCondition(condition);
        // The condition is read from the grid's state, so the same instance comes back.
        assertSame(condition, FilterHelper.getFilterCondition(view, "filtergrid"));
    }

    @Test
    void filterConditionRoundTrips() {
        FilterCondition condition = new FilterCondition();
        FilterCondition.FilterRow row = new FilterCondition.FilterRow();
        row.setFieldName("material.number");
        row.setCompareType("67");
        row.setValues(List.of("M1", "M2"));
        condition.getFilterRow().add(row);

        FilterCondition loaded = FilterHelper.loadFilter(FilterHelper.saveFilter(condition));
        assertEquals("material.number", loaded.getFilterRow().get(0).getFieldName());
        assertEquals("67", loaded.getFilterRow().get(0).getCompareType());
        assertEquals(List.of("M1", "M2"), loaded.getFilterRow().get(0).getValues());
        // A round trip keeps the field name, compare type and values; null saves as an empty
        // string, and blank or null text loads as null.
        assertEquals("", FilterHelper.saveFilter(null));
        assertNull(FilterHelper.loadFilter(" "));
        assertNull(FilterHelper.loadFilter(null));
    }

    /**
     * One start document per org, each enabling one account for app sca.
     */
    private DynamicObject startWithAccount(DynamicObject org, String number) {
        DynamicObject account = save("cal_bd_costaccount", "number", number, "enable", true);
        DynamicObject start = newObject("sca_startstdcost", "appnum", "sca", "org", org);
        DynamicObject entry = start.getDynamicObjectCollection("entryentity").addNew();
        entry.set("costaccount", account);
        entry.set("isenabled", true);
        saveAll("sca_startstdcost", start);
        return account;
    }

    @Test
    void enabledCostAccountsOfUsersAccountingOrgs() {
        DynamicObject granted = org("A", null, "10"), other = org("B", null, "10"), finance = org("C", null, "15");
        DynamicObject account = startWithAccount(granted, "CA1");
        DynamicObject otherAccount = startWithAccount(other, "CA2");
        startWithAccount(finance, "CA3");
        save("cal_bd_costaccount", "number", "CA4", "enable", false);
        grant(granted, "sca", "cal_costrecord", VIEW_ITEM);
        grant(finance, "sca", "cal_costrecord", VIEW_ITEM);

        // Only A is granted and in view 10, so only CA1 comes back; C sits only in view 15, and
        // the disabled CA4 has no start document.
        assertEquals(Set.of(id(account)), FilterHelper.getEnabledCostAccount("sca"));
        otherAccount.set("enable", false);
        grant(null, "sca", "cal_costrecord", VIEW_ITEM);
        // every org: the fallback to all accounting orgs
        assertEquals(Set.of(id(account)), FilterHelper.getEnabledCostAccount("sca"));
        // An app with no start documents gives an empty set.
        assertEquals(Set.of(), FilterHelper.getEnabledCostAccount("other"));
    }

    @Test
    void permittedFinanceOrgsAndSuperiorsLoginOrgFirst() {
        // child gets no view here; the structure row saved next places it in view 15 under parent.
        DynamicObject parent = org("A", null, "15"), child = org("B", null), login = org("C", null, "15");
        DynamicObject outside = org("D", null, "10");
        org("E", null, "15");
        save("bos_org_structure", "org", child, "view", "15", "parent", parent);
        grant(child, "sca", "cal_costrecord", VIEW_ITEM);
        grant(login, "sca", "cal_costrecord", VIEW_ITEM);
        grant(outside, "sca", "cal_costrecord", VIEW_ITEM);
        // The login org is put in the context so that it can be listed first.
        RequestContext.set(new RequestContext("1", id(login), "web", "127.0.0.1"));

        List<ComboItem> items = FilterHelper.getOrgComboItems("cal_costrecord", "sca", false);
        // The login org comes first, then child and its superior parent; D is only in view 10 and
        // E has no grant, so both are left out.
        assertEquals(List.of(id(login), id(child), id(parent)),
            items.stream().map(i -> Long.valueOf(i.getValue())).collect(Collectors.toList()));
        assertEquals("Org C", items.get(0).getCaption().getLocaleValue());
        assertEquals(Set.of(id(login), id(child), id(parent)),
            Set.copyOf(FilterHelper.getOrgIds("cal_costrecord", "sca", false)));

        // With the flag true only child, the org given an orgpattern here, is kept.
        child.set("orgpattern", 7L);
        assertEquals(List.of(String.valueOf(id(child))), FilterHelper.getOrgComboItems("cal_costrecord", "sca", true)
            .stream().map(ComboItem::getValue).collect(Collectors.toList()));
        assertEquals(List.of(id(child)), FilterHelper.getOrgIds("cal_costrecord", "sca", true));
        // Without a grant on the entity the combo list is null, while the id list is empty.
        assertNull(FilterHelper.getOrgComboItems("cal_other", "sca", false));
        assertEquals(List.of(), FilterHelper.getOrgIds("cal_other", "sca", false));
        grant(null, "sca", "cal_other", VIEW_ITEM);
        // A grant on every org gives all five orgs, A to E.
        assertEquals(5, FilterHelper.getOrgIds("cal_other", "sca", false).size());
    }
}

/*
 * Tests how a cost account is chosen for an org and app from the org's sca_startstdcost entries,
 * and the filter that OrgHelper builds for enabled accounts. account saves a cal_bd_costaccount
 * and adds an entry for it to one shared start document, which each test saves once, after all its
 * accounts are added.
 */
package kd.bd.macc.common.helper;

import static kd.bd.macc.common.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bd.macc.common.TestData;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

class CostAccountHelperTest {
    private DynamicObject org;
    private DynamicObject start;

    @BeforeEach
    void setUp() {
        TestData.reset();
        org = org("ACC", null, "10");
        start = newObject("sca_startstdcost", "appnum", "sca", "org", org);
    }

    private DynamicObject account(String number, boolean main, boolean enable, boolean entryEnabled, Boolean init) {
        DynamicObject account = save("cal_bd_costaccount", "number", number, "ismainaccount", main, "enable", enable);
        DynamicObject entry = start.getDynamicObjectCollection("entryentity").addNew();
        entry.set("costaccount", account);
        entry.set("isenabled", entryEnabled);
        entry.set("isinit", init);
        return account;
    }

    private static List<Long> ids(QFilter filter) {
        return QueryServiceHelper.query("cal_bd_costaccount", "id", filter.toArray(), "number").stream()
            .map(row -> row.getLong("id")).collect(Collectors.toList());
    }

    @Test
    void mainAccountFirstThenLowestNumber() {
        DynamicObject low = account("A02", false, true, true, true);
        DynamicObject main = account("A03", true, true, true, true);
        // A01, A00 and A04 are each ruled out by one flag: the account is disabled, the entry is
        // disabled, or the entry is not initialised; so the main account A03 wins.
        account("A01", true, false, true, true);
        account("A00", true, true, false, true);
        account("A04", true, true, true, false);
        saveAll("sca_startstdcost", start);

        assertEquals(id(main), CostAccountHelper.getOneCostAccountByOrg(id(org), "sca"));
        main.set("ismainaccount", false);
        // With no main account left, the lowest eligible number, A02, is chosen.
        assertEquals(id(low), CostAccountHelper.getOneCostAccountByOrg(id(org), "sca"));
        // An app with no start document gives 0, not null.
        assertEquals(0L, CostAccountHelper.getOneCostAccountByOrg(id(org), "other"));
    }

    @Test
    void enabledCostAccountFilterOfOrg() {
        DynamicObject init = account("A01", false, true, true, true);
        DynamicObject notInit = account("A02", false, true, true, null);
        saveAll("sca_startstdcost", start);

        assertEquals(List.of(id(init)), ids(OrgHelper.getEnableCostAccountQfilterByOrg(id(org), true, "sca")));
        // isinit true keeps only initialised entries; null keeps both.
        assertEquals(List.of(id(init), id(notInit)), ids(OrgHelper.getEnableCostAccountQfilterByOrg(id(org), null, "sca")));
        // An org id with no start document matches no account.
        assertEquals(List.of(), ids(OrgHelper.getEnableCostAccountQfilterByOrg(id(org) + 1, null, "sca")));
    }
}

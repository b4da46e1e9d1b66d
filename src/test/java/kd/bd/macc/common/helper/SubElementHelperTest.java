/*
 * Checks SubElementHelper's switches against TestData, which setUp resets before each test.
 * syncFlag turns on once either balance table holds a row. isCalByCostElement needs an enabled
 * cost account whose policy calculates by cost element. getCalBgParam reads cal_dbparam by key and
 * falls back to the default it is given.
 */
package kd.bd.macc.common.helper;

import static kd.bd.macc.common.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bd.macc.common.TestData;
import kd.bos.dataentity.entity.DynamicObject;

class SubElementHelperTest {

    @BeforeEach
    void setUp() {
        TestData.reset();
    }

    @Test
    void costElementSwitchesAndParameters() {
        assertFalse(SubElementHelper.syncFlag());
        save("cal_balance", "number", "B1");
        assertTrue(SubElementHelper.syncFlag());

        DynamicObject byElement = newObject("cal_calpolicy", "calbycostelement", true);
        DynamicObject account = save("cal_bd_costaccount", "number", "CA1", "enable", false, "calpolicy", byElement);
        save("cal_bd_costaccount", "number", "CA2", "enable", true, "calpolicy", newObject("cal_calpolicy"));
        // CA1's policy calculates by cost element but CA1 is disabled, and the enabled CA2's
        // policy sets no flag, so the result stays false until CA1 is enabled.
        assertFalse(SubElementHelper.isCalByCostElement());
        // The flag is changed on the saved object with no second save, and the next call sees the
        // change.
        account.set("enable", true);
        assertTrue(SubElementHelper.isCalByCostElement());

        save("cal_dbparam", "key", "calmode", "value", "2");
        assertEquals("2", SubElementHelper.getCalBgParam("calmode", "1"));
        // A key with no cal_dbparam row gives back the default that was passed in.
        assertEquals("1", SubElementHelper.getCalBgParam("other", "1"));
    }

    @Test
    void eitherBalanceTableSyncs() {
        save("cal_bal", "number", "B1");
        assertTrue(SubElementHelper.syncFlag());
    }
}

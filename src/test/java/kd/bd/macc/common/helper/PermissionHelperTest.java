/*
 * Tests PermissionHelper's checks of whether user 1 holds a permission item on cal_costrecord,
 * with apps registered as sca under /APPSCA and as cad under /APPCAD, so grants and queries may
 * use either form.
 */
package kd.bd.macc.common.helper;

import static kd.bd.macc.common.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bd.macc.common.TestData;
import kd.bos.dataentity.entity.DynamicObject;

class PermissionHelperTest {
    private DynamicObject org;

    @BeforeEach
    void setUp() {
        TestData.reset();
        save("bos_devportal_bizapp", "id", "/APPSCA", "number", "sca");
        save("bos_devportal_bizapp", "id", "/APPCAD", "number", "cad");
        org = org("A", null, "10");
    }

    @Test
    void permissionChecks() {
        grant(org, "/APPSCA", "cal_costrecord", "4715a0df000000ac");
        // The grant is under /APPSCA and the query uses sca, yet the org is still found.
        assertEquals(List.of(id(org)), PermissionHelper.getUserPermOrgs(1L, "cal_costrecord", "4715a0df000000ac", "sca"));
        assertTrue(PermissionHelper.isPermItemPermission(1L, "cal_costrecord", "4715a0df000000ac", "sca"));
        assertTrue(PermissionHelper.checkPermission("sca", id(org), "cal_costrecord", "4715a0df000000ac"));
        // a blank app stands for sca
        assertTrue(PermissionHelper.checkPermission("", id(org), "cal_costrecord", "4715a0df000000ac"));
    }

    @Test
    void allOrgsSomeOrgsOrNone() {
        // With no grant the org list is empty, not null.
        assertEquals(List.of(), PermissionHelper.getUserPermOrgs(1L, "cal_costrecord", "4715a0df000000ac", "sca"));
        assertFalse(PermissionHelper.isPermItemPermission(1L, "cal_costrecord", "4715a0df000000ac", "sca"));
        assertFalse(PermissionHelper.checkPermission("sca", id(org), "cal_costrecord", "4715a0df000000ac"));

        grant(org, "cad", "cal_costrecord", "4715a0df000000ac");
        // A null app finds no permission here, since the only grant is under cad.
        assertFalse(PermissionHelper.checkPermission(null, id(org), "cal_costrecord", "4715a0df000000ac"));
        // The grant covers org A alone.
        assertFalse(PermissionHelper.checkPermission("cad", id(org) + 1, "cal_costrecord", "4715a0df000000ac"));

        grant(null, "cad", "cal_costrecord", "4715a0df000000ac");
        // A grant on every org makes the org list null, meaning all orgs, and the check then
        // passes for any org id.
        assertNull(PermissionHelper.getUserPermOrgs(1L, "cal_costrecord", "4715a0df000000ac", "/APPCAD"));
        assertTrue(PermissionHelper.isPermItemPermission(1L, "cal_costrecord", "4715a0df000000ac", "cad"));
        assertTrue(PermissionHelper.checkPermission("cad", id(org) + 1, "cal_costrecord", "4715a0df000000ac"));
    }
}

/*
 * Checks PermitItemEnum.getDesc: known keys map to their descriptions, a key listed twice gives
 * the first description, and null or unknown keys give null.
 */
package kd.bd.macc.common.enums;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PermitItemEnumTest {

    @Test
    void nameOfPermissionItem() {
        assertEquals("查看", PermitItemEnum.getDesc("47150e89000000ac"));
        // a shared key gives the first name
        assertEquals("新增", PermitItemEnum.getDesc("47156aff000000ac"));
        assertNull(PermitItemEnum.getDesc(null));
        assertNull(PermitItemEnum.getDesc("unknown"));
    }
}

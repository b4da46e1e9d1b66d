/*
 * Checks that WriteLogUtils.writeLog builds one AppLogInfo from a request context, an operation
 * name, a description and an entity key, and hands it to the consumer it is given. The entity's
 * app id sca is turned into /APPSCA through the bos_devportal_bizapp row. The string user id
 * becomes a long, and the client type fills both the client type and the client name.
 */
package kd.bd.macc.common.utils;

import static kd.bd.macc.common.TestData.save;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bd.macc.common.TestData;
import kd.bos.context.RequestContext;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.log.api.AppLogInfo;

class WriteLogUtilsTest {

    @Test
    void writesOperationLog() {
        TestData.reset();
        save("bos_devportal_bizapp", "id", "/APPSCA", "number", "sca");
        EntityMetadataCache.getDataEntityType("sca_costrecord").setAppId("sca");
        List<AppLogInfo> logs = new ArrayList<>();
        // Taken before the call, so the log time can be checked as not earlier without a fixed
        // clock.
        Date before = new Date();

        WriteLogUtils.writeLog(logs::add, new RequestContext("7", 42L, "mobile", "10.0.0.5"), "save", "saved one",
            "sca_costrecord");
        AppLogInfo log = logs.get(0);
        // The user id "7" from the context comes back as the long 7.
        assertEquals(7L, log.getUserID());
        assertEquals(42L, log.getOrgID());
        assertEquals("/APPSCA", log.getBizAppID());
        assertEquals("sca_costrecord", log.getBizObjID());
        assertFalse(log.getOpTime().before(before));
        assertEquals("mobile", log.getClientType());
        assertEquals("mobile", log.getClientName());
        assertEquals("10.0.0.5", log.getClientIP());
        assertEquals("save", log.getOpName());
        assertEquals("saved one", log.getOpDescription());
    }
}

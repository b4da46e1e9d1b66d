/*
 * Tests ProfitCenterHelper.getRelatedProfitCenterIds, which maps each given profit center id that
 * a bill table holds to that bill's display name. It finds the tables through T_META_OBJECTTYPEREF
 * in the meta database, whose rows name the entity tables with a field that refers to
 * bd_profitcenter. setUp fills that table, creates the business tables on the pcbiz route, and
 * routes each listed entity there with the display name the result uses.
 */
package kd.bd.macc.common.helper;

import static kd.bd.macc.common.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bd.macc.common.TestData;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;

class ProfitCenterHelperTest {
    private static final DBRoute BIZ = DBRoute.of("pcbiz");

    @BeforeEach
    void setUp() {
        TestData.reset();
        DB.execute(DBRoute.meta, "CREATE TABLE IF NOT EXISTS T_META_OBJECTTYPEREF (FObjectTypeId VARCHAR(80), "
            + "FTableName VARCHAR(80), FFieldName VARCHAR(80), FREFOBJECTTYPEID VARCHAR(80))");
        // The table may already exist from an earlier test, so its rows are cleared each time.
        DB.execute(DBRoute.meta, "DELETE FROM T_META_OBJECTTYPEREF");
        ref("gl_voucher_ext", "t_gl_voucher", "bd_profitcenter");
        ref("gl_voucher", "t_gl_voucher", "bd_profitcenter");
        ref("gl_vouchertpl", "t_gl_tpl", "bd_profitcenter");
        ref("cad_costobjectf7", "t_cad_obj", "bd_profitcenter");
        ref("ar_bill", "t_ar_bill", "bd_profitcenter");
        // ap_bill points at a table that is never created, bd_blank has a blank table name, and
        // ar_other refers to bd_material, not to profit centers.
        ref("ap_bill", "t_ap_missing", "bd_profitcenter");
        ref("bd_blank", " ", "bd_profitcenter");
        ref("ar_other", "t_ar_bill", "bd_material");
        for (String table : new String[] {"t_gl_voucher", "t_gl_tpl", "t_cad_obj", "t_ar_bill"}) {
            DB.execute(BIZ, "DROP TABLE IF EXISTS " + table);
            DB.execute(BIZ, "CREATE TABLE " + table + " (fprofitcenterid BIGINT)");
            // t_gl_voucher gets 1 and the other tables get 9; the next statement adds 2 and 3 to
            // t_gl_voucher.
            DB.execute(BIZ, "INSERT INTO " + table + " VALUES (?)", table.equals("t_gl_voucher") ? 1L : 9L);
        }
        DB.execute(BIZ, "INSERT INTO t_gl_voucher VALUES (?), (?)", 2L, 3L);
        for (String entity : new String[] {"gl_voucher_ext", "gl_voucher", "gl_vouchertpl", "cad_costobjectf7", "ar_bill",
            "ap_bill", "ar_other"}) {
            MainEntityType type = EntityMetadataCache.getDataEntityType(entity);
            type.setDBRouteKey(BIZ.getRouteKey());
            type.setDisplayName(new LocaleString("name of " + entity));
        }
    }

    private static void ref(String entity, String table, String refEntity) {
        DB.execute(DBRoute.meta, "INSERT INTO T_META_OBJECTTYPEREF VALUES (?, ?, ?, ?)", entity, table, "fprofitcenterid", refEntity);
    }

    @Test
    void billsThatUseProfitCenters() {
        // ar_bill is listed in profitcenterRelNotValid, so its table is skipped.
        save("cad_dbparam", "key", "profitcenterRelNotValid", "value", ",ar_bill,");
        List<LogRecord> errors = new ArrayList<>();
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                if (record.getLevel() == Level.SEVERE) {
                    errors.add(record);
                }
            }

            public void flush() {
            }

            public void close() {
            }
        };
        Logger logger = Logger.getLogger(ProfitCenterHelper.class.getName());
        logger.addHandler(handler);
        try {
            // Ids 1 and 2 are found in t_gl_voucher; 9 is in t_gl_tpl, t_cad_obj and t_ar_bill,
            // but none of them yields it here; 5 is in no table.
            assertEquals(Map.of(1L, "name of gl_voucher", 2L, "name of gl_voucher"),
                ProfitCenterHelper.getRelatedProfitCenterIds(Set.of(1L, 2L, 5L, 9L)));
        } finally {
            logger.removeHandler(handler);
        }
        // the missing table of ap_bill is logged and the other tables are still read
        assertEquals(1, errors.size());
        // An empty id set gives an empty map.
        assertEquals(Map.of(), ProfitCenterHelper.getRelatedProfitCenterIds(Set.of()));
    }

    private static long openSessions() {
        // Counts the sessions open on the route, so a test can see whether its data sets were
        // closed.
        return DB.query(BIZ, "SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS", rs -> rs.next() ? rs.getLong(1) : 0L);
    }

    @Test
    void blacklistWithoutParameterAndTemplates() {
        long before = openSessions();
        // Without the parameter ar_bill is no longer skipped, so 9 is found there, while the
        // template and cost object tables still give nothing.
        assertEquals(Map.of(9L, "name of ar_bill"), ProfitCenterHelper.getRelatedProfitCenterIds(Set.of(9L)));
        // the data set of every table scanned, empty or read, is closed
        assertEquals(before, openSessions());
    }

    @Test
    void profitCenterLicenceIsRefused() {
        assertFalse(ProfitCenterHelper.checkProfitCenterLicense("bd_profitcenter"));
    }
}

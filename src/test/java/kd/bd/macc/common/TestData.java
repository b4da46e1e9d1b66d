/*
 * Shared test set-up: reset clears the listed tables and sets the request context, and the other
 * methods build objects from name-value pairs and persist them through the save operation. Tests
 * call reset first, then build orgs, grants and data with org, grant and save, reading primary
 * keys back with id.
 */
package kd.bd.macc.common;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.orm.ORM;
import kd.bos.servicehelper.operation.OperationServiceHelper;

/**
 * Test set-up: data enters the stand-in through the save operation, as the library's own data does.
 */
public final class TestData {
    /**
     * Every entity a test may write to; an entity that is written but left out of this list keeps
     * its rows from one test to the next.
     */
    private static final String[] ENTITIES = {"bos_org", "bos_org_structure", "bos_devportal_bizapp", "perm_userperm",
        "bos_appparameter", "bd_material", "bd_materialmftinfo", "cad_dbparam", "cal_dbparam", "cal_bal", "cal_balance",
        "cal_bd_costaccount", "sca_startstdcost", "pdm_routeversioninitset", "pdm_paramset", "bd_bomversionrule_new",
        "bd_bomversionruleentry_f7", "bd_bomversion_new", "mpdm_processversion", "mpdm_processroute", "bd_supplier", "bd_unit", "bd_auxproperty", "bd_filtered", "bd_materialgroup"};

    /** Empties the tables the tests use and makes user 1 in org 0 the current context. */
    public static void reset() {
        for (String entity : ENTITIES) {
            ORM.table(entity).clear();
        }
        RequestContext.set(new RequestContext("1", 0L, "web", "127.0.0.1"));
    }

    /** A new object of the entity with the given name, value pairs. */
    public static DynamicObject newObject(String entity, Object... pairs) {
        DynamicObject obj = ORM.create().newDynamicObject(entity);
        // Pairs are read two at a time as name then value; an odd count throws
        // ArrayIndexOutOfBoundsException, and a name that is not a String throws
        // ClassCastException.
        for (int i = 0; i < pairs.length; i += 2) {
            obj.set((String)pairs[i], pairs[i + 1]);
        }
        return obj;
    }

    public static OperationResult saveAll(String entity, DynamicObject... objects) {
        return OperationServiceHelper.executeOperate("save", entity, objects, OperateOption.create());
    }

    public static DynamicObject save(String entity, Object... pairs) {
        DynamicObject obj = newObject(entity, pairs);
        saveAll(entity, obj);
        return obj;
    }

    public static long id(DynamicObject obj) {
        // The cast throws ClassCastException if the primary key is not a Long.
        return (Long)obj.getPkValue();
    }

    /** A grant to user 1 of a permission item on an entity of an app; a null org grants every org. */
    public static void grant(DynamicObject org, String app, String entity, String permItem) {
        // Always for user 1, the same user that reset puts in the context.
        save("perm_userperm", "user", 1L, "org", org, "app", app, "entity", entity, "permitem", permItem);
    }

    /** An enabled, audited org under the legal entity corporation (may be null), standing in the given views with no parent. */
    public static DynamicObject org(String number, DynamicObject corporation, String... views) {
        DynamicObject org = save("bos_org", "number", number, "name", "Org " + number, "status", "C", "enable", true,
            "belongcorporation", corporation);
        // One bos_org_structure row per view, none with a parent; tests that need a tree save
        // parented rows themselves. With no views the org is in no structure.
        for (String view : views) {
            save("bos_org_structure", "org", org, "view", view);
        }
        return org;
    }
}

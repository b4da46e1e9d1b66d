/*
 * Reads cost-accounting data to answer three questions: whether either balance table holds any
 * row, whether any enabled cost account calculates by cost element, and what value a key-value
 * business parameter holds.
 */
package kd.bd.macc.common.helper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class SubElementHelper {

    /**
     * 是否执行同步
     * @return
     *  cal_bal或cal_balance中存在数据时返回true
     *
     */
    public static Boolean syncFlag() {
        // Compares the literal 1 with 1, a constant condition, so queryOne just fetches one id
        // from each table.
        QFilter commonQf = new QFilter("1","=",1);
        DynamicObject bal = QueryServiceHelper.queryOne("cal_bal", "id", new QFilter[]{commonQf});
        DynamicObject balance = QueryServiceHelper.queryOne("cal_balance", "id", new QFilter[]{commonQf});

        // 两张余额表均无数据时直接返回false
        if (bal == null && balance == null) {
            return false;
        }
        // A row in either table is enough to return true.
        return true;
    }

    /**
     * 是否有根据成本要素核算的账簿
     * - 若数据库中没有也直接返回false
     *
     * @return 是否存在
     */
    public static Boolean isCalByCostElement() {
        QFilter enableQf = new QFilter("enable", "=", true);
        QFilter calQf = new QFilter("calpolicy.calbycostelement", "=", true);
        // Looks for an account that is enabled and whose calpolicy has calbycostelement set; one
        // match is enough.
        DynamicObject cal = QueryServiceHelper.queryOne("cal_bd_costaccount", "id", new QFilter[] {enableQf, calQf});
        if (cal != null) {
            return true;
        }
        return false;
    }

    /**
     * 获取业务参数值，不存在时返回默认值
     *
     * @param key 参数标识
     * @param defaultValue 默认值
     * @return 参数值
     */
    public static String getCalBgParam(String key, String defaultValue) {
        QFilter filter = new QFilter("key", "=", key);
        DynamicObject param = QueryServiceHelper.queryOne("cal_dbparam", "value", new QFilter[]{filter});
        // Returns defaultValue only when no cal_dbparam row has the key; when a row is found, its
        // stored value is returned as is.
        if (param == null) {
            return defaultValue;
        }
        return param.getString("value");
    }

}

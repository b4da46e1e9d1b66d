/*
 * Picks one enabled cost account for an organization and application, preferring the main account.
 */
package kd.bd.macc.common.helper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class CostAccountHelper {

    /**
     * 按组织过滤成本核算体系返回一个,优先选择主账簿，如果都不满足返回0
     */
    public static Long getOneCostAccountByOrg(Long org, String appNum) {
        QFilter filter = OrgHelper.getEnableCostAccountQfilterByOrg(org, true, appNum);

        // The sort places main accounts first and then orders by ascending number, and the first
        // row wins. Example: non-main "001" and main "002" yields the id of "002". No rows gives
        // 0L.
        DynamicObjectCollection collection =
            QueryServiceHelper.query("cal_bd_costaccount", "id", new QFilter[] {filter}, "ismainaccount desc,number asc");

        if (collection != null && !collection.isEmpty()) {
            return collection.get(0).getLong("id");
        } else {
            return 0L;
        }

    }
}

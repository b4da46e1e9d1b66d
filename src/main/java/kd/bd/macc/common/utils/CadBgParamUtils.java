/*
 * Looks up the one cad_dbparam row whose key equals the given key and returns its value field, or
 * the caller's default when no row matches; one query is run per call, with no caching.
 */
package kd.bd.macc.common.utils;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * 成本基础业务参数
 */
public class CadBgParamUtils {

    /**
     * 获取业务参数值，不存在时返回默认值
     *
     * @param key 参数标识
     * @param defaultValue 默认值
     * @return 参数值
     */
    public static String getCadBgParamForString(String key, String defaultValue) {
        QFilter filter = new QFilter("key", "=", key);
        DynamicObject param = QueryServiceHelper.queryOne("cad_dbparam", "value", new QFilter[]{filter});
        if (param == null) {
            return defaultValue;
        }
        return param.getString("value");
    }
}

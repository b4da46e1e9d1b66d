// Stand-in for the kd.bos platform: app parameters, from the bos_appparameter rows (app, viewtype, org, actbook, key, value).
package kd.bos.servicehelper.parameter;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.param.AppParam;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class SystemParamServiceHelper {

    public static Object getAppParameter(String appId, String viewType, Long orgId, Long actBookId, String key) {
        AppParam appParam = new AppParam();
        appParam.setAppId(appId);
        appParam.setViewType(viewType);
        appParam.setOrgId(orgId);
        appParam.setActBookId(actBookId);
        return loadAppParameterFromCache(appParam).get(key);
    }

    public static Map<String, Object> loadAppParameterFromCache(AppParam appParam) {
        QFilter filter = new QFilter("app", "=", appParam.getAppId());
        filter.and(new QFilter("viewtype", "=", appParam.getViewType()));
        filter.and(new QFilter("org", "=", appParam.getOrgId()));
        filter.and(new QFilter("actbook", "=", appParam.getActBookId()));
        Map<String, Object> params = new HashMap<>();
        for (DynamicObject row : BusinessDataServiceHelper.loadFromCache("bos_appparameter", "key,value", filter.toArray()).values()) {
            params.put(row.getString("key"), row.get("value"));
        }
        return params;
    }
}

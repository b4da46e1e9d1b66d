// Stand-in for the kd.bos platform: base data visible to an org, here the rows that org created.
package kd.bos.servicehelper.basedata;

import java.util.List;

import kd.bos.orm.query.QFilter;

public class BaseDataServiceHelper {
    public static QFilter getBaseDataFilter(String entityName, Long orgId) {
        return new QFilter("createorg", "=", orgId);
    }

    public static QFilter getBaseDataFilter(String entityName, List<Long> orgIds, boolean includeAllSub) {
        // includeAllSub is ignored here, and only rows created by a listed org pass.
        return new QFilter("createorg", "in", orgIds);
    }
}

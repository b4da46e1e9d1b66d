/*
 * Builds an application log entry for an operation on the named entity and hands it to the given
 * log service. User, organisation, client and IP come from the request context, and the
 * application id from the entity's metadata.
 */
package kd.bd.macc.common.utils;

import kd.bos.context.RequestContext;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.log.api.AppLogInfo;
import kd.bos.log.api.ILogService;
import kd.bos.servicehelper.TimeServiceHelper;

public class WriteLogUtils {
    public static void writeLog(ILogService logService, RequestContext context, String opName, String opDescription,
        String entityName) {
        MainEntityType type = EntityMetadataCache.getDataEntityType(entityName);
        AppLogInfo logInfo = new AppLogInfo();
        logInfo.setUserID(Long.valueOf(context.getUserId()));
        logInfo.setBizAppID(AppMetadataCache.getAppInfo(type.getAppId()).getId());
        logInfo.setBizObjID(type.getName());
        logInfo.setOrgID(Long.valueOf(context.getOrgId()));
        logInfo.setOpTime(TimeServiceHelper.now());
        // Client type and client name are both filled from the same context client value.
        logInfo.setClientType(context.getClient());
        logInfo.setClientIP(context.getLoginIP());
        logInfo.setClientName(context.getClient());
        logInfo.setOpName(opName);
        logInfo.setOpDescription(opDescription);
        logService.addLog(logInfo);
    }
}

/*
 * Wraps the platform permission service for the current user or a given user: listing the orgs
 * permitted for an entity and permission item, checking a single org, and testing whether any org
 * is permitted.
 */
package kd.bd.macc.common.helper;

import java.util.List;

import kd.bd.macc.common.utils.CadEmptyUtils;
import kd.bos.context.RequestContext;
import kd.bos.entity.AppMetadataCache;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.servicehelper.permission.PermissionServiceHelper;

public class PermissionHelper {

    /**
     * 获取当前用户指定实体指定权限的所有组织<br>
     * @param entityNum 表单标识
     * @param permItem 权限项标识
     * @return 若拥有所有组织的权限，则返回null；其他情况下返回有权限的组织。
     */
    public static List<Long> getUserPermOrgs(Long userId, String entityNum, String permItem, String appnum){

        // Returns null as the marker for permission on all orgs, so callers must test for null
        // before using the list. appnum is passed as given, without the internal-id lookup that
        // checkPermission performs.
        HasPermOrgResult rs = PermissionServiceHelper.getAllPermOrgs(userId, appnum, entityNum, permItem);
        if (!rs.hasAllOrgPerm()){
            return rs.getHasPermOrgs();
        }
        return null;
    }

    public static boolean checkPermission(String appId,long orgId, String entityId, String permitItemKey) {
        Long userId = Long.valueOf(RequestContext.get().getUserId());
        if(CadEmptyUtils.isEmpty(appId)){
            appId = "sca";
        }
        String appInnerId = AppMetadataCache.getAppInfo(appId).getId();
        // A blank appId defaults to sca, and the service result counts as granted only when it
        // equals 1.
        return PermissionServiceHelper.checkPermission(userId, orgId, appInnerId, entityId, permitItemKey) == 1;
    }

    public static boolean isPermItemPermission(Long userId, String entityName, String permItem,String appId) {
        List<Long> orgPermission = getUserPermOrgs(userId,entityName,permItem,appId);
        // 所有组织
        if (orgPermission == null) {
            return true;
        }
        // A null list means all orgs, which was handled above; an empty list means the user has
        // the item on no org.
        if (orgPermission.size() == 0) {
            return false;
        }
        return true;
    }

}

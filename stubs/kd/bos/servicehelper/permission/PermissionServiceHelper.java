// Stand-in for the kd.bos platform: permissions, from the perm_userperm rows (user, org, app, entity, permitem).
package kd.bos.servicehelper.permission;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.AppMetadataCache;
import kd.bos.orm.ORM;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;

public class PermissionServiceHelper {

    /** The orgs of the user's grants that match; org 0 grants every org. A null app, entity or item matches any. */
    private static List<Long> grantedOrgs(long userId, String app, String entity, String permItem) {
        List<Long> orgs = new ArrayList<>();
        for (DynamicObject grant : ORM.table("perm_userperm").values()) {
            if (grant.getLong("user_id") == userId && (app == null || sameApp(grant.getString("app_id"), app))
                && (entity == null || entity.equals(grant.getString("entity")))
                && (permItem == null || permItem.equals(grant.getString("permitem")))) {
                orgs.add(grant.getLong("org_id"));
            }
        }
        return orgs.stream().distinct().collect(Collectors.toList());
    }

    /** An app may be named by number or by id. */
    private static boolean sameApp(String granted, String app) {
        AppMetadataCache.AppInfo grantedApp = AppMetadataCache.getAppInfo(granted);
        AppMetadataCache.AppInfo askedApp = AppMetadataCache.getAppInfo(app);
        return app.equals(granted) || grantedApp != null && askedApp != null && grantedApp.getId().equals(askedApp.getId());
    }

    private static HasPermOrgResult result(List<Long> orgs) {
        return orgs.contains(0L) ? new HasPermOrgResult(true, new ArrayList<>()) : new HasPermOrgResult(false, orgs);
    }

    public static HasPermOrgResult getAllPermOrgs(Long userId, String appId, String entityNum, String permItemId) {
        return result(grantedOrgs(userId, appId, entityNum, permItemId));
    }

    /** As the 4-argument form, keeping only the orgs that stand in the view. */
    public static HasPermOrgResult getAllPermOrgs(long userId, String viewType, String appId, String entityNum,
        String permItemId) {
        HasPermOrgResult result = result(grantedOrgs(userId, appId, entityNum, permItemId));
        return result.hasAllOrgPerm() ? result
            : new HasPermOrgResult(false, OrgUnitServiceHelper.filterOrgDuty(result.getHasPermOrgs(), viewType));
    }

    public static HasPermOrgResult getUserHasPermOrgs(long userId) {
        return result(grantedOrgs(userId, null, null, null));
    }

    /** 1 when a grant covers the org, else 0. */
    public static int checkPermission(Long userId, long orgId, String appId, String entityNum, String permItemId) {
        List<Long> orgs = grantedOrgs(userId, appId, entityNum, permItemId);
        return orgs.contains(0L) || orgs.contains(orgId) ? 1 : 0;
    }
}

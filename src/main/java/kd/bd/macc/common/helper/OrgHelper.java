/*
 * Resolves organization ids for cost-accounting screens. It builds permission-filtered org lists
 * with duty "10", org ranges chosen by a strategy code, and enabled cost-account filters per org,
 * and finds the legal-entity id each org rolls up to. getOrgComboItems uses
 * getCurrAccountOrg(entityId, appNum) for the user's permitted orgs, then loads their names to
 * build dropdown items. getCompanyByOrgAndCorporation(List) maps orgs that already have duty "10"
 * to themselves and passes the rest to recursionCorporationMap. That method walks the
 * belongcorporation chain upward and rewrites a shared corporation-to-orgs map in place. Every
 * method is static, and no state is kept between calls.
 */
package kd.bd.macc.common.helper;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bd.macc.common.enums.PermitItemEnum;
import kd.bd.macc.common.utils.CadEmptyUtils;
import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.entity.AppMetadataCache;
import kd.bos.form.field.ComboItem;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;

/**
 * 功能：组织相关工具类。
 */
public class OrgHelper {

    /**
     * 列表查询组织下拉框，登录组织排在首位
     *
     */
    public static List<ComboItem> getOrgComboItems(String entityId,String appNum){
        // Builds one combo item per permitted org, in org-number order, then moves the login org
        // to the front by swapping it with the first item. It returns null, not an empty list,
        // when no org row is found.
        List<Long> permCalOrgIds = getCurrAccountOrg(entityId,appNum);
        QFilter filter = new QFilter("id", "in", permCalOrgIds);
        DynamicObjectCollection cols =
                QueryServiceHelper.query("bos_org", "id,name", new QFilter[] {filter},"number asc");
        if(CollectionUtils.isEmpty(cols)){
            return null;
        }
        List<ComboItem> acctItems = new ArrayList<>();
        ComboItem firstItem = null;
        int i = 0;
        for(DynamicObject acctOrg : cols) {
            String acctOrgId = acctOrg.getString("id");
            ComboItem item = new ComboItem();
            item.setCaption(new LocaleString(acctOrg.getString("name")));
            item.setValue(acctOrgId);
            // firstItem keeps the first item added, because i is 0 only until the first distinct
            // item is appended; this is the item the swap below moves out of slot 0.
            if(i == 0) {
                firstItem = item;
            }
            // Items equal to one already added, as judged by ComboItem.equals, are skipped and do
            // not advance i, so after an add the new item sits at index i.
            if(!acctItems.contains(item)) {
                acctItems.add(item);
                String loginOrgId = String.valueOf(RequestContext.get().getOrgId());
                // Swap example: orgs A, B, C with login org C at i = 2 give the list [A, B, C];
                // set(0, C) and set(2, A) then yield [C, B, A]. When the login org is already
                // first, i is 0 and both calls write the same slot.
                if(acctOrgId.equals(loginOrgId)) {
                    acctItems.set(0, item);
                    acctItems.set(i, firstItem);
                }
                i++;
            }
        }
        return acctItems;
    }

    /**
     * 根据组织获取可用的核算账簿
     *
     */
    public static QFilter getEnableCostAccountQfilterByOrg(Long orgId, Boolean isInit, String appNum) {
        // Collects the cost accounts from sca_startstdcost entries for this org and app, where
        // both the entry and its cost account are enabled, and turns them into an id filter for
        // the caller.
        QFilter appNumQF = new QFilter("appnum", "=", appNum);
        QFilter orgFilter = new QFilter("org", "=", orgId);
        QFilter isEnabledFilter = new QFilter("entryentity.isenabled", "=", Boolean.TRUE);
        QFilter isInitFilter = null;
        // When isInit is null, the init-state slot in the filter array below stays null; otherwise
        // entries must match the given init flag.
        if (isInit != null) {
            isInitFilter = new QFilter("entryentity.isinit", "=", isInit);
        }
        QFilter enable = new QFilter("entryentity.costaccount.enable", "=", Boolean.TRUE);
        QFilter[] filters = {appNumQF, orgFilter, isEnabledFilter, isInitFilter, enable};
        DynamicObjectCollection costAccountIds = QueryServiceHelper
                .query("sca_startstdcost", "entryentity.costaccount as costaccountid", filters);
        // 根据返回的核算账簿查询启用核算账簿
        if (costAccountIds == null || costAccountIds.isEmpty()) {
            // With no matching entries, a filter on id 0 is returned instead of an empty "in"
            // list, so callers always receive a non-null filter.
            return new QFilter("id", "=", 0L);
        }
        // The Set drops repeats when several entries point at the same cost account.
        Set<Long> costAccountIdList =
                costAccountIds.stream().map(costAccount -> costAccount.getLong("costaccountid")).collect(Collectors.toSet());
        return new QFilter("id", "in", costAccountIdList);
    }

    /**
     * 获取结构组织运算范围
     *
     * @param orgIds 组织id列表
     * @param strage 范围策略
     * @return 组织id列表
     */
    public static List<Long> getOrgRangBy(List<Long> orgIds, String strage) {
        // Each case picks which org ids make up the range, and every service call here uses view
        // id 10, parsed from orgFunc. Codes not listed fall to default and yield an empty list.
        // strage must be non-null, because a switch on a null String throws NullPointerException.
        List<Long> list = new ArrayList<Long>();

        String orgFunc = "10";
        switch (strage) {
            case "1":
            case "2":
                // 当前组织或所有下级组织
                list = OrgUnitServiceHelper.getAllSubordinateOrgs(Long.parseLong(orgFunc), orgIds, true);
                break;
            case "5":
                // 所有组织
                list = OrgUnitServiceHelper.getAllOrgByViewId(Long.parseLong(orgFunc), true);
                break;
            // Makes the same service call as codes 1 and 2, but copies the result into the
            // method's own list only when it is non-empty.
            case "6":
                // 当前组织或所有下级组织
                List<Long> listSub =
                        OrgUnitServiceHelper.getAllSubordinateOrgs(Long.parseLong(orgFunc), orgIds, true);
                if(!CadEmptyUtils.isEmpty(listSub)) {
                    list.addAll(listSub);
                }
                break;
            case "7":
                // 当前组织
                list.addAll(orgIds);
                break;
            default:
                break;
        }
        return list;

    }


    /**
     * 合并下级组织、视图下所有组织和当前组织
     *
     * @param orgIds 组织id列表
     * @param strage 范围策略
     * @return 组织id列表
     */
    public static List<Long> getOrgRangByOrgAndStrage(List<Long> orgIds, String strage) {
        // Concatenates the subordinate orgs of orgIds, every org of view 10, and orgIds
        // themselves. Repeats are not removed, so an id appears once for each source that returns
        // it.
        List<Long> list = new ArrayList<Long>(10);
        // 当前组织或所有下级组织
        if(!CadEmptyUtils.isEmpty(
                OrgUnitServiceHelper.getAllSubordinateOrgs(10L, orgIds, true))) {
            list.addAll(OrgUnitServiceHelper.getAllSubordinateOrgs(10L, orgIds, true));
        }

        // 视图下所有组织
        if(!CadEmptyUtils.isEmpty(OrgUnitServiceHelper.getAllOrgByViewId(10L, true))) {
            list.addAll(OrgUnitServiceHelper.getAllOrgByViewId(10L, true));
        }

        // 当前组织
        list.addAll(orgIds);
        return list;

    }

    /**
     * 获取当前有权限的用户组织
     *
     * @return 组织id列表
     */
    public static List<Long> getCurrAccountOrg() {
        // Takes every org the current user holds any permission on and keeps those with duty "10".
        // It falls back to all duty-10 orgs only when both lists are empty.
        final List<Long> permOrgIds = PermissionServiceHelper
                .getUserHasPermOrgs(Long.parseLong(RequestContext.get().getUserId())).getHasPermOrgs();
        List<Long> orgIds = OrgUnitServiceHelper.filterOrgDuty(permOrgIds, "10");
        if(CadEmptyUtils.isEmpty(permOrgIds) && CadEmptyUtils.isEmpty(orgIds)) {
            orgIds = OrgUnitServiceHelper.getAllOrg("10");
        }
        return orgIds;
    }

    /**
     * 获取当前用户在指定应用和实体下有权限的组织
     *
     * @return 组织id列表
     */
    public static List<Long> getCurrAccountOrg(String entityId,String appNum) {
        // Starts as an empty list, so the result is empty, not null, when the user has neither
        // all-org permission nor any permitted org.
        List<Long> hasPermOrgIds = Lists.newArrayListWithCapacity(16);
        Long userId = Long.valueOf(RequestContext.get().getUserId());
        // A blank appNum defaults to the sca app. The app number is then turned into the app's
        // internal id, which is what the permission call below receives.
        if(CadEmptyUtils.isEmpty(appNum)){
            appNum = "sca";
        }
        String appInnerId = AppMetadataCache.getAppInfo(appNum).getId();
        List<Long> allOrgIds;
        // Permission is checked for the view item of the given entity.
        HasPermOrgResult hasPermOrgResult = PermissionServiceHelper.getAllPermOrgs(userId, appInnerId,
                entityId, PermitItemEnum.ITEM_VIEW.getKey());

        boolean hasAllOrgPerm = hasPermOrgResult.hasAllOrgPerm();
        allOrgIds = hasPermOrgResult.getHasPermOrgs();
        // All-org permission short-circuits to every duty-10 org; otherwise only the permitted
        // orgs with that duty are kept.
        if(hasAllOrgPerm) {
            hasPermOrgIds = OrgUnitServiceHelper.getAllOrg("10");
        } else if(!CadEmptyUtils.isEmpty(allOrgIds)) {
            hasPermOrgIds = OrgUnitServiceHelper.filterOrgDuty(allOrgIds, "10");
        }
        return hasPermOrgIds;
    }

    /**
     * <b>功能：</b>判断组织是否开启了多工厂多账簿<br/>
     * <b>特殊说明：</> 无<br/>
     * <b>参数说明：</b>
     * <li>条件1：组织id<br/>
     *
     * @param orgId 组织id
     * @return 是否开启
     */
    public static boolean isOrgEnableMultiFactory(Long orgId) {
        // A null org counts as not using multi-factory accounting, and no parameter lookup is
        // made.
        if (orgId == null)
            return false;
        // Reads the multifactoryaccount app parameter for this org under duty "10" and casts the
        // value directly to boolean.
        Object multiFactory =
                SystemParamServiceHelper.getAppParameter("/KIUHEXROK3D", "10", orgId, 0L, "multifactoryaccount");
        return (boolean) multiFactory;
    }

    /**
     * <b>功能：</b>获取根据组织获取法人、单工厂账簿id<br/>
     * <b>特殊说明：</> 无<br/>
     * <b>参数说明：</b>
     * <li>条件1：组织id<br/>
     *
     * @param orgId 组织id
     * @return key为"id"，value为法人或核算组织id
     */
    public static  Map<String, Long> getCompanyByOrgAndCorporation(Long orgId) {
        // Wraps the id in a one-element mutable list, because the batch overload removes entries
        // from the list it receives.
        List<Long> orgIds = new ArrayList<>(1);
        orgIds.add(orgId);
        Map<Long, Long> result = getCompanyByOrgAndCorporation(orgIds);

        Map<String, Long> idResult = new HashMap<>();
        // Only a positive resolved id is returned, under the key "id"; otherwise the map is empty,
        // for example when no legal entity is found for the org.
        if (!result.isEmpty() && result.get(orgId) != null && result.get(orgId) > 0) {
            idResult.put("id", result.get(orgId));
        }

        return idResult;
    }

    /**
     * <b>功能：</b>批量获取根据组织获取法人、单工厂账簿id<br/>
     * <b>特殊说明：</> 无<br/>
     * <b>参数说明：</b>
     * <li>条件1：组织ids<br/>
     *
     * @param orgIds 组织ids
     * @return key为组织id，value为法人或核算组织id
     */
    public static  Map<Long, Long> getCompanyByOrgAndCorporation(List<Long> orgIds) {
        // Orgs that already have duty "10" map to themselves, and the rest are resolved through
        // their belongcorporation chain. Orgs whose chain is cut off, with no parent found, are
        // absent from the result.
        Map<Long, Long> companyResult = new HashMap<>();

        List<Long> currentAccountIDs = OrgUnitServiceHelper.filterOrgDuty(orgIds, "10");
        // This changes the caller's list: afterwards it holds only the ids that still need
        // resolving, so callers must pass a mutable list they don't need kept intact.
        orgIds.removeAll(currentAccountIDs);
        currentAccountIDs.forEach(s -> companyResult.put(s, s));

        if(!orgIds.isEmpty()) {
            Set<Long> hasCorporationList = new HashSet<>();
            Map<Long, Set<Long>> corporationMapOrg = new HashMap<>();
            // 构筑法人与组织的映射表
            try (DataSet orgSets = QueryServiceHelper.queryDataSet("getCompanyByOrgAndCorporation",
                "bos_org", "id,belongcorporation", new QFilter("id",
                        "in", orgIds).toArray(), null)) {
                if(orgSets != null) {
                    for(Row row : orgSets) {
                        Long id = row.getLong("id");
                        Long belongcorporationID = row.getLong("belongcorporation");
                        // Orgs without a positive parent corporation are dropped here and get no
                        // entry.
                        if(belongcorporationID != null && belongcorporationID > 0L) {
                            hasCorporationList.add(belongcorporationID);
                            Set<Long> idList = corporationMapOrg.computeIfAbsent(belongcorporationID, s -> new HashSet<>());
                            idList.add(id);
                        }
                    }
                }
            }
            // 递归获取 法人和组织的映射关系
            recursionCorporationMap(hasCorporationList, corporationMapOrg, 0);
            // After recursion, each key is a duty-10 org, or a corporation still unresolved when
            // the 10-level guard stopped the walk. Every org id under a key is mapped to that key.
            corporationMapOrg.forEach((corporationID, idList) -> {
                idList.forEach(s -> {
                    companyResult.put(s, corporationID);
                });
            });
        }

        return companyResult;
    }

    /**
     * <b>功能：</b>递归获取 法人和组织的映射关系<br/>
     * <b>特殊说明：</> 无<br/>
     * <b>参数说明：</b>
     * @param corporationList   法人id列表
     * @param corporationMapOrg 法人id对应的组织的id列表的映射表
     * @param level 当前递归的层级
     */
    private static void recursionCorporationMap(Set<Long> corporationList, Map<Long, Set<Long>> corporationMapOrg, int level) {
        // Each level moves every org set one step up the legal-entity chain. Keys with duty "10"
        // are final, other keys are replaced by their own belongcorporation and carry their org
        // ids along, and keys with no parent are removed together with their orgs.
        if(corporationList.isEmpty()) {
            return;
        }
        // The counter is pre-incremented, so at most 10 levels run. Keys still unresolved when it
        // stops stay in the map as they are.
        if((++level) > 10) {
            // 进行10层保护，防止异常环形结构
            return;
        }
        // Corporations with duty "10" leave the working set, but their map entries are kept as
        // final results.
        List<Long> corporationAccountIDs = OrgUnitServiceHelper.filterOrgDuty(new ArrayList<>(corporationList), "10");
        corporationAccountIDs.forEach(corporationList::remove);

        if(corporationList.isEmpty()) {
            // 清理掉核算组织之后判断
            return;
        }

        Set<Long> hasCorporationList = new HashSet<>();
        try (DataSet orgSets = QueryServiceHelper.queryDataSet("getCompanyByOrgCorporation",
                "bos_org", "id,belongcorporation", new QFilter("id",
                "in", corporationList).toArray(), null)) {
            for(Row row : orgSets) {
                Long id = row.getLong("id");
                Long belongcorporationID = row.getLong("belongcorporation");
                if(belongcorporationID != null && belongcorporationID > 0L) {
                    hasCorporationList.add(belongcorporationID);
                    Set<Long> idList = corporationMapOrg.computeIfAbsent(belongcorporationID, s -> new HashSet<>());
                    // Example: org 1 belongs to corp 2, which belongs to duty-10 corp 3. The map
                    // arrives as {2:{1}}; this row (2 -> 3) creates key 3 and moves {1} from key
                    // 2, giving {3:{1}}. On the next level, 3 passes the duty filter and the walk
                    // stops.
                    Set<Long> transferIDs = corporationMapOrg.remove(id);
                    if(transferIDs != null) {
                        idList.addAll(transferIDs);
                    }
                } else {
                    // 未获取到上级法人的情况下，移除id
                    corporationMapOrg.remove(id);
                }
            }
        }

        // The parents found here become the next working set, and the level count carries over.
        if(!hasCorporationList.isEmpty()) {
            // 存在法人，进行递归
            recursionCorporationMap(hasCorporationList, corporationMapOrg, level);
        }
    }
}

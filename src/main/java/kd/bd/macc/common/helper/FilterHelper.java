/*
 * Supports filter-grid setup and persistence, and lists the organizations the current user may
 * view. Conditions are read from a FilterGrid and round-tripped through JSON by saveFilter and
 * loadFilter, where an empty string stands for no condition. getOrgComboItems and getOrgIds build
 * the same organization filter: orgs the user may view plus all their superiors, limited to status
 * "C" and enabled, and optionally to one org pattern. getEnabledCostAccount gathers cost-account
 * ids from sca_startstdcost rows of the current accounting orgs.
 */
package kd.bd.macc.common.helper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bd.macc.common.constant.CommonConstant;
import kd.bd.macc.common.enums.PermitItemEnum;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.EntityTypeUtil;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.filter.FilterCondition;
import kd.bos.form.IFormView;
import kd.bos.form.control.FilterGrid;
import kd.bos.form.field.ComboItem;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;

/**
 * @Description: 条件选择器处理
 */
public class FilterHelper {
    /**
     * 初始化过滤器条件数据
     * 
     * @param view 表单引用
     * @param entityNumber 实体编码
     * @param filterGridName 过滤器控件
     */
    public static void initFilterGrid(IFormView view, String entityNumber, String filterGridName) {
        // Filter columns are derived from the entity's metadata. The grid control must exist on
        // the view, and updateView refreshes it so the new columns are shown.
        MainEntityType mainEntityData = MetadataServiceHelper.getDataEntityType(entityNumber);
        EntityTypeUtil help = new EntityTypeUtil();
        List<Map<String, Object>> cols = help.getFilterColumns(mainEntityData);
        FilterGrid filterGrid = view.getControl(filterGridName);
        filterGrid.setEntityNumber(mainEntityData.getName());
        filterGrid.setFilterColumns(cols);
        view.updateView(filterGridName);
    }

    public static FilterCondition getFilterCondition(IFormView view, String filterGridName) {
        FilterGrid filterGrid = view.getControl(filterGridName);
        FilterGrid.FilterGridState filterGridState = filterGrid.getFilterGridState();
        return filterGridState.getFilterCondition();
    }

    /**
     * 保存
     * 
     * @param filterCondition 过滤条件
     */
    public static String saveFilter(FilterCondition filterCondition) {
        // A null condition becomes an empty string. loadFilter maps that back to null, so the
        // round trip preserves "no condition".
        String filter = "";
        if (filterCondition != null) {
            filter = SerializationUtils.toJsonString(filterCondition);
        }
        return filter;
    }

    /**
     * 加载
     * 
     * @param saveFilter 保存的条件数据
     * @return FilterCondition
     */
    public static FilterCondition loadFilter(String saveFilter) {
        // Blank covers empty and whitespace-only text, and both give null instead of a parse
        // attempt.
        if (StringUtils.isBlank(saveFilter)) {
            return null;
        }
        return SerializationUtils.fromJsonString(saveFilter, FilterCondition.class);
    }

    public static Set<Long> getEnabledCostAccount(String appNum) {
        List<Long> currAccountOrg = OrgHelper.getCurrAccountOrg();
        QFilter qfAppNum = new QFilter("appnum", QCP.equals, appNum);
        QFilter orgQf = new QFilter("org", QCP.in, currAccountOrg);
        QFilter qfEnabled = new QFilter("entryentity.isenabled", QCP.equals, Boolean.TRUE);
        qfEnabled.and(new QFilter("entryentity.costaccount.enable", QCP.equals, Boolean.TRUE));
        // Rows must match the application number and belong to an org from
        // OrgHelper.getCurrAccountOrg, and the enabled conditions on entry and cost account apply
        // as well.
        QFilter[] filters = {qfAppNum, qfEnabled, orgQf};
        DynamicObjectCollection startStdcost =
            QueryServiceHelper.query("sca_startstdcost", "entryentity.costaccount", filters);
        // The set drops duplicate ids when several rows name the same cost account.
        Set<Long> costAccountIds = new HashSet<>(16);
        startStdcost.forEach(p -> costAccountIds.add(p.getLong("entryentity.costaccount")));
        return costAccountIds;
    }

    /**
     * 组织列表
     */
    public static List<ComboItem> getOrgComboItems(String entity, String appNumber, Boolean isOrgPattern7L) {
        long userId = Long.parseLong(RequestContext.get().getUserId());
        // The user id from the request context is parsed as a long. Permission is asked for the
        // view item key on the given entity and application.
        HasPermOrgResult hasPermOrgResult = PermissionServiceHelper.getAllPermOrgs(userId, "15", appNumber, entity, PermitItemEnum.ITEM_VIEW.getKey());

        // 查询可用的财务组织
        QFilter filter = new QFilter("status", QCP.equals, "C");
        filter.and(new QFilter("enable", QCP.equals, Boolean.TRUE));
        // Without all-org permission, the list is limited to permitted orgs plus every superior of
        // them. For example, permitted {300} with superiors [100, 200] gives id in {100, 200,
        // 300}. A missing map or null lists add nothing.
        if (!hasPermOrgResult.hasAllOrgPerm()) {
            Map<Long, List<Long>> allSuperiorOrgs = OrgUnitServiceHelper.getAllSuperiorOrgs("15", hasPermOrgResult.getHasPermOrgs());
            Set<Long> superiorOrgSet = new HashSet<>(10);
            // 缓存和数据库都没有也不报错
            if ((allSuperiorOrgs != null) && !allSuperiorOrgs.isEmpty()) {
                for (Map.Entry<Long, List<Long>> entry : allSuperiorOrgs.entrySet()) {
                    if ((entry != null) && (entry.getValue() != null)) {
                        superiorOrgSet.addAll(entry.getValue());
                    }
                }
            }
            superiorOrgSet.addAll(hasPermOrgResult.getHasPermOrgs());
            filter.and(new QFilter("id", QCP.in, superiorOrgSet));
        }
        // isOrgPattern7L is unboxed here, so it must not be null.
        if (isOrgPattern7L) {
            filter.and(new QFilter("orgpattern", QCP.equals, CommonConstant.ORG_PATTERN_ID));
        }
        DynamicObjectCollection cols = QueryServiceHelper.query("bos_org", "id,name", new QFilter[] {filter}, "number asc");
        // No matching org returns null rather than an empty list.
        if (CollectionUtils.isEmpty(cols)) {
            return null;
        }
        List<ComboItem> acctItems = new ArrayList<ComboItem>();
        ComboItem firstItem = null;
        // 账套下拉列表
        int i = 0;
        // i counts items actually added, so item always sits at index i after being added, and
        // firstItem is the first row's item. When the login org appears, it swaps into index 0 and
        // the first item moves to its slot. Example: rows A, B, C with login B: [A], then [A, B]
        // swapped to [B, A], then [B, A, C]. If the login org is absent, the order stays by
        // number.
        for (DynamicObject acctOrg : cols) {
            final String acctOrgId = acctOrg.getString("id");
            ComboItem item = new ComboItem();
            item.setCaption(new LocaleString(acctOrg.getString("name")));
            item.setValue(acctOrgId);
            if (i == 0) {
                firstItem = item;
            }
            if (acctItems.contains(item)) {
                continue;
            }
            acctItems.add(item);
            // 默认选中登录组织
            final String loginOrgId = String.valueOf(RequestContext.get().getOrgId());
            // 登录组织在列表中，置顶，否则选中第一个
            if (acctOrgId.equals(loginOrgId)) {
                acctItems.set(0, item);
                acctItems.set(i, firstItem);
            }
            i++;
        }
        return acctItems;
    }

    /**
     * 获取账簿组织ID列表
     */
    public static List<Long> getOrgIds(String entity, String appNumber, Boolean isOrgPattern7L) {
        // Uses the same permission and status filter as getOrgComboItems, but without sorting or
        // login-org reordering. No match gives an empty list, not null.
        long userId = Long.parseLong(RequestContext.get().getUserId());
        HasPermOrgResult hasPermOrgResult = PermissionServiceHelper.getAllPermOrgs(userId, "15", appNumber, entity, PermitItemEnum.ITEM_VIEW.getKey());

        // 查询可用的财务组织
        QFilter filter = new QFilter("status", QCP.equals, "C");
        filter.and(new QFilter("enable", QCP.equals, Boolean.TRUE));
        if (!hasPermOrgResult.hasAllOrgPerm()) {
            Map<Long, List<Long>> allSuperiorOrgs = OrgUnitServiceHelper.getAllSuperiorOrgs("15", hasPermOrgResult.getHasPermOrgs());
            Set<Long> superiorOrgSet = new HashSet<>(10);
            // 缓存和数据库都没有也不报错
            if ((allSuperiorOrgs != null) && !allSuperiorOrgs.isEmpty()) {
                for (Map.Entry<Long, List<Long>> entry : allSuperiorOrgs.entrySet()) {
                    if ((entry != null) && (entry.getValue() != null)) {
                        superiorOrgSet.addAll(entry.getValue());
                    }
                }
            }
            superiorOrgSet.addAll(hasPermOrgResult.getHasPermOrgs());
            filter.and(new QFilter("id", QCP.in, superiorOrgSet));
        }
        if (isOrgPattern7L) {
            filter.and(new QFilter("orgpattern", QCP.equals, CommonConstant.ORG_PATTERN_ID));
        }
        final DynamicObjectCollection cols = QueryServiceHelper.query("bos_org", "id", new QFilter[] {filter});
        List<Long> orgIds = new ArrayList<>(cols.size());
        for (DynamicObject col : cols) {
            orgIds.add(col.getLong("id"));
        }
        return orgIds;
    }
}

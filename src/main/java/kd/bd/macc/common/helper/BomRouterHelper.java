/*
 * Decides whether a material's auxiliary properties are enabled, or must be entered, for BOM
 * purposes, and builds organization filters for base-data queries. Both auxiliary checks accept
 * either a bd_materialmftinfo record or a material record and resolve it to the material. Each
 * then reloads the material's isuseauxpty flag and auxiliary entries from cache. A type whose
 * purpose is "B" short-circuits both checks to false. The filter builder reads the considerOrgCtrl
 * parameter to choose between a createorg/ctrlstrategy filter and the platform's standard
 * base-data filter.
 */
package kd.bd.macc.common.helper;

import java.util.List;

import kd.bd.macc.common.utils.CadBgParamUtils;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;

public class BomRouterHelper {
    /**
     * 是否启用辅助属性，属性必录
     */
    public static boolean isAuxpMustInput(DynamicObject matInfoObj, DynamicObject typeObj, DynamicObject createOrgObj) {
        // The result is true only when three conditions all hold: the material enables auxiliary
        // properties, at least one auxiliary entry affects planning, and isbompauxattmust is set.
        // A null material gives false.
        if (matInfoObj == null) {
            return false;
        }
        if (typeObj != null) {
            String purpose = typeObj.getString("purpose");// BOM:A/工艺路线:B
            if ("B".equals(purpose)) {// 查询工艺路线时，不按影响库存参与计划判断，直接返回false
                return false;
            }
        }

        boolean isbompauxattmust = false;
        // 物料基本信息
        DynamicObject matObj = null;
        String entityName = matInfoObj.getDynamicObjectType().getName();
        // For a manufacturing-info record, the flag is read directly and the material comes from
        // masterid. Otherwise the record itself is the material, and the flag comes from its
        // manufacturing-info record.
        if ("bd_materialmftinfo".equals(entityName)) {
            isbompauxattmust = matInfoObj.getBoolean("isbompauxattmust");
            matObj = matInfoObj.getDynamicObject("masterid");
        } else {
            matObj = matInfoObj;
            // 物料生产组织特征信息
            QFilter matfilter = new QFilter("masterid", QCP.equals, matInfoObj.getLong("id"));
            // createOrgObj is dereferenced only in this branch, so it must be non-null whenever
            // matInfoObj is not a bd_materialmftinfo record. If no manufacturing-info record
            // matches, the flag stays false and the method returns false.
            QFilter orgfilter = BaseDataServiceHelper.getBaseDataFilter("bd_materialmftinfo", createOrgObj.getLong("id"));
            DynamicObject materialInfo =
                BusinessDataServiceHelper.loadSingleFromCache("bd_materialmftinfo", new QFilter[] {matfilter, orgfilter});

            if (materialInfo != null) {
                isbompauxattmust = materialInfo.getBoolean("isbompauxattmust");
            }
        }
        // Only the fields read below are loaded: the enable flag and each entry's isaffectplan.
        QFilter matFilter = new QFilter("id", QCP.equals, matObj.getLong("id"));
        // 物料信息：是否启用辅助属性、辅助属性-影响计划
        DynamicObject loadMatObj = BusinessDataServiceHelper.loadSingleFromCache("bd_material",
            "id,isuseauxpty,auxptyentry.isaffectplan", new QFilter[] {matFilter});
        boolean isuseauxpty = loadMatObj.getBoolean("isuseauxpty");// 启用辅助属性
        if (!isuseauxpty) {
            return false;
        }
        DynamicObjectCollection auxpCol = loadMatObj.getDynamicObjectCollection("auxptyentry");
        boolean flag = false;
        // One planning-affecting entry is enough, so the loop stops at the first one.
        for (DynamicObject auxpObj : auxpCol) {
            boolean isaffectplan = auxpObj.getBoolean("isaffectplan");// 影响计划
            if (isaffectplan) {
                flag = true;
                break;
            }
        }
        // Example: isuseauxpty true, entries [false, true], isbompauxattmust false gives false.
        // The same data with isbompauxattmust true gives true.
        if (flag && isbompauxattmust) {// 影响计划 && 包含辅助属性必录
            return true;
        }
        return false;
    }

    /**
     * 是否启用辅助属性
     */
    public static boolean isAuxpEnable(DynamicObject matInfoObj, DynamicObject typeObj, DynamicObject createOrgObj) {
        if (matInfoObj == null) {
            return false;
        }
        if (typeObj != null) {
            String purpose = typeObj.getString("purpose");// BOM:A/工艺路线:B
            if ("B".equals(purpose)) {// 查询工艺路线时，不按影响库存参与计划判断，直接返回false
                return false;
            }
        }

        // 物料基本信息
        String entityName = matInfoObj.getDynamicObjectType().getName();
        DynamicObject matObj = null;
        // Resolves the material the same way as isAuxpMustInput, but needs no organization lookup.
        // The result depends only on the material's isuseauxpty flag.
        if ("bd_materialmftinfo".equals(entityName)) {
            matObj = matInfoObj.getDynamicObject("masterid");
        } else {
            matObj = matInfoObj;
        }
        QFilter matFilter = new QFilter("id", QCP.equals, matObj.getLong("id"));
        // 物料信息：是否启用辅助属性、辅助属性-影响计划
        DynamicObject loadMatObj = BusinessDataServiceHelper.loadSingleFromCache("bd_material",
            "id,isuseauxpty,auxptyentry.isaffectplan", new QFilter[] {matFilter});
        boolean isuseauxpty = loadMatObj.getBoolean("isuseauxpty");// 启用辅助属性
        if (isuseauxpty) {
            return true;
        }
        return false;
    }

    /**
     * 按组织管控参数构造基础资料过滤条件
     */
    public static QFilter getOrgCtrlQfilter(List<Long> orgIds, String baseDataEntity) {
        // The parameter defaults to "1", which means the standard base-data filter is used. With
        // any other value, an entity having both createorg and ctrlstrategy gets a filter matching
        // records created by a listed org or with ctrlstrategy "5". For example, with param "0"
        // and orgIds [100, 200], the filter is createorg in (100, 200) or ctrlstrategy = "5".
        // Entities lacking either property fall back to the standard filter.
        String considerOrgCtrl = CadBgParamUtils.getCadBgParamForString("considerOrgCtrl", "1");
        if (!"1".equals(considerOrgCtrl)) {
            MainEntityType dataEntityType = EntityMetadataCache.getDataEntityType(baseDataEntity);
            if (dataEntityType.findProperty("createorg") != null && dataEntityType.findProperty("ctrlstrategy") != null) {
                QFilter filter = new QFilter("createorg", QCP.in, orgIds);
                filter = filter.or(new QFilter("ctrlstrategy", QCP.equals, "5"));
                return filter;
            }
        }
        return BaseDataServiceHelper.getBaseDataFilter(baseDataEntity, orgIds, false);
    }
}

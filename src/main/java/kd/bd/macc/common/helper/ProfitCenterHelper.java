/*
 * Finds which of the given profit center ids are referenced by business data, and checks the
 * profit-center license. getRelatedProfitCenterIds first reads the metadata reference table for
 * every table and field that points at bd_profitcenter and picks one entity per table. It then
 * queries each of those tables for the given ids and maps each id found to that entity's display
 * name. checkProfitCenterLicense accepts either a gray license result or a regular one.
 */
package kd.bd.macc.common.helper;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bd.macc.common.utils.CadBgParamUtils;
import kd.bd.macc.common.utils.CadEmptyUtils;
import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.context.RequestContext;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.ResultSetHandler;
import kd.bos.entity.MainEntityType;
import kd.bos.license.api.LicenseCheckResult;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.license.LicenseGrayServiceHelper;
import kd.bos.servicehelper.license.LicenseServiceHelper;
import kd.bos.util.StringUtils;

public class ProfitCenterHelper {

    private final static Log logger = LogFactory.getLog(ProfitCenterHelper.class);

    /***
     *
     * @param profitCenterIds 利润中心
     * @return key：利润中心id，value：引用利润中心的单据名
     */
    public static Map<Long, String> getRelatedProfitCenterIds(Set<Long> profitCenterIds) {
        // Returns an empty map for empty input and when no referencing table is found.
        Map<Long, String> infoMap = new HashMap<>(16);
        if(CadEmptyUtils.isEmpty(profitCenterIds)) {
            return infoMap;
        }
        // Entities left out of the check are these fixed ones plus any listed in the
        // profitcenterRelNotValid parameter as a comma-separated string; empty pieces, as in
        // "a,,b", are skipped.
        List<String> relatedBlacklist = new ArrayList<>(Arrays.asList("cad_costobjectf7", "cad_costobjectaccount", "bd_profitcentergroup",
                "bd_profitcentergroup_std", "im_mdc_xmftreqbill"));
        String profitcenterRelNotValid = CadBgParamUtils.getCadBgParamForString("profitcenterRelNotValid","");

        if (!CadEmptyUtils.isEmpty(profitcenterRelNotValid)) {
            String[] profitcenterRelNotValidArray = profitcenterRelNotValid.split(",");
            for (String entity : profitcenterRelNotValidArray) {
                if (!CadEmptyUtils.isEmpty(entity))
                    relatedBlacklist.add(entity);
            }
        }

        String sql = "SELECT FObjectTypeId, FTableName, FFieldName FROM T_META_OBJECTTYPEREF WHERE FREFOBJECTTYPEID = 'bd_profitcenter' AND FTableName !=' '";

        ResultSetHandler<Map<String, Map<String, String>>> handler = new ResultSetHandler<Map<String, Map<String, String>>>() {
            @Override
            public Map<String, Map<String, String>> handle(ResultSet rs) throws Exception {
                // 构筑需要选取的字段和引用的单据类型对应关系
                Map<String, Map<String, String>> dataMapAll = new HashMap<>(16);
                while(rs.next()) {
                    String objectId = rs.getString("FObjectTypeId");
                    // The SQL already drops rows with a blank table name; here, template entities
                    // ending in "tpl" and blacklisted entities are skipped as well.
                    if(StringUtils.isEmpty(objectId) ||//模板类跳过
                            objectId.endsWith("tpl") ||//忽略黑名单
                            relatedBlacklist.contains(objectId)) {
                        continue;
                    }
                    String table = rs.getString("FTableName");
                    String fieldName = rs.getString("FFieldName");
                    Map<String, String> itemMap = dataMapAll.computeIfAbsent(table, s -> new HashMap<>());
                    // When several entities share one table, the one with the shortest id wins:
                    // for bd_x and bd_x_ext on the same table, the table is labelled bd_x. On
                    // equal length, the row read first is kept.
                    if(itemMap.get("entity") == null || objectId.length() < itemMap.get("entity").length()) {
                        itemMap.put("entity", objectId);
                        itemMap.put("table", table);
                        itemMap.put("fieldname", fieldName);
                    }
                    dataMapAll.put(table, itemMap);
                }
                return dataMapAll;
            }
        };
        // 查询引用了利润中心的表和字段
        Map<String, Map<String, String>> dataMapAll = DB.query(DBRoute.meta, sql, handler);
        logger.info("获取引用了利润中心的单据名的数据集合大小：" + dataMapAll.size());

        if (CadEmptyUtils.isEmpty(dataMapAll)) {
            return infoMap;
        }

        for (Map.Entry<String, Map<String, String>> entry : dataMapAll.entrySet()) {
            String table = entry.getKey();
            Map<String, String> dataMap = entry.getValue();
            String entity = dataMap.get("entity");
            String fieldName = dataMap.get("fieldname");
            if(StringUtils.isEmpty(table)) {
                continue;
            }
            if(CadEmptyUtils.isEmpty(profitCenterIds)) {
                break;
            }
            try {
                MainEntityType type = MetadataServiceHelper.getDataEntityType(entity);
                // The ids are joined into an IN list; for example, {101, 205} gives "where f in
                // (101,205)". The field and table come from the metadata row, and the DB route
                // comes from the entity's route key.
                String profitCenterSql = "select " + fieldName + " from " + table + " where " + fieldName + " in (" +
                        org.apache.commons.lang3.StringUtils.join(profitCenterIds, ",") + ")";
                // 批量获取元数据单据类型对应的数据库表中是否存在利润中心
                try (DataSet dataSet = DB.queryDataSet("getCostObjectRelatedInfo", DBRoute.of(type.getDBRouteKey()), profitCenterSql)) {
                    if (dataSet.isEmpty()) {
                        continue;
                    }
                    while(dataSet.hasNext()) {
                        Row row = dataSet.next();
                        Long costObject = row.getLong(fieldName);
                        // An id found in several tables keeps the name from the table processed
                        // last, and the HashMap iteration order decides which table that is.
                        infoMap.put(costObject, type.getDisplayName().getLocaleValue());
                    }
                }
            } catch (Exception e) {
                // A failure on one table is logged and the loop moves on to the next, so the
                // result can be partial.
                logger.error("获取引用利润中心的单据错误。异常信息如下：", e);
            }

        }
        return infoMap;
    }

    public static boolean checkProfitCenterLicense(String entityName){
        boolean hasLicense = false;
        LicenseCheckResult grayResult = LicenseGrayServiceHelper.checkGrayLicense(entityName);
        logger.info("ProfitCenterHelper checkProfitCenterLicense entityName:"+entityName+",grayResult:"+grayResult);
        if (grayResult!=null){
             logger.info("ProfitCenterHelper checkProfitCenterLicense grayResult haslicense:"+grayResult.getHasLicense());
        }
        // The regular check is made for the current user against the fixed key given here.
        LicenseCheckResult realResult = LicenseServiceHelper.checkLicenseRight(RequestContext.get().getCurrUserId(),
                "516FBN5F9X3S", entityName);
        if (realResult!=null){
            logger.info("ProfitCenterHelper checkProfitCenterLicense realResult haslicense:"+realResult.getHasLicense());
        }
        logger.info("ProfitCenterHelper checkProfitCenterLicense entityName:"+entityName+",realResult:"+realResult);

        // A license from either source is enough, and a null result counts as no license.
        if ((grayResult!=null&&grayResult.getHasLicense())||(realResult!=null&&realResult.getHasLicense())){
            hasLicense = true;
        }

        return hasLicense;
    }

}

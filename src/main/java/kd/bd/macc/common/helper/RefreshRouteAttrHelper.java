/*
 * Fills in the empty routeattr field of process-type A records with the materialattr from their
 * material's manufacturing info, looked up per creating org. Records are first grouped by creating
 * org and then by material, so each org needs only one bd_materialmftinfo load that covers all its
 * materials. The updated records are returned.
 */
package kd.bd.macc.common.helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;

public class RefreshRouteAttrHelper {

    public static List<DynamicObject> refreshRouteAttr(DynamicObject[] dataEntities) {
        List<DynamicObject> resultList = new ArrayList<>(10);
        Map<Long, Set<Long>> orgMaterialMap = new HashMap<>(16);
        Map<Long, Map<Long, List<DynamicObject>>> orgDataEntityMap = new HashMap<>(16);
        for(DynamicObject dataEntity : dataEntities) {
            long materialId = dataEntity.getLong("material_id");
            String routeAttr = dataEntity.getString("routeattr");
            String processType = dataEntity.getString("processtype");
            // Skips records that are not type A, have no material, or already have a route
            // attribute, so an existing value is never overwritten.
            if(!"A".equals(processType) || materialId == 0L || !StringUtils.isEmpty(routeAttr)) {
                continue;
            }
            // 按创建组织归集物料及对应的数据
            long createOrgId = dataEntity.getLong("createorg_id");
            // Example: three records for org 100 with materials 5, 5 and 7 give {100:{5,7}} here
            // and {100:{5:[r1,r2],7:[r3]}} in the map below.
            Set<Long> materialIds = orgMaterialMap.computeIfAbsent(createOrgId, k -> new HashSet<>(16));
            materialIds.add(materialId);
            Map<Long, List<DynamicObject>> materialDataEntityMap = orgDataEntityMap.computeIfAbsent(createOrgId, k -> new HashMap<>(16));
            List<DynamicObject> dataList = materialDataEntityMap.computeIfAbsent(materialId, k -> new ArrayList<>(10));
            dataList.add(dataEntity);
        }

        for(Map.Entry<Long, Set<Long>> entry : orgMaterialMap.entrySet()) {
            Long createOrgId = entry.getKey();
            // 按物料和创建组织查询物料生产信息
            QFilter[] filters =
                    new QFilter[] {new QFilter("masterid", "in" , entry.getValue()),
                            BaseDataServiceHelper.getBaseDataFilter("bd_materialmftinfo", createOrgId)};
            Map<Long, List<DynamicObject>> materialDataEntityMap = orgDataEntityMap.get(createOrgId);

            // Combines the material ids with the platform's bd_materialmftinfo base-data filter
            // for createOrgId. The returned map's keys are not used, only its values.
            Map<Object, DynamicObject> materialProductionInfoCache =
                    BusinessDataServiceHelper.loadFromCache("bd_materialmftinfo", "masterid_id, materialattr", filters);
            for(DynamicObject materialProductionInfo : materialProductionInfoCache.values()) {
                long materialId = materialProductionInfo.getLong("masterid_id");
                List<DynamicObject> dataList = materialDataEntityMap.get(materialId);
                // Info rows for materials that have no waiting record are ignored.
                if(dataList == null) {
                    continue;
                }
                String routeAttr = materialProductionInfo.getString("materialattr");
                // Every record for the material gets the same value and is added to the result.
                // Records whose material has no info row stay unchanged and are not returned. The
                // field is only set in memory; nothing is saved here.
                for(DynamicObject data : dataList) {
                    data.set("routeattr", routeAttr);
                    resultList.add(data);
                }
            }
        }
        return resultList;
    }
}

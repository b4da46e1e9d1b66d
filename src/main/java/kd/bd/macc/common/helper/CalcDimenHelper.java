/*
 * Normalizes an auxiliary-property value to its id, returning 0 unless a material is given and
 * enables auxiliary properties.
 */
package kd.bd.macc.common.helper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class CalcDimenHelper {
    private static final Log logger = LogFactory.getLog(CalcDimenHelper.class);

    /**
     * material may be a Long id, which is loaded from cache, or a DynamicObject. Any other type,
     * or a null on either argument, gives 0. auxpty may be a Long, a numeric String (a non-numeric
     * string throws NumberFormatException), or a DynamicObject whose id is taken; other types give
     * 0. Example: material with isuseauxpty true and auxpty "123" gives 123L.
     */
    public static Long getAffectAuxpty(Object material, Object auxpty) {
        if (material != null && auxpty != null) {
            DynamicObject matObj = null;
            if (material instanceof Long) {
                matObj = getMaterialById((Long)material);
            } else if (material instanceof DynamicObject) {
                matObj = (DynamicObject)material;
            }

            if (matObj != null && matObj.getBoolean("isuseauxpty")) {
                if (auxpty instanceof Long) {
                    return (Long)auxpty;
                } else if (auxpty instanceof String) {
                    return Long.parseLong(String.valueOf(auxpty));
                } else {
                    return auxpty instanceof DynamicObject ? ((DynamicObject)auxpty).getLong("id") : 0L;
                }
            } else {
                return 0L;
            }
        } else {
            return 0L;
        }
    }

    public static DynamicObject getMaterialById(Long matId) {
        return BusinessDataServiceHelper.loadSingleFromCache(matId, "bd_material");
    }
}

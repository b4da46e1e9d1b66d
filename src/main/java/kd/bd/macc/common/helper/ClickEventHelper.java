/*
 * Reads non-public fields of filter objects by reflection and removes one field's condition from a
 * filter search click event. The two readers log any failure and return null, so their callers
 * must handle null.
 */
package kd.bd.macc.common.helper;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.utils.StringUtils;
import kd.bos.form.events.FilterContainerSearchClickArgs;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.util.ReflectionUtils;
import kd.sdk.annotation.SdkDeprecated;

public class ClickEventHelper {

    private static final Log logger = LogFactory.getLog(ClickEventHelper.class);

    /**
     * Reads the field named selectedCommomFilterFieldValues on obj, looked up through clazz. Any
     * exception from lookup, access or reading is logged and turned into null.
     */
    public static Object getSelectValue(Class<?> clazz, Object obj) {
        Field field = null;
        try {
            field = ReflectionUtils.findField(clazz, "selectedCommomFilterFieldValues");
            AccessibleObject.setAccessible(new AccessibleObject[] {field}, true);
            return field.get(obj);
        } catch (Exception e) {
            logger.error("反射获取属性失败", e);
            return null;
        }
    }

    public static Map<String, List<Object>> getCommonFilters(Class<?> clazz, Object obj) {
        Field field = null;
        try {
            field = ReflectionUtils.findField(clazz, "commonFilters");
            AccessibleObject.setAccessible(new AccessibleObject[] {field}, true);
            // The cast checks only that the value is a Map. The key and list element types are not
            // checked here.
            return (Map<String, List<Object>>)field.get(obj);
        } catch (Exception e) {
            logger.error("反射获取属性失败", e);
            return null;
        }
    }

    /**
     * 删除过滤器中指定字段的过滤条件，重整过滤条件（过滤器修改字段，清除旧字段和值条件）
     */
    @SdkDeprecated
    public static void deleteCustomFilter(FilterContainerSearchClickArgs args, String filterField) {
        // A blank field name leaves the filters untouched.
        if (StringUtils.isBlank(filterField)) {
            return;
        }
        Map<String, List<Map<String, List<Object>>>> filterValues = args.getSearchClickEvent().getFilterValues();
        List<Map<String, List<Object>>> customFilters = filterValues.get("customfilter");
        if (customFilters == null) {
            return;
        }
        // 遍历删除过滤条件
        for (int i = customFilters.size() - 1; i >= 0; i--) {
            Map<String, List<Object>> filterMap = customFilters.get(i);
            List<Object> fieldName = filterMap.get("FieldName");
            if (fieldName.contains(filterField)) {
                customFilters.remove(i);
                break;
            }
        }
    }

}

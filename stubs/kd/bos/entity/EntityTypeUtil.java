// Stand-in for the kd.bos platform: the filter columns of an entity type.
package kd.bos.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EntityTypeUtil {
    /** One column a known property of the type. */
    public List<Map<String, Object>> getFilterColumns(MainEntityType type) {
        List<Map<String, Object>> columns = new ArrayList<>();
        type.getProperties().forEach(name -> columns.add(Map.of("fieldName", name)));
        return columns;
    }
}

// Stand-in for the kd.bos platform: queries over the in-memory store, one row per object or per entry.
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {

    private record Context(DynamicObject root, String entryName, DynamicObject entry) {
        List<Object> values(String path) {
            return QFilter.values(root, entryName, entry, path);
        }

        Object first(String path) {
            List<Object> values = values(path);
            return values.isEmpty() ? null : values.get(0);
        }
    }

    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters) {
        return query(entityName, selectFields, filters, null);
    }

    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters,
        String orderBys) {
        DynamicObjectCollection result = new DynamicObjectCollection(new DynamicObjectType(entityName));
        for (Map<String, Object> row : select(entityName, selectFields, filters, orderBys)) {
            row.forEach(result.addNew()::set);
        }
        return result;
    }

    public static DynamicObject queryOne(String entityName, String selectFields, QFilter[] filters) {
        DynamicObjectCollection rows = query(entityName, selectFields, filters);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * algoKey is ignored here, and rows come only from objects the save operation has put in the
     * in-memory store rather than from a database.
     */
    public static DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters,
        String orderBys) {
        return new DataSet(select(entityName, selectFields, filters, orderBys).stream().map(Row::new)
            .collect(Collectors.toList()));
    }

    /** Items are "path", "path alias" or "path as alias"; orders are "path [asc|desc]". */
    private static List<Map<String, Object>> select(String entityName, String selectFields, QFilter[] filters,
        String orderBys) {
        List<String[]> items = parts(selectFields);
        List<String[]> orders = parts(orderBys);
        List<QFilter> conditions = filters == null ? List.of()
            : Arrays.stream(filters).filter(f -> f != null).collect(Collectors.toList());
        List<String> paths = new ArrayList<>();
        items.forEach(item -> paths.add(item[0]));
        orders.forEach(order -> paths.add(order[0]));
        conditions.forEach(f -> paths.addAll(f.properties()));

        List<Context> rows = new ArrayList<>();
        for (DynamicObject obj : ORM.table(entityName).values()) {
            String entryName = paths.stream().map(p -> p.split("\\.")[0])
                .filter(name -> obj.get(name) instanceof DynamicObjectCollection).findFirst().orElse(null);
            if (entryName == null) {
                rows.add(new Context(obj, null, null));
            } else {
                obj.getDynamicObjectCollection(entryName).forEach(entry -> rows.add(new Context(obj, entryName, entry)));
            }
        }
        rows.removeIf(row -> !conditions.stream().allMatch(f -> f.test(row::values)));
        for (int i = orders.size() - 1; i >= 0; i--) {
            String[] order = orders.get(i);
            Comparator<Context> comparator = (a, b) -> QFilter.compare(a.first(order[0]), b.first(order[0]));
            rows.sort("desc".equalsIgnoreCase(order[order.length - 1]) ? comparator.reversed() : comparator);
        }
        List<Map<String, Object>> result = new ArrayList<>();
        for (Context row : rows) {
            Map<String, Object> values = new LinkedHashMap<>();
            items.forEach(item -> values.put(item[item.length - 1], row.first(item[0])));
            result.add(values);
        }
        return result;
    }

    private static List<String[]> parts(String text) {
        List<String[]> parts = new ArrayList<>();
        for (String part : (text == null ? "" : text).split(",")) {
            if (!part.isBlank()) {
                parts.add(part.trim().split("\\s+"));
            }
        }
        return parts;
    }
}

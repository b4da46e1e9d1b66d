// Stand-in for the kd.bos platform: one row of a DataSet, read by column name in any case.
package kd.bos.algo;

import java.util.Map;
import java.util.TreeMap;

public class Row {
    private final Map<String, Object> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public Row(Map<String, Object> values) {
        this.values.putAll(values);
    }

    public Long getLong(String name) {
        Object value = values.get(name);
        return value == null ? null : Long.valueOf(((Number)value).longValue());
    }

    public Integer getInteger(String name) {
        Object value = values.get(name);
        return value == null ? null : Integer.valueOf(((Number)value).intValue());
    }
}

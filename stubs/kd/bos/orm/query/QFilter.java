// Stand-in for the kd.bos platform: a query filter, evaluated over property paths of the stored objects.
package kd.bos.orm.query;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.regex.Pattern;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {
    private final String property;
    private final String cp;
    private final Object value;
    private final List<QFilter> nested = new ArrayList<>();
    private final List<Boolean> nestedIsAnd = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp.trim().toLowerCase();
        this.value = value;
    }

    public QFilter and(QFilter filter) {
        nested.add(filter);
        nestedIsAnd.add(true);
        return this;
    }

    public QFilter or(QFilter filter) {
        nested.add(filter);
        nestedIsAnd.add(false);
        return this;
    }

    public QFilter[] toArray() {
        return new QFilter[] {this};
    }

    /** The paths this filter and those joined to it name. */
    public List<String> properties() {
        List<String> paths = new ArrayList<>(List.of(property));
        nested.forEach(f -> paths.addAll(f.properties()));
        return paths;
    }

    /** Whether the values that paths lead to pass, joined left to right; a path passes when any of its values does. */
    public boolean test(Function<String, List<Object>> paths) {
        boolean result = paths.apply(property).stream().anyMatch(this::passes);
        for (int i = 0; i < nested.size(); i++) {
            result = nestedIsAnd.get(i) ? result && nested.get(i).test(paths) : result || nested.get(i).test(paths);
        }
        return result;
    }

    private boolean passes(Object left) {
        // Only these compare types work here, and any other, such as >= or <, throws; the
        // platform's QFilter accepts those too and is run as SQL rather than tested against
        // objects in memory.
        switch (cp) {
            case "=":
                return same(left, value);
            case "<>":
                return !same(left, value);
            case ">":
                return compare(left, value) > 0;
            case "<=":
                return compare(left, value) <= 0;
            case "in":
                return items().stream().anyMatch(v -> same(left, v));
            case "not in":
                return items().stream().noneMatch(v -> same(left, v));
            case "like":
                // Only % is a wildcard here, and _ matches only itself, unlike SQL LIKE, where _
                // stands for any one character.
                String regex = Pattern.quote(String.valueOf(value)).replace("%", "\\E.*\\Q");
                return left != null && left.toString().matches(regex);
            default:
                throw new IllegalArgumentException("compare type " + cp);
        }
    }

    private Collection<?> items() {
        return value instanceof Collection ? (Collection<?>)value : Collections.singletonList(value);
    }

    /**
     * The values a path leads to from an object, or from the entry bound to a row when the path
     * starts with the entry list's name. A reference gives its id; "1" stands for itself.
     */
    public static List<Object> values(DynamicObject root, String entryName, DynamicObject entry, String path) {
        String[] names = path.trim().split("\\.");
        if (names[0].matches("\\d+")) {
            return List.of(Long.valueOf(names[0]));
        }
        boolean inEntry = entry != null && names[0].equals(entryName);
        List<Object> current = List.of(inEntry ? entry : root);
        for (int i = inEntry ? 1 : 0; i < names.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object obj : current) {
                Object val = obj instanceof DynamicObject ? ((DynamicObject)obj).get(names[i]) : null;
                if (val instanceof Collection && i < names.length - 1) {
                    next.addAll((Collection<?>)val);
                } else {
                    next.add(val instanceof DynamicObject && i == names.length - 1 ? ((DynamicObject)val).getPkValue() : val);
                }
            }
            current = next;
        }
        return current;
    }

    private static Object normal(Object val, Object other) {
        if (val instanceof DynamicObject) {
            return ((DynamicObject)val).getPkValue();
        }
        if (val == null) {
            return other instanceof Number ? (Object)0L : other instanceof Boolean ? (Object)false : null;
        }
        return val;
    }

    private static boolean same(Object left, Object right) {
        Object a = normal(left, right), b = normal(right, left);
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        return Objects.equals(a, b);
    }

    /** Numbers as numbers, dates as dates, others by their natural order; an unset value comes first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compare(Object left, Object right) {
        Object a = normal(left, right), b = normal(right, left);
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString()));
        }
        return ((Comparable)a).compareTo(b);
    }
}

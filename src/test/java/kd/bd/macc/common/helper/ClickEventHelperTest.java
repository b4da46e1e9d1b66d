/*
 * Tests ClickEventHelper's reflective reads of a filter container's non-public fields and its
 * removal of a custom filter entry by field name. Nested classes model the container, and their
 * private fields carry the names the helper reads.
 */
package kd.bd.macc.common.helper;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.form.events.FilterContainerSearchClickArgs;

class ClickEventHelperTest {

    /** A filter container as the platform's holds its values, in non-public fields. */
    static class Container {
        private final Object selectedCommomFilterFieldValues = List.of("org");
        private final Map<String, List<Object>> commonFilters = Map.of("org", List.of(1L));
    }

    static class Base extends Container {
    }

    @Test
    void readsNonPublicValuesOfFilterContainer() {
        Container container = new Base();
        // The field is declared on Container, not on Base, yet Base.class finds it, so the lookup
        // walks up to superclasses.
        assertEquals(List.of("org"), ClickEventHelper.getSelectValue(Base.class, container));
        assertEquals(Map.of("org", List.of(1L)), ClickEventHelper.getCommonFilters(Base.class, container));
        // A class without the field gives null instead of throwing.
        assertNull(ClickEventHelper.getSelectValue(String.class, container));
        assertNull(ClickEventHelper.getCommonFilters(String.class, "text"));
    }

    private static Map<String, List<Object>> entry(String... fields) {
        return new HashMap<>(Map.of("FieldName", List.of((Object[])fields)));
    }

    @Test
    void dropsLastCustomFilterOfField() {
        Map<String, List<Object>> first = entry("material"), second = entry("org"), third = entry("material", "x");
        Map<String, List<Map<String, List<Object>>>> values = new HashMap<>();
        values.put("customfilter", new ArrayList<>(List.of(first, second, third)));
        FilterContainerSearchClickArgs args = new FilterContainerSearchClickArgs(values);

        // Only the last entry naming material is removed: third goes and first stays.
        ClickEventHelper.deleteCustomFilter(args, "material");
        assertEquals(List.of(first, second), values.get("customfilter"));
        // A blank name and a name that no entry has both leave the list unchanged.
        ClickEventHelper.deleteCustomFilter(args, " ");
        ClickEventHelper.deleteCustomFilter(args, "none");
        assertEquals(List.of(first, second), values.get("customfilter"));
        // no customfilter list: nothing to drop
        ClickEventHelper.deleteCustomFilter(new FilterContainerSearchClickArgs(new HashMap<>()), "material");
    }
}

/*
 * Null-or-empty checks for strings, collections and maps; a string of only spaces counts as not
 * empty, because only isEmpty is tested.
 */
package kd.bd.macc.common.utils;

import java.util.Collection;
import java.util.Map;

/**
 * 空值判断工具类
 */
public class CadEmptyUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isEmpty(Collection<?> value) {
        return value == null || value.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> value) {
        return value == null || value.isEmpty();
    }
}

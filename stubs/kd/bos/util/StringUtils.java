// Stand-in for the kd.bos platform: string helpers, handed on to commons-lang3.
package kd.bos.util;

public class StringUtils {
    public static boolean isEmpty(String text) {
        return org.apache.commons.lang3.StringUtils.isEmpty(text);
    }
}

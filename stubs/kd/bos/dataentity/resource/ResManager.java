// Stand-in for the kd.bos platform: resource texts; with no language packs here, the text itself.
package kd.bos.dataentity.resource;

public class ResManager {
    public static String loadKDString(String text, String resourceId, String systemType) {
        return text;
    }
}

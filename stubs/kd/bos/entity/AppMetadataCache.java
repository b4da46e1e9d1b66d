// Stand-in for the kd.bos platform: apps, the bos_devportal_bizapp rows of the store.
package kd.bos.entity;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.ORM;

public class AppMetadataCache {

    public static class AppInfo {
        private final String id;

        AppInfo(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    /** The app whose number or id is numberOrId; null when none. */
    public static AppInfo getAppInfo(String numberOrId) {
        for (DynamicObject app : ORM.table("bos_devportal_bizapp").values()) {
            if (numberOrId != null && (numberOrId.equals(app.getString("number")) || numberOrId.equals(app.getString("id")))) {
                return new AppInfo(app.getString("id"));
            }
        }
        return null;
    }
}

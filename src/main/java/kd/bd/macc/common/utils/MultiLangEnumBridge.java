/*
 * Holds a description with its resource id and system type, and on each call to loadKDString
 * passes all three to ResManager.loadKDString to get the localized text.
 */
package kd.bd.macc.common.utils;

import kd.bos.dataentity.resource.ResManager;

/**
 * 枚举多语言描述
 */
public class MultiLangEnumBridge {

    private final String description;
    private final String resourceId;
    private final String systemType;

    public MultiLangEnumBridge(String description, String resourceId, String systemType) {
        this.description = description;
        this.resourceId = resourceId;
        this.systemType = systemType;
    }

    public String loadKDString() {
        return ResManager.loadKDString(description, resourceId, systemType);
    }
}

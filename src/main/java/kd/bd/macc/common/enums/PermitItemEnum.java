/*
 * Maps each permission operation to a fixed permission-item key and a multilingual label. Callers
 * pass a constant's key to permission services (FilterHelper uses ITEM_VIEW's key), and the static
 * getDesc turns a key back into its display label.
 */
package kd.bd.macc.common.enums;

import kd.bd.macc.common.utils.MultiLangEnumBridge;

public enum PermitItemEnum {
    ITEM_VIEW("47150e89000000ac", new MultiLangEnumBridge("查看", "PermitItemEnum_0", "bd-macc-common")),
    /**
     * ITEM_NEW, ITEM_COPY and ITEM_SAVE share one key, so a reverse lookup by that key always
     * finds ITEM_NEW, the first of them declared.
     */
    ITEM_NEW("47156aff000000ac", new MultiLangEnumBridge("新增", "PermitItemEnum_1", "bd-macc-common")),
    ITEM_COPY("47156aff000000ac", new MultiLangEnumBridge("复制", "PermitItemEnum_2", "bd-macc-common")),
    ITEM_SAVE("47156aff000000ac", new MultiLangEnumBridge("保存", "PermitItemEnum_3", "bd-macc-common")),
    ITEM_MODIFY("4715a0df000000ac", new MultiLangEnumBridge("修改", "PermitItemEnum_4", "bd-macc-common")),
    ITEM_DELETE("4715e1f1000000ac", new MultiLangEnumBridge("删除", "PermitItemEnum_5", "bd-macc-common")),
    ITEM_ENABLE("4730fc5d000000ac", new MultiLangEnumBridge("启用", "PermitItemEnum_6", "bd-macc-common")),
    ITEM_DISABLE("47160c2b000000ac", new MultiLangEnumBridge("禁用", "PermitItemEnum_7", "bd-macc-common")),
    ITEM_AUDIT("47162f66000000ac", new MultiLangEnumBridge("审核", "PermitItemEnum_8", "bd-macc-common")),
    ITEM_UNAUDIT("47165e8e000000ac", new MultiLangEnumBridge("反审核", "PermitItemEnum_9", "bd-macc-common")),
    ITEM_MATALLOC_IMPORT("4730fc9f000003ae", new MultiLangEnumBridge("导入", "PermitItemEnum_10", "bd-macc-common")),
    ITEM_MATALLOC_EXPORT("4730fc9f000004ae", new MultiLangEnumBridge("导出", "PermitItemEnum_11", "bd-macc-common")),
    ITEM_PRINT("4730fc9e000000ac", new MultiLangEnumBridge("打印", "PermitItemEnum_12", "bd-macc-common")),
    ITEM_SUBMIT("804f6478000000ac", new MultiLangEnumBridge("提交", "PermitItemEnum_13", "bd-macc-common")),
    /**
     * Unlike the other constants, this label is loaded from the "macc-cad-common" resource
     * project.
     */
    ITEM_UNSUBMIT("80513207000000ac", new MultiLangEnumBridge("撤销", "PermitItemEnum_17", "macc-cad-common"));

    private String key;
    private MultiLangEnumBridge bridge;

    PermitItemEnum(String key, MultiLangEnumBridge bridge) {
        this.key = key;
        this.bridge = bridge;
    }

    public String getKey() {
        return key;
    }

    /**
     * Scans values() in declaration order and returns the label of the first constant whose key
     * equals value. A null or unknown key gives null. For example, "47156aff000000ac" stops at
     * ITEM_NEW and yields its "新增" label, never the copy or save label.
     */
    public static String getDesc(String value) {
        if (value == null) {
            return null;
        }
        for (PermitItemEnum se : PermitItemEnum.values()) {
            if (value.equals(se.getKey())) {

                return se.getDesc();
            }
        }
        return null;
    }

    /**
     * The label is not stored as a string in the constant. It is produced through the bridge on
     * each call.
     */
    private String getDesc() {
        return bridge.loadKDString();
    }
}

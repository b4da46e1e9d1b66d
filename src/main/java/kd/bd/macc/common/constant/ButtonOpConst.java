package kd.bd.macc.common.constant;

/**
 * 所有标准页面按钮操作
 */
public interface ButtonOpConst {
    /**
     * 新增
     */
    String OP_NEW = "new";
    /**
     * 复制
     */
    String OP_COPY = "copy";
    /**
     * 修改
     */
    String OP_MODIFY = "modify";
    /**
     * 删除
     */
    String OP_DEL = "delete";
    /**
     * 提交
     */
    String OP_SUBMIT = "submit";
    /**
     * 撤销提交
     */
    String OP_UN_SUBMIT = "unsubmit";
    /**
     * 审核
     */
    String OP_AUDIT = "audit";
    /**
     * 反审核
     */
    String OP_UN_AUDIT = "unaudit";
    /**
     * 保存
     */
    String OP_SAVE = "save";

    /**
     * 导入
     */
    String OP_IMPORTDATA = "importdata";
    /**
     * 导出
     */
    String OP_EXPORTLIST_EXPT = "exportlist_expt";
    /**
     * 导出
     */
    String OP_EXPORTLISTBYSELECTFIELDS = "exportlistbyselectfields";
    /**
     * 导出
     */
    String OP_EXPORTLIST = "exportlist";

    /**
     * 禁用
     */
    String OP_DISABLE = "disable";

    /**
     * 启用
     */
    String OP_ENABLE = "enable";

}

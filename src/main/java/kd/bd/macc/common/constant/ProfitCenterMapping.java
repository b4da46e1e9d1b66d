/*
 * Form key and field keys of the profit center mapping form, each field key held as a string with
 * its meaning in a trailing comment.
 */
package kd.bd.macc.common.constant;

public class ProfitCenterMapping {

    // 底层-利润中心映射表
    public static final String PROFIT_CENTER_MAPPING = "bd_profitcentermapping";
    // 底层-利润中心映射表字段
    public static final String BILL_NO = "billno"; // 单据编号
    public static final String PROFIT_CENTER = "profitcenter"; // 利润中心
    public static final String BIZ_ORG = "bizorg"; // 业务组织
    public static final String BILL_STATUS = "billstatus"; // 单据状态
    /**
     * "cal" is the field key as written, not an abbreviation to expand.
     */
    public static final String CAL = "cal"; // 核算单据类型
}

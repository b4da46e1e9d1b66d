/*
 * Shared fixed values: a cost type ID and an organization pattern ID held as Long, and two codes
 * for how a profit center group is created.
 */
package kd.bd.macc.common.constant;

/**
 * @Description 共用常量定义
 *
 */
public class CommonConstant {

    /**
     * 成本类型ID
     */
    public static final Long ACA_COST_TYPE_ID = 957770985921275904L;

    /**
     * 利润中心组织形态ID
     */
    public static final Long ORG_PATTERN_ID = 7L;

    /**
     * 利润中心组创建模式
     */
    public static final String PRPFITCENTERGROUP_STD ="stdpcg";
    /**
     * The other creation mode code, paired with the "stdpcg" code above.
     */
    public static final String PRPFITCENTERGROUP_TEM = "tempcg";

}

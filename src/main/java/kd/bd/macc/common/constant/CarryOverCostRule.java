/*
 * Form key and field keys for an expense carry-over rule, plus the fixed option values stored in
 * its carry mode and carry type fields. The lowercase strings name fields, and the uppercase
 * strings are values those fields hold.
 */
package kd.bd.macc.common.constant;

/**
 * @Description 费用分摊结转规则常量类
 */
public class CarryOverCostRule {
    public final static String CARRY_OVER_COST_RULE = "bd_carryovercostrule";

    public final static String PROJECT = "project";

    public final static String WBS = "wbs";

    public final static String TARGET_PROJECT = "targetproject";

    public final static String TARGET_WBS = "targetwbs";

    public final static String ACCOUNT_VIEW = "accountview";

    public final static String ASSET_CATEGORY = "assetcategory";

    public final static String ASSET = "asset";

    public final static String CARRY_MODE = "carrymode";

    public final static String CARRY_TYPE = "carrytype";

    public final static String CARRY_RATE = "carryrate";

    public final static String CARRY_VALUE = "carryvalue";

    /**
     * WEIGHT and RATE are values of the carrymode field, not field keys.
     */
    public final static String CARRY_MODE_WEIGHT = "WEIGHT";

    public final static String CARRY_MODE_RATE = "RATE";

    /**
     * CARRY_RULE names the rule grid "entryentity", not a rule value; the carry type values follow
     * it.
     */
    public final static String CARRY_RULE = "entryentity";
    public final static String CARRY_TYPE_WBS = "WBS";

    public final static String CARRY_TYPE_CATEGORY = "ASSETCATEGORY";

    public final static String CARRY_TYPE_ACCOUNTVIEW = "ACCOUNTVIEW";
}

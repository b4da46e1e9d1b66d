/*
 * Form keys for cost, material, routing, calculation and profit center data, each held as a string
 * that callers pass wherever a form is named. Some keys are declared twice under different names:
 * both ENTITY_ELEMENT_RELATION and ENTITY_CAD_ELEMENTDETAIL hold "cad_elementdetail", and both
 * ENTITY_SUBELEMENT_MATERIAL_REL and ENTITY_CAD_SUBELEMENT_MATERIAL hold
 * "cad_subelement_material", so changing one string leaves callers of its twin on the old key.
 */
package kd.bd.macc.common.constant;

/**
 * An interface, so every field is implicitly public, static and final, and any class implementing
 * it can use the keys without qualification.
 */
public interface EntityConstant {

    /**
     * 物料成本信息
     */
    public static final String ENTITY_CAD_MATCOSTINFO = "cad_matcostinfo";

    /**
     * 成本类型
     */
    public static final String ENTITY_COSTTYPE = "cad_costtype";

    /**
     * 成本要素
     */
    public static final String ENTITY_ELEMENT = "cad_element";

    /**
     * 费用要素
     */
    public static final String ENTITY_SUBELEMENT = "cad_subelement";

    /**
     * 成本要素关系表
     */
    public static final String ENTITY_ELEMENT_RELATION = "cad_elementdetail";

    /**
     * 成本要素关系表
     */
    public static final String ENTITY_CAD_ELEMENTDETAIL = "cad_elementdetail";

    /**
     * 费用要素与物料关系表
     */
    public static final String ENTITY_SUBELEMENT_MATERIAL_REL = "cad_subelement_material";
    /**
     * A separate key from "cad_subelement_material" above; code that touches both the relation
     * form and this one must name each key explicitly.
     */
    public static final String ENTITY_SUBELEMENT_MATERIAL_EDIT = "cad_subele_material_edit";

    /**
     * 费用要素与实体表
     */
    public static final String ENTITY_CAD_SUBELEMENTENTRY = "cad_subelemententry";

    /**
     * 费用要素与实体表
     */
    public static final String ENTITY_CAD_SUBELEMENTENTRY_EDIT = "cad_subelemententry_edit";

    /**
     * 同步成本类型
     */
    public static final String ENTITY_SYNCCOSTTYPE = "cad_synccosttype";

    /**
     * 成本中心
     */
    public static final String ENTITY_BOS_COSTCENTER = "bos_costcenter";

    /**
     * ＢＯＭ主档
     */
    public static final String ENTITY_CAD_BOM = "cad_costbom";

    /**
     * pdm工艺路线
     */
    public static final String ENTITY_PDM_ROUTE = "pdm_route";

    /**
     * 工艺主档
     */
    public static final String ENTITY_CAD_ROUTER = "cad_router";

    /**
     * 同步pdm工艺时建立工艺成本对象与pdm工艺关联关系
     */
    public static final String ENTITY_CAD_ROUTERSYNCRULE = "cad_routersyncrule";

    /**
     * 保存pdm工艺同步规则表
     */
    public static final String ENTITY_CAD_SYNCRULESAVE = "cad_syncrulesave";

    /**
     * ＰＤＭ生产物料清单
     */
    public static final String PDM_MFTBOM = "pdm_mftbom";

    /**
     * 产出计划表
     */
    public static final String ENTITY_CAD_PLANNEDOUTPUTBILL = "cad_plannedoutputbill";

    /**
     * 物料表
     */
    public static final String ENTITY_BD_MATERIAL = "bd_material";

    /**
     * 初始化单表单
     */
    public static final String ENTITY_CAL_INITBILL = "cal_initbill";

    /**
     * Form key for "cal_costrecord", kept next to the initialization bill key "cal_initbill" under
     * the same cal prefix.
     */
    public static final String ENTITY_CAL_COSTRECORD = "cal_costrecord";

    /**
     * 生效日期计算表
     */
    public static final String ENTITY_CAD_CALCEFFECTIVERESULT = "cad_calceffectiveresult";

    /**
     * 费用要素与会计科目关系表
     */
    public static final String ENTITY_CAD_SUBELEMENT_ACCOUNT = "cad_subelement_account";
    /**
     * 费用要素与会计科目关系表快照
     */
    public static final String ENTITY_CAD_SUBELE_ACCOUNT_EDIT = "cad_subele_account_edit";
    /**
     * 计算核算维度
     */
    public static final String ENTITY_CAL_BD_COSTACCOUNT = "cal_bd_costaccount";
    /**
     * 计算策略
     */
    public static final String ENTITY_CAL_BD_CALPOLICY = "cal_bd_calpolicy";
    /**
     * 会计科目
     */
    public static final String ENTITY_BD_ACCOUNTVIEW = "bd_accountview";

    /**
     * 启用企业标准成本表单
     */
    public static final String ENTITY_SCA_STARTSTDCOST = "sca_startstdcost";

    /**
     * 费用要素与物料关系表
     */
    public static final String ENTITY_CAD_SUBELEMENT_MATERIAL = "cad_subelement_material";
    /**
     * 外委加工工价
     */
    public static final String ENTITY_CAD_OUTSOURCEPRICE = "cad_outsourceprice";
    /**
     * 采购工价
     */
    public static final String ENTITY_CAD_PURPRICES = "cad_purprices";
    /**
     * 工资工价
     */
    public static final String ENTITY_CAD_RESOURCERATE = "cad_resourcerate";

    /**
     * 物料成本选项
     */
    public static final String ENTITY_CAD_BOMSETTING = "cad_bomsetting";


    /**
     * 工艺路线成本选项
     */
    public static final String ENTITY_CAD_ROUTERSETTING = "cad_routersetting";

    /**
     * 利润中心组
     */
    public static final String ENTITY_BD_PROFITCENTERGROUP = "bd_profitcentergroup";
    /**
     * A separate form key from "bd_profitcentergroup"; the two are not interchangeable when
     * loading or querying.
     */
    public static final String ENTITY_BD_PROFITCENTERGROUP_STD = "bd_profitcentergroup_std";
    /**
     * 利润中心
     */
    public static final String ENTITY_BD_PROFITCENTER = "bd_profitcenter";
}

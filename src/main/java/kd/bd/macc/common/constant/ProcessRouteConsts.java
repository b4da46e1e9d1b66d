/*
 * Field, grid and tab keys of the process route form: header fields first, then the operation grid
 * and its tabs. Many fields appear as a base key plus copies suffixed 1 to 5, or only 3 or 5, that
 * keep the same description, so each read or write must use the exact suffixed key of the grid or
 * tab it targets. Several keys hold the same strings as in BOMConst, such as "number", "status",
 * "version", "createorg", "auxproperty", "entryvaliddate" and "entryinvaliddate", and the header
 * group key PRO_ROUTEGROUP is "group" while PRO_GROUP is "materialgroup", so the constant names
 * here do not always match their strings.
 */
package kd.bd.macc.common.constant;

/**
 * @Description 生产工艺路线常量类
 */
public class ProcessRouteConsts {

    private void ProcessRouteConsts() {
    }

//-------------工艺路线表头字段-------------------------------------

    /**
     * 编码 ProcessRoute通用属性
     */
    public final static String PRO_NUMBER = "number";

    /**
     * 名称
     *
     */
    public final static String PRO_NAME = "name";

    /**
     * 状态
     * 
     */
    public final static String PRO_STATUS = "status";

    /**
     * 版本号（ProcessRoute本体属性）
     * 
     */
    public final static String PRO_VERSION = "version";
    /**
     * 版本号（生产工艺路线）
     * 
     */
    public final static String PRO_ROUTEVERSION = "routeversion";
    /**
     * 创建组织编码
     * 
     */
    public final static String PRO_CREATEORG = "createorg";
    /**
     * 创建组织id
     * 
     */
    public final static String PRO_CREATEORG_ID = "createorg_id";

    /**
     * 工艺路线属性
     * 
     */
    public final static String PRO_PROCESSTYPE = "processtype";
    /**
     * 工艺路线分组
     * 
     */
    public final static String PRO_ROUTEGROUP = "group";
    /**
     * 是否主工艺
     * 
     */
    public final static String PRO_ISMAINPROCESS = "ismainprocess";
    /**
     * 物料组
     * 
     */
    public final static String PRO_GROUP = "materialgroup";
    /**
     * 物料编码编号
     * 
     */
    public final static String PRO_MATERIAL = "material";

    /**
     * 物料编码
     * 
     */
    public final static String PRO_MATERIAL_ID = "material_id";

    /**
     * 物料名称
     * 
     */
    public final static String PRO_MATERIALNAME = "materialname";
    /**
     * 物料型号
     * 
     */
    public final static String PRO_MODEL = "model";
    /**
     * 物料基本单位
     * 
     */
    public final static String PRO_UNIT = "unit";
    /**
     * 物料辅助属性
     * 
     */
    public final static String PRO_AUXPROPERTY = "auxproperty";
    /**
     * BOM版本号(生产工艺路线--系统默认功能属性)
     * 
     */
    public final static String PRO_BOMVERSION = "bomversion";

    /**
     * BOM类型
     * 
     */
    public final static String PRO_BOMTYPE = "bomtype";

    /**
     * 工艺路线属性(生产工艺路线字段)
     * 
     */
    public final static String PRO_ROUTE_ATTR = "routeattr";



//----------------基本信息页签-------------------------------------

    /**
     * 获取工序列表：ProcessRoute的Entity标识
     * 
     */
    public final static String PRO_ENTRYENTITY = "entryentity";
    /**
     * 行号
     * 
     */
    public final static String PRO_SEQ = "processseq";

    /**
     * 行号
     * 
     */
    public final static String PRO_SEQ1 = "processseq1";
    /**
     * 工序名称
     * 
     */
    public final static String PRO_PROCESSNAME = "processseqname";
    /**
     * 工艺关联关系--默认顺串
     * 
     */
    public final static String PRO_RELATION = "relation";
    /**
     * 工序属性
     * 
     */
    public final static String PRO_PROTYPE = "processseqtype";
    /**
     * 是否参考件
     * 
     */
    public final static String PRO_REFERENCE = "reference";

    /**
     * 是否输出工序
     * 
     */
    public final static String PRO_OUTPUT = "output";

    /**
     * 输入简档
     * 
     */
    public final static String PRO_INPUT = "input";

    /**
     * wbs委外工序属性
     * 
     */
    public final static String PRO_WBS = "wbs";

    /**
     * 获取父级：ProcessRoute的Entity标识
     * 
     */
    public final static String PRO_PROENTRYENTITY = "processentry";

    /**
     * 获取父级：ProcessRoute的Entity标识
     * 
     */
    public final static String PRO_PROENTRYENTITY1 = "processentry1";

    /**
     * 父级关联工序
     * 
     */
    public final static String PRO_PROENTRYPARENT = "parent";

    /**
     * 父级关联工序
     * 
     */
    public final static String PRO_PROENTRYPARENT1 = "parent1";

    /**
     * 父级关联工序
     * 
     */
    public final static String PRO_PROENTRYPARENT2 = "parent2";

    /**
     * 父级关联工序
     * 
     */
    public final static String PRO_PROENTRYPARENT3 = "parent3";

    /**
     * 父级关联工序
     * 
     */
    public final static String PRO_PROENTRYPARENT4 = "parent4";

    /**
     * 父级关联工序
     * 
     */
    public final static String PRO_PROENTRYPARENT5 = "parent5";

    /**
     * 工序
     * 
     */
    public final static String PRO_OPERATIONNO = "operationno";
    /**
     * 工序
     * 
     */
    public final static String PRO_OPERATIONNO1 = "operationno1";
    /**
     * 工序
     * 
     */
    public final static String PRO_OPERATIONNO2 = "operationno2";
    /**
     * 工序
     * 
     */
    public final static String PRO_OPERATIONNO3 = "operationno3";
    /**
     * 工序
     * 
     */
    public final static String PRO_OPERATIONNO4 = "operationno4";
    /**
     * 工序
     * 
     */
    public final static String PRO_OPERATIONNO5 = "operationno5";
    /**
     * 工序编码
     * 
     */
    public final static String PRO_OPERATION = "operation";
    /**
     * 工序编码
     * 
     */
    public final static String PRO_OPERATION1 = "operation1";
    /**
     * 工序编码
     * 
     */
    public final static String PRO_OPERATION2 = "operation2";
    /**
     * 工序编码
     * 
     */
    public final static String PRO_OPERATION3 = "operation3";
    /**
     * 工序编码
     * 
     */
    public final static String PRO_OPERATION4 = "operation4";
    /**
     * 工序编码
     * 
     */
    public final static String PRO_OPERATION5 = "operation5";

    /**
     * 工序名称
     * 
     */
    public final static String PRO_OPERATIONDESC = "operationdesc";
    /**
     * 工序名称
     * 
     */
    public final static String PRO_OPERATIONDESC1 = "operationdesc1";
    /**
     * 工序名称
     * 
     */
    public final static String PRO_OPERATIONDESC2 = "operationdesc2";
    /**
     * 工序名称
     * 
     */
    public final static String PRO_OPERATIONDESC3 = "operationdesc3";
    /**
     * 工序名称
     * 
     */
    public final static String PRO_OPERATIONDESC4 = "operationdesc4";
    /**
     * 工序名称
     * 
     */
    public final static String PRO_OPERATIONDESC5 = "operationdesc5";

    /**
     * 中间存储点
     * 
     */
    public final static String PRO_STORAGEPOINT = "storagepoint";
    /**
     * 中间存储点
     * 
     */
    public final static String PRO_STORAGEPOINT1 = "storagepoint1";

    /**
     * 是否协同工序(工序编码简档)
     * 
     */
    public final static String PRO_COLLABORATIVE = "collaborative";
    /**
     * 是否协同工序(工序编码简档)
     * 
     */
    public final static String PRO_COLLABORATIVE3 = "collaborative3";
    /**
     * 瓶颈工序（工序编码简档）
     * 
     */
    public final static String PRO_BOTTLEPROCEDURE = "bottleprocedure";
    /**
     * 瓶颈工序（工序编码简档）
     * 
     */
    public final static String PRO_BOTTLEPROCEDURE3 = "bottleprocedure3";
    /**
     * 是否里程碑工序(工序编码简档)
     * 
     */
    public final static String PRO_ISMILESTONEPROCESS = "ismilestoneprocess";
    /**
     * 是否里程碑工序(工序编码简档)
     * 
     */
    public final static String PRO_ISMILESTONEPROCESS3 = "ismilestoneprocess3";
    /**
     * 加工方式(pb工序编码简档)
     * 
     */
    public final static String PRO_MACHININGTYPE = "machiningtype";
    /**
     * 加工方式(pb工序编码简档)
     * 
     */
    public final static String PRO_MACHININGTYPE5 = "machiningtype5";
    /**
     * 报工结算系统(数量定义)
     * 
     */
    public final static String PRO_SETTLEMENTCOEFFICIENT = "settlementcoefficient";

    /**
     * 工作中心
     * 
     */
    public final static String PRO_WORKCENTER = "workcenter";

    /**
     * 工作中心
     * 
     */
    public final static String PRO_WORKCENTER1 = "workcenter1";

    /**
     * 工作中心
     * 
     */
    public final static String PRO_WORKCENTER2 = "workcenter2";

    /**
     * 工作中心
     * 
     */
    public final static String PRO_WORKCENTER3 = "workcenter3";

    /**
     * 工作中心
     * 
     */
    public final static String PRO_WORKCENTER4 = "workcenter4";

    /**
     * 工作中心
     * 
     */
    public final static String PRO_WORKCENTER5 = "workcenter5";
    /**
     * 生产组织
     * 
     */
    public final static String PRO_PRODUCTIONORG = "productionorg";
    /**
     * 生产组织
     * 
     */
    public final static String PRO_PRODUCTIONORG1 = "productionorg1";
    /**
     * 生产组织
     * 
     */
    public final static String PRO_PRODUCTIONORG2 = "productionorg2";
    /**
     * 生产组织
     * 
     */
    public final static String PRO_PRODUCTIONORG3 = "productionorg3";
    /**
     * 生产组织
     * 
     */
    public final static String PRO_PRODUCTIONORG4 = "productionorg4";
    /**
     * 生产组织
     * 
     */
    public final static String PRO_PRODUCTIONORG5 = "productionorg5";
    /**
     * 生产车间
     * 
     */
    public final static String PRO_PRODUCTIONWORKSHOP = "productionworkshop";
    /**
     * 生产车间
     * 
     */
    public final static String PRO_PRODUCTIONWORKSHOP1 = "productionworkshop1";
    /**
     * 生产车间
     * 
     */
    public final static String PRO_PRODUCTIONWORKSHOP2 = "productionworkshop2";
    /**
     * 生产车间
     * 
     */
    public final static String PRO_PRODUCTIONWORKSHOP3 = "productionworkshop3";
    /**
     * 生产车间
     * 
     */
    public final static String PRO_PRODUCTIONWORKSHOP4 = "productionworkshop4";
    /**
     * 生产车间
     * 
     */
    public final static String PRO_PRODUCTIONWORKSHOP5 = "productionworkshop5";

    /**
     * 工序控制策略
     * 
     */
    public final static String PRO_OPRCTRLSTRATEGY = "oprctrlstrategy";

    /**
     * 工序控制策略
     * 
     */
    public final static String PRO_OPRCTRLSTRATEGY1 = "oprctrlstrategy1";

    /**
     * 工序控制策略
     * 
     */
    public final static String PRO_OPRCTRLSTRATEGY2 = "oprctrlstrategy2";
    /**
     * 工序控制策略
     * 
     */
    public final static String PRO_OPRCTRLSTRATEGY3 = "oprctrlstrategy3";
    /**
     * 工序控制策略
     * 
     */
    public final static String PRO_OPRCTRLSTRATEGY4 = "oprctrlstrategy4";
    /**
     * 工序控制策略
     * 
     */
    public final static String PRO_OPRCTRLSTRATEGY5 = "oprctrlstrategy5";
    /**
     * 工序分类
     * 
     */
    public final static String PROCESSGROUP3 = "processgroup3";
    /**
     * 专业
     * 
     */
    public final static String PROFESSIONA3 = "professiona3";
    /**
     * 工序分类
     * 
     */
    public final static String PROCESSGROUP = "processgroup";
    /**
     * 专业
     * 
     */
    public final static String PROFESSIONA = "professiona";
    /**
     * 标准工时
     * 
     */
    public final static String STANDARDHOURS3 = "standardhours3";
    /**
     * 自定义工时
     * 
     */
    public final static String CUSTOMHOURS3 = "customhours3";
    /**
     * 标准工时
     * 
     */
    public final static String STANDARDHOURS = "standardhours";
    /**
     * 自定义工时
     * 
     */
    public final static String CUSTOMHOURS = "customhours";
    /**
     * 常用加工工作站
     * 
     */
    public final static String WORKSTATION3 = "workstation3";
    /**
     * 常用加工工作站
     * 
     */
    public final static String WORKSTATION = "workstation";
    /**
     * 采购组织
     *
     */
    public final static String PRO_PURCHASEORG = "purchaseorg";
    /**
     * 采购组织
     *
     */
    public final static String PRO_PURCHASEORG5 = "purchaseorg5";
    /**
     * 采购组
     */
    public final static String PRO_PURCHASEGROUP = "purchasegroup";
    /**
     * 采购组
     */
    public final static String PRO_PURCHASEGROUP5 = "purchasegroup5";
    /**
     * 采购员
     */
    public final static String PRO_PURCHASEPERSON = "purchaseperson";

    /**
     * 采购员
     */
    public final static String PRO_PURCHASEPERSON5 = "purchaseperson5";
    /**
     * 采购员
     */
    public final static String PRO_PURCHASER = "purchaser";

    /**
     * 采购员
     */
    public final static String PRO_PURCHASER5 = "purchaser5";

    /**
     * 供应商
     */
    public final static String PRO_SUPPLIER = "supplier";

    /**
     * 供应商
     */
    public final static String PRO_SUPPLIER5 = "supplier5";
    /**
     * 备注
     */
    public final static String PRO_REMARK = "remark";

    /**
     * 备注
     */
    public final static String PRO_REMARK1 = "remark1";

    /**
     * 工序BOM主档
     * 
     */
    public final static String PRO_ROW1 = "row1";

    /**
     * 系统内码(关联BOM)
     * 
     */
    public final static String PRO_ROW2 = "row2";

    /**
     * 系统内码(关联工艺)
     * 
     */
    public final static String PRO_ROW3 = "row3";

    /**
     * 批上限比例
     * 
     */
    public final static String PRO_UPPERRATIO = "upperratio";
    /**
     * 批上限比例
     * 
     */
    public final static String PRO_UPPERRATIO1 = "upperratio1";
    /**
     * 批下限比例
     * 
     */
    public final static String PRO_FLOORRATIO = "floorratio";

    /**
     * 批下限比例
     * 
     */
    public final static String PRO_FLOORRATIO1 = "floorratio1";
    /**
     * 执行工艺用数量
     * 
     */
    public final static String PRO_HEADQTY = "headqty";
    /**
     * 执行工艺用数量
     * 
     */
    public final static String PRO_HEADQTY1 = "headqty1";
    /**
     * 执行工艺用单位
     * 
     */
    public final static String PRO_HEADUNIT = "headunit";
    /**
     * 执行工艺用单位
     * 
     */
    public final static String PRO_HEADUNIT1 = "headunit1";
    /**
     * 申请产量
     * 
     */
    public final static String PRO_OPERATIONQTY = "operationqty";
    /**
     * 申请产量
     * 
     */
    public final static String PRO_OPERATIONQTY1 = "operationqty1";
    /**
     * 产量单位
     * 
     */
    public final static String PRO_OPERATIONUNIT = "operationunit";
    /**
     * 产量单位
     * 
     */
    public final static String PRO_OPERATIONUNIT1 = "operationunit1";
    /**
     * 基准工序批量值
     * 
     */
    public final static String PRO_BASEBATCHQTY = "basebatchqty";
    /**
     * 基准工序批量值
     * 
     */
    public final static String PRO_BASEBATCHQTY1 = "basebatchqty1";
    /**
     * 是否工序拆分
     * 
     */
    public final static String PRO_ISSPLIT = "issplit";
    /**
     * 是否工序拆分
     * 
     */
    public final static String PRO_ISSPLIT1 = "issplit1";
    /**
     * 单批次拆分数量
     * 
     */
    public final static String PRO_SPLITQTY = "splitqty";
    /**
     * 单批次拆分数量
     * 
     */
    public final static String PRO_SPLITQTY1 = "splitqty1";
    /**
     * 单批最小工作时间
     * 
     */
    public final static String PRO_MINWORKTIME = "minworktime";
    /**
     * 单批最小工作时间
     * 
     */
    public final static String PRO_MINWORKTIME1 = "minworktime1";
    /**
     * 工作时间单位
     * 
     */
    public final static String PRO_TIMEUNIT = "timeunit";
    /**
     * 工作时间单位
     * 
     */
    public final static String PRO_TIMEUNIT1 = "timeunit1";
    /**
     * 是否工序重叠
     * 
     */
    public final static String PRO_ISPROCESSOVERLAP = "isprocessoverlap";
    /**
     * 是否工序重叠
     * 
     */
    public final static String PRO_ISPROCESSOVERLAP1 = "isprocessoverlap1";
    /**
     * 工序重叠最小工作时间
     * 
     */
    public final static String PRO_MINOVERLAPTIME = "minoverlaptime";
    /**
     * 工序重叠最小工作时间
     * 
     */
    public final static String PRO_MINOVERLAPTIME1 = "minoverlaptime1";
    /**
     * 重叠时间单位
     * 
     */
    public final static String PRO_OVERLAPTIMEUNIT = "overlaptimeunit";
    /**
     * 重叠时间单位
     * 
     */
    public final static String PRO_OVERLAPTIMEUNIT1 = "overlaptimeunit1";
    /**
     * 工序重叠最小工作数量
     * 
     */
    public final static String PRO_OVERLAPQTY = "overlapqty";
    /**
     * 工序重叠最小工作数量
     * 
     */
    public final static String PRO_OVERLAPQTY1 = "overlapqty1";
    /**
     * 重叠数量单位
     * 
     */
    public final static String PRO_OVERLAPUNIT = "overlapunit";
    /**
     * 重叠数量单位
     * 
     */
    public final static String PRO_OVERLAPUNIT1 = "overlapunit1";

    /**
     * 获取子级：ProcessRoute的Entity标识
     * 
     */
    public final static String PRO_SUBENTRYENTITY = "subentryentity";

    /**
     * 关联资源
     * 
     */
    public final static String PRO_RESOURCE = "resource";

    /**
     * 生产工艺工序实体名
     * 
     */
    public final static String PRO_ACTENTRYENTITY = "actentryentity";
//------------------工时信息页签-------------------------------------
    /**
     * 工序阶段
     * 
     */
    public final static String PRO_PROCESSSTAGE = "processstage";

//-----------------工序物料页签-------------------------------------
    /**
     * 基本用量
     * 
     */
    public final static String PRO_BASEQTY = "baseqty";

//-----------------工序价格页签-------------------------------------
    /**
     * 外协加工费信息
     * 
     */
    public final static String PRO_OPERATIONPAGE = "operationpage";

    /**
     * 工序明细信息
     * 
     */
    public final static String PRO_DETAILPAGE = "detailpage";

    /**
     * 配料明细信息
     * 
     */
    public final static String PRO_SCHEPAGE = "schepage";
    /**
     * 带出的活动设置
     * 
     */
    public final static String PRO_ACTIVITYPAGE = "activitypage";
    /**
     * 外委工序扩展页签
     * 
     */
    public final static String PRO_OUTSOURCEPAGE = "outsourcingpage";
    /**
     * 活动
     *
     */
    public final static String PRO_ACTIVITY = "activity";
    /**
     * 标准工时计算公式
     *
     */
    public final static String PRO_STANDARDFORMULA = "standardformula";
    /**
     * 标准工时计算公式
     *
     */
    public final static String PRO_STANDARDFORMULA1 = "standardformula1";

    /**
     * 税率
     */
    public final static String PRO_TAXRATE5 = "taxrate5";

    /**
     * 生效日期
     */
    public final static String PRO_ENTRYVALIDDATE = "entryvaliddate";
    /**
     * Suffix-3 copy of the effective date key; only this suffix exists for it, not the 1 to 5
     * range used by other fields.
     */
    public final static String PRO_ENTRYVALIDDATE3 = "entryvaliddate3";
    /**
     * 失效日期
     */
    public final static String PRO_ENTRYINVALIDDATE = "entryinvaliddate";
    /**
     * Suffix-3 copy of the expiry date key, paired with PRO_ENTRYVALIDDATE3 above.
     */
    public final static String PRO_ENTRYINVALIDDATE3 = "entryinvaliddate3";
}

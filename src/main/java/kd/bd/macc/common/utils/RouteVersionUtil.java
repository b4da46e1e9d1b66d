/*
 * Finds or creates the version record that a process route should carry, taking version names from
 * the default version rule of type B. createAndGetRouteVersion drives the flow. It loads the
 * default rule and, when sequence checking is on, reads the seq of the route's current version. It
 * then asks getRouteVersion for an existing, currently valid version that no other route in the
 * same scope uses. Only when none is found and creation is allowed does it build and save a new
 * version through createRouteVersion and buildVersionData. The seq of the rule's entry rows
 * decides which version name is taken next. Parameters read here switch sequence checking and
 * organisation filtering on or off.
 */
package kd.bd.macc.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.ILocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.operate.result.IOperateInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.param.AppParam;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.bos.util.StringUtils;

/**
 * 工艺路线版本号自动获取
 *
 */
public class RouteVersionUtil {

    /**
     * Version rule entity; its entryentity rows hold the version names and the seq that orders
     * them.
     */
    private static final String KEY_ENTITY_RULE = "bd_bomversionrule_new";
    /**
     * Version records for several kinds, told apart by the type field; route versions are stored
     * and queried with type B.
     */
    private static final String KEY_ENTITY_VERSION = "bd_bomversion_new";
    /**
     * Entity reloaded in getSeqByOldversion when the passed version has no usable orderseq.
     */
    private static final String KEY_ENTITY_OLDVERSION = "mpdm_processversion";
    private static final Log logger = LogFactory.getLog(RouteVersionUtil.class);

    /**
     * 获取当前启用多版本
     */
    public static boolean isRouteVsersion(Long orgId) {
        // Reads the boolean isopenrouteversion parameter of the fmm application for the given
        // organisation; an absent parameter counts as false.
        return getBizAppParam(orgId, "isopenrouteversion", "fmm");
    }

    /**
     * 启用工艺路线版本提交校验版本排序
     */
    public static boolean isCheckSeq() {
        // Only the text true, in any letter case, enables the check; a missing setting comes back
        // as the empty string and so gives false.
        return "true".equalsIgnoreCase(getParamValue("routeSubmitCheckVersionSeq"));
    }

    /**
     * 稳健查询版本数据Seq
     *
     * @param oldVersion
     */
    public static int getSeqByOldversion(DynamicObject oldVersion) {
        // Zero doubles as "no sequence", which createAndGetRouteVersion and getRouteVersion read
        // as "do not pin a seq".
        if (oldVersion == null) {
            return 0;
        }
        String seqNameField = "orderseq";
        boolean isContainField = oldVersion.containsProperty(seqNameField);
        int seq = isContainField ? oldVersion.getInt(seqNameField) : 0;
        // A missing field and a stored zero are treated alike: both trigger a reload of orderseq
        // by primary key, and a missing record yields 0.
        if (seq == 0) {
            DynamicObject version = BusinessDataServiceHelper.loadSingleFromCache(oldVersion.getPkValue(), KEY_ENTITY_OLDVERSION, seqNameField);
            if (version == null) {
                return 0;
            }
            seq = version.getInt(seqNameField);
        }
        return seq;
    }

    /**
     * 获取工艺路线版本参数
     *
     * @param number
     */
    public static String getParamValue(String number) {
        // Looks the setting up by number in pdm_routeversioninitset; an absent row is returned as
        // the empty string, not null.
        DynamicObject dy = QueryServiceHelper.queryOne("pdm_routeversioninitset", "value",
                new QFilter[] { new QFilter("number", "=", number) });
        return dy == null ? "" : dy.getString("value");
    }

    /**
     * 获取当前系统多版本参数
     */
    public static boolean getBizAppParam(Long orgId, String paramNumber, String bizAppNum) {
        AppParam appParam = new AppParam();
        DynamicObject bizApp = QueryServiceHelper.queryOne("bos_devportal_bizapp", "id,orgfunc",
                new QFilter[] { new QFilter("number", "=", bizAppNum) });
        appParam.setAppId(bizApp.getString("id"));

        // 未设置组织职能时默认取 15
        String orgfunc = bizApp.getString("orgfunc");
        if (StringUtils.isEmpty(orgfunc)) {
            orgfunc = "15";
        }

        // The lookup is scoped to the application's org function view, the given organisation and
        // account book 0.
        appParam.setViewType(orgfunc);
        appParam.setOrgId(orgId);
        appParam.setActBookId(0L);
        Map<String, Object> params = SystemParamServiceHelper.loadAppParameterFromCache(appParam);
        // The stored value is cast to Boolean, so the parameter must hold a boolean; an absent key
        // gives false.
        return (Boolean) params.getOrDefault(paramNumber, Boolean.FALSE);
    }

    /**
     * 获取默认版本规则
     */
    public static DynamicObject getDefaultVersionRule(String type) {
        // Type B selects the default-route flag, C the default-programme flag, and any other value
        // the general default flag.
        String defField = "B".equals(type) ? "isdefaultroute"
                : "C".equals(type) ? "isdefaultprograme"
                        : "isdefault";
        QFilter qFilterStatus = new QFilter("status", "=", "C");
        QFilter qFilterEnable = new QFilter("enable", "=", "1");
        // multype is matched with LIKE, so any rule whose multype text contains the type letter
        // anywhere qualifies.
        QFilter qFilterType = new QFilter("multype", "like", "%" + type + "%");
        QFilter qFilterDefault = new QFilter(defField, "=", Boolean.TRUE);
        // Only rules with status C and enable 1 are considered; the single rule is loaded with its
        // entry versions and seqs.
        return BusinessDataServiceHelper.loadSingleFromCache(KEY_ENTITY_RULE,
                "id,number,entryentity.version,entryentity.seq",
                new QFilter[] { qFilterDefault, qFilterStatus, qFilterEnable, qFilterType });
    }

    /**
     * 获取生效日期 默认当前日期
     *
     * @param validdate
     */
    public static Date getValidDate(Date validdate) {
        return validdate == null ? new Date() : validdate;
    }

    /**
     * 获取失效日期，默认2999年
     *
     * @param invaliddate
     */
    public static Date getInValidDate(Date invaliddate) {
        if (invaliddate == null) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // 2999年
                invaliddate = sdf.parse("2999-12-31");
            } catch (ParseException e) {
                // 由于常量，此处不会有ParseException
                logger.error("SimpleDateFormat ParseException", e);
            }
        }
        // A passed date is returned unchanged; only null is replaced by the fixed far-future date.
        return invaliddate;
    }

    /**
     * 获取可用版本号
     *
     * @param orgId
     * @param materId
     * @param materGroupId
     * @param ruleId
     */
    public static DynamicObject getAutoVersionWithDynamicObject(Long orgId, Long materId, Long materGroupId,
            Long ruleId, int oldVersionSeq) {
        // A positive old seq pins the search: maxSeq becomes oldVersionSeq - 1, so the rule lookup
        // returns the lowest entry with seq at least oldVersionSeq. For example, 3 gives maxSeq 2
        // and the first entry above 2. Otherwise maxSeq is the highest seq already used by stored
        // versions, or -1 when none exist.
        int maxSeq = oldVersionSeq > 0 ? (oldVersionSeq - 1)
                : getExistsVersionMaxSeq(orgId, materId, materGroupId, ruleId);
        return getNotRouteVersionDynamicObject(ruleId, maxSeq);
    }

    /**
     * Returns the rule entry with the smallest seq above maxSeq, as a row whose aliased id is the
     * entry id, with its version and seq, or null when no entry is left.
     */
    private static DynamicObject getNotRouteVersionDynamicObject(Object ruleId, int maxSeq) {
        QFilter qFilter = new QFilter("id", "=", ruleId);
        // 根据规则ID取未被使用的版本号
        if (maxSeq >= 0) {
            qFilter.and(new QFilter("entryentity.seq", ">", maxSeq));
        }

        DynamicObjectCollection rules = QueryServiceHelper.query(KEY_ENTITY_RULE,
                "entryentity.id id,entryentity.version version,entryentity.seq seq", new QFilter[] { qFilter },
                "entryentity.seq");

        if (rules != null && !rules.isEmpty()) {
            return rules.get(0);
        }

        return null;
    }

    /**
     * Finds the highest entry seq among stored type B versions of this rule for one scope: the
     * material if given, else the material group, else neither, with the unused side held at 0.
     */
    private static int getExistsVersionMaxSeq(Long orgId, Long materId, Long materGroupId, Long ruleId) {
        QFilter qFilter = new QFilter("bomversionrule", "=", ruleId);
        qFilter.and(new QFilter("type", "=", "B"));
        if (materId != null && !materId.equals(0L)) {
            qFilter.and(new QFilter("material", "=", materId));
            qFilter.and(new QFilter("materialgroup", "=", 0L));
        } else {
            if (materGroupId != null && !materGroupId.equals(0L)) {
                qFilter.and(new QFilter("material", "=", 0L));
                qFilter.and(new QFilter("materialgroup", "=", materGroupId));
            } else {
                qFilter.and(new QFilter("material", "=", 0L));
                qFilter.and(new QFilter("materialgroup", "=", 0L));
            }
        }
        String selectProperties = "versionname.entryseq entryseq";
        // -1 means no version exists; the loop takes the maximum over every row instead of reading
        // only the first row of the descending sort.
        int maxSeq = -1;
        // try-with-resources closes the DataSet once the rows have been read.
        try (
                DataSet ds = QueryServiceHelper.queryDataSet(RouteVersionUtil.class.getName() + "getExistsVersionMaxSeq", KEY_ENTITY_VERSION,
                        selectProperties, new QFilter[] { qFilter }, " versionname.entryseq desc ")) {
            for (Row row : ds) {
                if (maxSeq < row.getInteger("entryseq")) {
                    maxSeq = row.getInteger("entryseq");
                }
            }
        }
        return maxSeq;
    }

    /**
     * 创建并获取工艺路线版本
     *
     * @param route
     */
    public static DynamicObject createAndGetRouteVersion(DynamicObject route, boolean isCreate,
            Set<Long> unVersionIdSet) {
        // isCreate decides what happens when nothing is found: false returns null for both a
        // missing rule and a missing version, while true throws for a missing rule and creates a
        // version otherwise.
        DynamicObject createorg = route.getDynamicObject("createorg");
        DynamicObject material = route.getDynamicObject("material");
        DynamicObject materialGroup = route.getDynamicObject("materialgroup");
        String processType = route.getString("processtype");
        // 获取默认工艺路线版本规则
        DynamicObject rule = getDefaultVersionRule("B");
        if (rule == null) {
            if (!isCreate) {
                return null;
            }
            ErrorCode ec = new ErrorCode("rule", ResManager.loadKDString("未找到默认版本规则，无法创建工艺路线版本。",
                    "ProcessRouteVersionUtils_01", "bd-mpdm-common"));
            throw new KDBizException(ec);
        }

        // 获取已存在的工艺路线版本
        int orderVersionSeq = 0;
        // The current version's seq is used only when the route already has a version and
        // routeSubmitCheckVersionSeq is true; otherwise 0 leaves the choice free.
        if (route.getDynamicObject("version") != null && isCheckSeq()) {
            orderVersionSeq = getSeqByOldversion(route.getDynamicObject("version"));
        }
        DynamicObject newRouteVersion = RouteVersionUtil.getRouteVersion(processType,
                route.getDynamicObjectType().getName(), createorg, material, materialGroup, rule,
                (Long) route.getPkValue(), unVersionIdSet, orderVersionSeq);

        // A created version gets the same seq pin, so with checking on it takes the old version's
        // seq or the next higher entry the rule has.
        return newRouteVersion == null && isCreate ? RouteVersionUtil.createRouteVersion(createorg, material,
                materialGroup, rule, (Long) route.getPkValue(), orderVersionSeq) : newRouteVersion;
    }

    /**
     * Limits versions to this rule's type B records with status C and enable 1 in the route's
     * scope. processType A means material versions, B means material-group versions, and any other
     * value means versions with neither set.
     */
    private static QFilter buildQFilter(String processType, DynamicObject material, DynamicObject materialGroup,
            DynamicObject rule) {
        QFilter qFilter = new QFilter("bomversionrule", "=", rule.getPkValue());
        qFilter.and(new QFilter("status", "=", "C"));
        qFilter.and(new QFilter("enable", "=", "1"));
        qFilter.and(new QFilter("type", "=", "B"));
        if ("A".equals(processType)) {
            // A null material or group becomes -1 rather than 0, so the filter does not fall back
            // to the generic versions stored with 0.
            qFilter.and(new QFilter("material", "=",
                    material == null ? Long.valueOf(-1) : material.getPkValue()));
            qFilter.and(new QFilter("materialgroup", "=", 0L));
        } else if ("B".equals(processType)) {
            qFilter.and(new QFilter("material", "=", 0L));
            qFilter.and(new QFilter("materialgroup", "=",
                    materialGroup == null ? Long.valueOf(-1) : materialGroup.getPkValue()));
        } else {
            qFilter.and(new QFilter("material", "=", 0L));
            qFilter.and(new QFilter("materialgroup", "=", 0L));
        }
        return qFilter;
    }

    /**
     * 查询工艺路线版本
     *
     * @param processType
     * @param createorg
     * @param material
     * @param materialGroup
     * @param rule
     * @param routeId
     */
    public static DynamicObject getRouteVersion(String processType, String entityNumber, DynamicObject createorg,
            DynamicObject material, DynamicObject materialGroup, DynamicObject rule, Long routeId,
            Set<Long> unVersionIdSet, int oldVersionSeq) {
        if (rule == null) {
            return null;
        }
        // 获取符合条件的版本号id
        QFilter qFilter = buildQFilter(processType, material, materialGroup, rule);

        // Ids in unVersionIdSet are removed from the candidates; a null or empty set removes
        // nothing.
        if (unVersionIdSet != null && !unVersionIdSet.isEmpty()) {
            qFilter.and(new QFilter("id", "not in", unVersionIdSet));
        }
        // 日期过滤
        Date date = new Date();
        // Only versions valid now qualify: effective on or before the current time and expiring
        // after it.
        QFilter qFilterDate = new QFilter("effectdate", "<=", date);
        qFilterDate.and(new QFilter("invaliddate", ">", date));
        // With a pinned seq, only versions whose rule entry has exactly that seq are kept.
        if (oldVersionSeq > 0) {
            qFilter.and(new QFilter("versionname.entryseq", "=", oldVersionSeq));
        }

        DynamicObjectCollection coll = QueryServiceHelper.query(KEY_ENTITY_VERSION, "id,name,versionname.entryseq entryseq",
                new QFilter[] { qFilter, qFilterDate }, "versionname.entryseq desc");
        Set<Long> versionIdSet = coll.stream().map(p -> p.getLong("id")).collect(Collectors.toSet());
        if (versionIdSet == null || versionIdSet.isEmpty()) {
            return null;
        }
        // The list keeps the descending seq order that getNotUsedVersionId depends on, while the
        // set feeds the "in" filters.
        List<Long> versionIdList = coll.stream().map(p -> p.getLong("id")).collect(Collectors.toList());


        // 查询工艺路线 未被使用的版本号id
        if (oldVersionSeq > 0) {
            // With a pinned seq, the highest-seq match is returned directly, without the check for
            // use by other routes below.
            return getCurrentVersionById(versionIdList.get(0));
        } else {
            // Otherwise the route entity is searched for routes in the same scope that already
            // reference one of the candidate versions.
            if ("A".equals(processType)) {
                qFilter = new QFilter("routeversion", "in", versionIdSet);
                qFilter.and(new QFilter("material", "=",
                        material == null ? Long.valueOf(-1) : material.getPkValue()));
            } else if ("B".equals(processType)) {
                qFilter = new QFilter("routeversion", "in", versionIdSet);
                qFilter.and(new QFilter("materialgroup", "=",
                        materialGroup == null ? Long.valueOf(-1) : materialGroup.getPkValue()));
            } else {
                // 检查该工艺路线默认版本号是否用过
                qFilter = new QFilter("routeversion", "in", versionIdSet);
                qFilter.and(new QFilter("material", "=", 0L));
                qFilter.and(new QFilter("materialgroup", "=", 0L));
            }

            // The current route is excluded, so its own version does not count as used.
            qFilter.and(new QFilter("id", "<>", routeId));

            // 是否根据组织过滤
            if (queryRouteVersionByOrg()) {
                // When organisation filtering is on, the create organisation's base data filter
                // narrows which routes count as users.
                qFilter.and(BaseDataServiceHelper.getBaseDataFilter(entityNumber, createorg.getLong("id")));
            }

            DynamicObjectCollection routeVersionColl = QueryServiceHelper.query(entityNumber, "routeversion",
                    new QFilter[] { qFilter }, "");
            Set<Long> routeVersionIdSet = routeVersionColl.stream().map(p -> p.getLong("routeversion"))
                    .collect(Collectors.toSet());

            // A result of 0 from getNotUsedVersionId means no free version and is turned into
            // null.
            Long maxVersionId = getNotUsedVersionId(versionIdList, routeVersionIdSet);
            return maxVersionId == null || maxVersionId.equals(Long.valueOf(0)) ? null
                    : getCurrentVersionById(maxVersionId);
        }
    }

    // 是否根据组织过滤
    public static boolean queryRouteVersionByOrg() {
        // Reads Route_Ver_Org_Seq from pdm_paramset, among rows with status C and enable 1.
        QFilter[] filters =
                { new QFilter("number", "=", "Route_Ver_Org_Seq"), new QFilter("status", "=", "C"),
                        new QFilter("enable", "=", "1") };
        DynamicObject dynamicObject = BusinessDataServiceHelper.loadSingleFromCache("pdm_paramset", "value", filters);
        return dynamicObject == null || dynamicObject.getString("value").equalsIgnoreCase("true"); // 如果参数未设置则默认 true 按组织
    }

    /**
     * 获取最大的可用版本号ID
     *
     * @param versionIdList
     * @param routeVersionIdSet
     */
    public static Long getNotUsedVersionId(List<Long> versionIdList, Set<Long> routeVersionIdSet) {

        // 默认未使用最大版本
        int maxSeq = -1;
        // 顺序验证
        for (int i = 0, size = versionIdList.size(); i < size; i++) {
            // Walks the list, which getRouteVersion passes highest seq first, stops at the first
            // used id and keeps the index just before it. For example, [v5, v4, v3] with v4 used
            // gives index 0, so v5. If v5 is used, the index is -1 and the result is 0. If none is
            // used, the last index gives v3. An empty list also yields 0.
            Long id = versionIdList.get(i);
            if (routeVersionIdSet.contains(id)) {
                maxSeq = i - 1;
                break;
            } else {
                maxSeq = i;
            }
        }

        // 0 is the marker for "nothing free", which callers must test for.
        return maxSeq >= 0 ? versionIdList.get(maxSeq) : Long.valueOf(0L);
    }

    /**
     * Takes the next free rule entry through getAutoVersionWithDynamicObject, with material and
     * group ids of 0 when absent. Throws a business exception when the rule has no entry left.
     */
    public static DynamicObject createRouteVersion(DynamicObject createorg, DynamicObject material,
            DynamicObject materialGroup, DynamicObject rule, Long srcBillId, int oldVersionSeq) {
        // 获取可用版本
        DynamicObject versionDy = getAutoVersionWithDynamicObject((Long) createorg.getPkValue(),
                getDynamicObjectId(material), getDynamicObjectId(materialGroup), (Long) rule.getPkValue(),
                oldVersionSeq);
        if (versionDy == null) {
            ErrorCode ec = new ErrorCode("version", ResManager.loadKDString("无可用版本号，不允许创建工艺路线版本。",
                    "ProcessRouteVersionUtils_02", "bd-mpdm-common"));
            throw new KDBizException(ec);
        }
        // Always saved as type B, with srcBillId recorded as the source bill.
        return buildVersionData(versionDy, material, materialGroup, rule, createorg, "B",
                srcBillId);
    }

    /**
     * 0 stands for an absent object, matching how version records store an unset material or
     * group.
     */
    private static Long getDynamicObjectId(DynamicObject dy) {
        Long id = 0L;
        if (dy != null) {
            id = (Long) dy.getPkValue();
        }
        return id;
    }

    public static DynamicObject getCurrentVersionById(Long id) {
        QFilter qFilter = new QFilter("id", "=", id);
        return getCurrentVersionByFilter(qFilter);
    }

    /**
     * Loads through loadSingle instead of the cache helpers used elsewhere, fetching only the
     * fields from getVersionSelectProperties.
     */
    public static DynamicObject getCurrentVersionByFilter(QFilter qfilter) {
        return BusinessDataServiceHelper.loadSingle(KEY_ENTITY_VERSION, getVersionSelectProperties(),
                new QFilter[] { qfilter });
    }

    /**
     * Prefix for version numbers: the material number, else the group number, each followed by a
     * dash, or empty when both are null.
     */
    public static String getNum(DynamicObject material, DynamicObject materialGroup) {
        if (material != null) {
            return material.getString("number") + "-";
        } else if (materialGroup != null) {
            return materialGroup.getString("number") + "-";
        }
        return "";
    }

    /**
     * 创建 版本列表 返回单据对象
     *
     * @param versionDy
     * @param material
     * @param materialGroup
     * @param rule
     */
    private static DynamicObject buildVersionData(DynamicObject versionDy, DynamicObject material,
            DynamicObject materialGroup, DynamicObject rule, DynamicObject createorg, String type, Long srcBillId) {
        // 创建版本
        String version = versionDy.getString("version");
        // versionDy is a rule entry row from getNotRouteVersionDynamicObject, so this id is the
        // entry id used to load bd_bomversionruleentry_f7.
        Long versionId = versionDy.getLong("id");

        DynamicObject bomversion = ORM.create().newDynamicObject(KEY_ENTITY_VERSION);
        String ruleNum = rule.getString("number");
        DynamicObject ruleEntry =
                BusinessDataServiceHelper.loadSingleFromCache(versionId, "bd_bomversionruleentry_f7");
        ILocaleString verName = ruleEntry.getLocaleString("version");
        String verNum = verName.getLocaleValue();
        String tag = "B".equals(type) ? "route"
                : "C".equals(type) ? "formula" : "bom";
        // For example, material M01, rule R1, type B and entry version V2 give M01-R1-route-V2.
        String number = getNum(material, materialGroup) + ruleNum + "-" + tag + "-" + verNum;
        bomversion.set("number", number);
        bomversion.set("name", version);
        bomversion.set("type", type);
        bomversion.set("versionname", ruleEntry);
        bomversion.set("bomversionrule", rule);
        bomversion.set("material", material);
        bomversion.set("materialgroup", materialGroup);
        bomversion.set("createorg", createorg);
        // New versions run from now until the fixed far-future date, with control strategy 5,
        // enable 1 and status C.
        bomversion.set("effectdate", getValidDate(null));
        bomversion.set("invaliddate", getInValidDate(null));
        bomversion.set("ctrlstrategy", "5");
        bomversion.set("enable", "1");
        bomversion.set("status", "C");
        bomversion.set("ecnbillno", "");
        bomversion.set("srcbillid", srcBillId);

        // 保存列表
        OperationResult operateResult = OperationServiceHelper.executeOperate("save", KEY_ENTITY_VERSION,
                new DynamicObject[] { bomversion }, getOperateOption());
        // On failure, every error or validation message is joined with newlines. If there are
        // none, the overall message is used instead, and the text is thrown as a business
        // exception.
        if (!operateResult.isSuccess()) {
            StringBuilder sb = new StringBuilder();
            for (IOperateInfo info : operateResult.getAllErrorOrValidateInfo()) {
                sb.append(info.getMessage()).append('\n');
            }
            if (sb.length() <= 0) {
                sb.append(operateResult.getMessage());
            }
            ErrorCode ec = new ErrorCode("save", sb.toString());
            throw new KDBizException(ec);
        }

        List<Object> addPkIds = operateResult.getSuccessPkIds();
        // The saved version is reloaded by its new id so callers get the persisted fields listed
        // in getVersionSelectProperties.
        QFilter qFilter = new QFilter("id", "in", addPkIds);
        // 重新获取版本对象
        return getCurrentVersionByFilter(qFilter);
    }

    /**
     * Field list shared by the version reloads; callers receive only these properties.
     */
    private static String getVersionSelectProperties() {
        StringBuilder sb = new StringBuilder();
        sb.append("id");
        sb.append(",number");
        sb.append(",name");
        sb.append(",material");
        sb.append(",materialgroup");
        sb.append(",ecnbillno");
        sb.append(",srcbillid");
        return sb.toString();
    }

    /**
     * 获取操作选项配置
     */
    public static OperateOption getOperateOption() {
        // Builds a fresh option on each call, with the rights, warning, interaction, batch size 50
        // and logging variables all set as strings; buildVersionData passes it to its save.
        OperateOption option = OperateOption.create();
        option.setVariableValue("ishasright", "true");
        option.setVariableValue("ignorewarn", "true");
        option.setVariableValue("ignoreinteraction", "true");
        option.setVariableValue("batchop_batchsize", "50");
        option.setVariableValue("needlog", String.valueOf(true));
        return option;
    }

}

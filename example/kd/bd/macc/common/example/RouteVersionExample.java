/*
 * Seeds an app, an org, a material and a default route version rule through the save operation,
 * then asks RouteVersionUtil for a version for two new process routes of the same org and material
 * and prints each result's number and name. Only the first route is saved with its version before
 * the second call, so the second call runs with one version already held by a saved route. The
 * rule's entries are saved again as bd_bomversionruleentry_f7 rows that carry each entry's primary
 * key, so both entities share ids.
 */
package kd.bd.macc.common.example;

import kd.bd.macc.common.utils.RouteVersionUtil;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.ORM;
import kd.bos.servicehelper.operation.OperationServiceHelper;

/**
 * 示例：像插件一样为物料的新工艺路线获取版本（运行于 stubs/ 中的平台替身）
 */
public class RouteVersionExample {

    public static void main(String[] args) {
        // Sets user 1 in org 0 as the current request context before any save or query runs.
        RequestContext.set(new RequestContext("1", 0L, "web", "127.0.0.1"));
        DynamicObject app = newObject("bos_devportal_bizapp");
        app.set("id", "/FMM");
        app.set("number", "fmm");
        save(app);
        DynamicObject org = newObject("bos_org");
        org.set("number", "F01");
        org.set("name", "Factory 01");
        save(org);
        DynamicObject material = newObject("bd_material");
        material.set("number", "M001");
        save(material);

        // 默认工艺路线版本规则，每个分录是一个版本号
        DynamicObject rule = newObject("bd_bomversionrule_new");
        rule.set("number", "R01");
        rule.set("status", "C");
        rule.set("enable", "1");
        rule.set("multype", "B");
        rule.set("isdefaultroute", true);
        // Three entries, seq 1 to 3, give versions V1, V2 and V3.
        for (int seq = 1; seq <= 3; seq++) {
            DynamicObject entry = rule.getDynamicObjectCollection("entryentity").addNew();
            entry.set("version", "V" + seq);
            entry.set("seq", seq);
        }
        save(rule);
        // 规则分录也以 bd_bomversionruleentry_f7 查询，版本名称引用它
        for (DynamicObject entry : rule.getDynamicObjectCollection("entryentity")) {
            DynamicObject f7 = newObject("bd_bomversionruleentry_f7");
            // Reusing the entry's primary key as this row's id makes a version name that refers to
            // the f7 row point at the same id as the rule entry.
            f7.set("id", entry.getPkValue());
            f7.set("version", entry.get("version"));
            f7.set("entryseq", entry.get("seq"));
            save(f7);
        }

        DynamicObject firstRoute = newRoute(org, material);
        DynamicObject first = RouteVersionUtil.createAndGetRouteVersion(firstRoute, true, null);
        System.out.println("first route:  " + first.getString("number") + " " + first.getString("name"));
        // The first version is written back and the route saved, so the second request sees a
        // route that already holds a version.
        firstRoute.set("routeversion", first);
        save(firstRoute);

        DynamicObject second = RouteVersionUtil.createAndGetRouteVersion(newRoute(org, material), true, null);
        System.out.println("second route: " + second.getString("number") + " " + second.getString("name"));
    }

    private static DynamicObject newRoute(DynamicObject org, DynamicObject material) {
        DynamicObject route = newObject("mpdm_processroute");
        route.set("createorg", org);
        route.set("material", material);
        route.set("processtype", "A");
        return route;
    }

    private static DynamicObject newObject(String entityName) {
        return ORM.create().newDynamicObject(entityName);
    }

    private static void save(DynamicObject obj) {
        String entityName = obj.getDynamicObjectType().getName();
        OperationServiceHelper.executeOperate("save", entityName, new DynamicObject[] {obj}, OperateOption.create());
    }
}

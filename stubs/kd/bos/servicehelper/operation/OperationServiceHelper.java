// Stand-in for the kd.bos platform: the save operation, the only way data enters the store.
package kd.bos.servicehelper.operation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.operate.result.IOperateInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.orm.ORM;

public class OperationServiceHelper {
    private static final AtomicLong IDS = new AtomicLong(100000L);

    /** Gives ids where none is set, refuses a number another stored row has, and stores the rest. */
    public static synchronized OperationResult executeOperate(String operationKey, String entityName,
        DynamicObject[] objects, OperateOption option) {
        // Only the save key is accepted here and any other throws; the platform runs whatever
        // operation the entity defines, such as submit or audit.
        if (!"save".equals(operationKey)) {
            throw new UnsupportedOperationException(operationKey);
        }
        Map<Object, DynamicObject> table = ORM.table(entityName);
        List<Object> savedIds = new ArrayList<>();
        List<IOperateInfo> infos = new ArrayList<>();
        for (DynamicObject obj : objects) {
            String number = obj.getString("number");
            boolean taken = number != null && !number.isEmpty() && table.values().stream()
                .anyMatch(row -> row != obj && number.equals(row.getString("number")));
            if (taken) {
                infos.add(() -> "number " + number + " already exists");
                continue;
            }
            giveIds(obj);
            table.put(obj.getPkValue(), obj);
            savedIds.add(obj.getPkValue());
        }
        return new OperationResult(savedIds, infos);
    }

    private static void giveIds(DynamicObject obj) {
        if (obj.getPkValue() == null) {
            obj.set("id", IDS.incrementAndGet());
        }
        for (String name : obj.getDynamicObjectType().getProperties()) {
            if (obj.get(name) instanceof DynamicObjectCollection) {
                obj.getDynamicObjectCollection(name).forEach(OperationServiceHelper::giveIds);
            }
        }
    }
}

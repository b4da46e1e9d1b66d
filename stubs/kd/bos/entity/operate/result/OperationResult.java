// Stand-in for the kd.bos platform: what an operation did, the saved ids and the refusals.
package kd.bos.entity.operate.result;

import java.util.List;

public class OperationResult {
    private final List<Object> successPkIds;
    private final List<IOperateInfo> infos;

    public OperationResult(List<Object> successPkIds, List<IOperateInfo> infos) {
        this.successPkIds = successPkIds;
        this.infos = infos;
    }

    public boolean isSuccess() {
        return infos.isEmpty();
    }

    public List<Object> getSuccessPkIds() {
        return successPkIds;
    }

    public List<IOperateInfo> getAllErrorOrValidateInfo() {
        return infos;
    }

    public String getMessage() {
        return isSuccess() ? "" : infos.size() + " object(s) not saved";
    }
}

// Stand-in for the kd.bos platform: the operation log service a caller hands in.
package kd.bos.log.api;

public interface ILogService {
    void addLog(AppLogInfo logInfo);
}

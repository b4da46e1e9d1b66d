// Stand-in for the kd.bos platform: the current request's user, org, client and login IP.
package kd.bos.context;

public class RequestContext {
    private static volatile RequestContext current;
    private final String userId;
    private final long orgId;
    private final String client;
    private final String loginIP;

    public RequestContext(String userId, long orgId, String client, String loginIP) {
        this.userId = userId;
        this.orgId = orgId;
        this.client = client;
        this.loginIP = loginIP;
    }

    public static RequestContext get() {
        return current;
    }

    /** Makes the context current. */
    public static void set(RequestContext context) {
        current = context;
    }

    public String getUserId() {
        return userId;
    }

    public long getCurrUserId() {
        return Long.parseLong(userId);
    }

    public long getOrgId() {
        return orgId;
    }

    public String getClient() {
        return client;
    }

    public String getLoginIP() {
        return loginIP;
    }
}

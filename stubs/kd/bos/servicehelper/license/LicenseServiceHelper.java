// Stand-in for the kd.bos platform: the licence server, which here always refuses.
package kd.bos.servicehelper.license;

import kd.bos.license.api.LicenseCheckResult;

public class LicenseServiceHelper {
    public static LicenseCheckResult checkLicenseRight(Long userId, String appId, String entityNum) {
        // Always false in this stub, whatever the user and app; the platform answers from the
        // licences actually held.
        return new LicenseCheckResult(false);
    }
}

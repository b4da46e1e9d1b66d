// Stand-in for the kd.bos platform: the gray licence check, which here always refuses.
package kd.bos.servicehelper.license;

import kd.bos.license.api.LicenseCheckResult;

public class LicenseGrayServiceHelper {
    public static LicenseCheckResult checkGrayLicense(String entityNum) {
        // Always false in this stub, whatever the entity; the platform answers from the licences
        // actually held.
        return new LicenseCheckResult(false);
    }
}

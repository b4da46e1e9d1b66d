// Stand-in for the kd.bos platform: the answer of a licence check.
package kd.bos.license.api;

public class LicenseCheckResult {
    private final boolean hasLicense;

    public LicenseCheckResult(boolean hasLicense) {
        this.hasLicense = hasLicense;
    }

    public boolean getHasLicense() {
        return hasLicense;
    }

    @Override
    public String toString() {
        return "LicenseCheckResult[hasLicense=" + hasLicense + "]";
    }
}

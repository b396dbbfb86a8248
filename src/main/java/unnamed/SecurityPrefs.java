/*
 * Holds the fingerprint choice in a static field, so it lasts only while the process lives.
 */
package unnamed;

/**
 * Process-wide fingerprint setting.
 */
public final class SecurityPrefs {

    private static boolean enableFingerprint;

    private SecurityPrefs() {
    }

    public static void setEnableFingerprint(boolean enable) {
        enableFingerprint = enable;
    }
}

package unnamed;

import android.app.Activity;

/**
 * Fingerprint sign-in. The login screen switches fingerprint off before building it, so a build
 * does nothing.
 */
public class AuthManager {

    private AuthManager() {
    }

    public static class Builder {

        public Builder(Activity activity) {
        }

        public AuthManager build() {
            return new AuthManager();
        }
    }
}

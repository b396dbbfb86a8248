package unnamed;

import com.brivotro.cris.mobile.ui.common.LoginResponseCallback;

/**
 * View of the login presenter: the request starts, the login succeeds, or it fails.
 */
public interface LoginView extends LoginResponseCallback {
}

package unnamed;

import com.brivotro.cris.mobile.ui.main.HighlightWebActivity;

/**
 * Hands the geolocation permission result back to the web screen that asked for it.
 */
public class PermissionCallback implements PdpaView {

    private final HighlightWebActivity target;

    public PermissionCallback(HighlightWebActivity target) {
        this.target = target;
    }

    @Override
    public void onPermissionResult(boolean granted) {
        target.onPermissionResult(granted);
    }
}

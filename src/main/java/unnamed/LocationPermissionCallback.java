package unnamed;

import com.brivotro.cris.mobile.ui.main.fragment.LocationChatFragment;

/**
 * Hands the location permission result back to the map fragment that asked for it.
 */
public class LocationPermissionCallback implements PdpaView {

    private final LocationChatFragment target;

    public LocationPermissionCallback(LocationChatFragment target) {
        this.target = target;
    }

    @Override
    public void onPermissionResult(boolean granted) {
        target.onPermissionResult(granted);
    }
}

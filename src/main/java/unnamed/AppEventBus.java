/*
 * Every public check ends in granted plus deliver, and every public request in the private request
 * method, which answers at once when all permissions are held and otherwise hands the prompt to a
 * ResultFragment that calls onResult when the system answers. The bus keeps two pieces of state:
 * the last resumed activity, fed by post, and the denial callback. A request whose host is null
 * can only find a host after post has seen an ActivityResumedEvent for an activity that is still
 * alive.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.lang.ref.WeakReference;

/**
 * Checks and requests runtime permissions for a screen and reports the outcome to the screen's
 * PdpaView.onPermissionResult. The request goes through a headless fragment added to the
 * screen's activity, so no screen has to override onRequestPermissionsResult.
 * A check reports granted or not. A request reports a grant to the screen; a denial goes only to
 * the callback set with setCallback, because screens that get false from a check ask again.
 */
public class AppEventBus {

    /**
     * Tag under which the headless fragment is found again, so repeat requests reuse one fragment
     * instead of adding another.
     */
    private static final String TAG_FRAGMENT = "permission_request";
    /**
     * Matched in onRequestPermissionsResult, so answers carrying any other request code are
     * ignored.
     */
    private static final int REQUEST_CODE = 4242;

    private final Context context;
    /**
     * Held weakly so the bus, built on the application context, does not keep a finished activity
     * alive; it starts empty, so get() gives null until the first resume event.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private PdpaView callback;

    public AppEventBus(Context context) {
        this.context = context;
    }

    /**
     * Receives ActivityResumedEvent and remembers the resumed activity.
     */
    public void post(Object event) {
        if (event instanceof ActivityResumedEvent) {
            currentActivity = new WeakReference<>(((ActivityResumedEvent) event).getActivity());
        }
    }

    public void setCallback(PdpaView callback) {
        this.callback = callback;
    }

    /**
     * True only when the app context already holds every permission; an empty array gives true, so
     * a request for no permissions reports granted at once.
     */
    private boolean granted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Targets that do not implement PdpaView receive nothing, so a check or grant for such a
     * screen has no visible effect.
     */
    private static void deliver(Object target, boolean granted) {
        if (target instanceof PdpaView) {
            ((PdpaView) target).onPermissionResult(granted);
        }
    }

    // ---- checks without prompting

    public void checkPermissions(Fragment fragment, String[] permissions) {
        deliver(fragment, granted(permissions));
    }

    public void checkPermissions(Activity activity, String[] permissions) {
        deliver(activity, granted(permissions));
    }

    public void requestCameraPermissions(Fragment fragment, String[] permissions) {
        checkPermissions(fragment, permissions);
    }

    // ---- requests

    public void requestPermissions(Fragment fragment, String[] permissions) {
        request(fragment.getActivity(), fragment, permissions);
    }

    public void requestPermissions(Activity activity, String[] permissions) {
        request(activity, activity, permissions);
    }

    public void request(Activity activity, String[] permissions) {
        request(activity, activity, permissions);
    }

    public void handleDenied(Fragment fragment, String[] permissions) {
        requestPermissions(fragment, permissions);
    }

    private void request(Activity host, Object target, String[] permissions) {
        // Returning here means no prompt is shown and no fragment is created when everything is
        // already held.
        if (granted(permissions)) {
            deliver(target, true);
            return;
        }
        // A fragment's getActivity() is null while it is detached; the last resumed activity
        // stands in for it then.
        if (host == null) {
            host = currentActivity.get();
        }
        // The support fragment manager needs a FragmentActivity; for any other host, or none, the
        // request ends here and nobody is told a result.
        if (!(host instanceof FragmentActivity)) {
            return;
        }
        FragmentManager manager = ((FragmentActivity) host).getSupportFragmentManager();
        // A second request before the first answer replaces the target: if screen A asks and then
        // screen B asks, only B is told.
        ResultFragment fragment = (ResultFragment) manager.findFragmentByTag(TAG_FRAGMENT);
        if (fragment == null) {
            fragment = new ResultFragment();
            // Committed now rather than queued, so the fragment is attached when
            // requestPermissions is called below; allowing state loss lets this run after the
            // activity has saved its state.
            manager.beginTransaction().add(fragment, TAG_FRAGMENT).commitNowAllowingStateLoss();
        }
        // Set on every request because a reused fragment may still point to an earlier bus or
        // target.
        fragment.bus = this;
        fragment.target = target;
        fragment.requestPermissions(permissions, REQUEST_CODE);
    }

    /**
     * With grantResults {GRANTED, DENIED}, allGranted is false, so only the callback hears false
     * and the asking screen hears nothing.
     */
    void onResult(Object target, boolean allGranted) {
        if (allGranted) {
            deliver(target, true);
        } else if (callback != null) {
            callback.onPermissionResult(false);
        }
    }

    /**
     * Headless fragment that receives the permission result for the screen that asked.
     */
    public static class ResultFragment extends Fragment {

        AppEventBus bus;
        Object target;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Keeps this instance, with its bus and target, across configuration changes such as
            // rotation while the system dialog is showing.
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            // A fragment whose bus was never set drops the result.
            if (requestCode != REQUEST_CODE || bus == null) {
                return;
            }
            // An empty grantResults array, as when the prompt is interrupted, counts as denied
            // rather than as all granted.
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                allGranted &= result == PackageManager.PERMISSION_GRANTED;
            }
            Object receiver = target;
            // Cleared before delivering so the fragment stops referencing the screen after its one
            // answer.
            target = null;
            bus.onResult(receiver, allGranted);
        }
    }
}

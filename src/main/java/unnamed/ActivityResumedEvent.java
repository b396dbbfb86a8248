package unnamed;

import android.app.Activity;

/**
 * Posted to the event bus when an activity (or a fragment's activity) resumes.
 */
public class ActivityResumedEvent {

    private final Activity activity;

    public ActivityResumedEvent(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}

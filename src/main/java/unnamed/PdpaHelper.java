package unnamed;

import android.content.Context;

/**
 * Holds the application context for the state tracker.
 */
public class PdpaHelper {

    final Context context;

    public PdpaHelper(Context context) {
        this.context = context;
    }
}

package unnamed;

import com.google.gson.Gson;

/**
 * The Gson the state tracker serialises its values with.
 */
public class GsonHolder {

    final Gson gson = new Gson();
}

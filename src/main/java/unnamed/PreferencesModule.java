/*
 * Empty module: it holds no state and has only a no-argument constructor.
 */
package unnamed;

public class PreferencesModule {

    public PreferencesModule() {
    }
}

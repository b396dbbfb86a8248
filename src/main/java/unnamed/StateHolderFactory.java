/*
 * Builds a new StateHolder on every get() from three providers and caches nothing itself, so one
 * shared instance exists only if the component wraps this factory in a caching provider.
 */
package unnamed;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StateHolderFactory implements Factory<StateHolder> {
    private final PreferencesModule module;

    private final Provider<SharedPreferences> sharedPrefsProvider;

    private final Provider<GsonHolder> gsonProvider;

    private final Provider<PdpaHelper> pdpaHelperProvider;

    public StateHolderFactory(PreferencesModule module, Provider<SharedPreferences> sharedPrefsProvider,
                              Provider<GsonHolder> gsonProvider, Provider<PdpaHelper> pdpaHelperProvider) {
        this.module = module;
        this.sharedPrefsProvider = sharedPrefsProvider;
        this.gsonProvider = gsonProvider;
        this.pdpaHelperProvider = pdpaHelperProvider;
    }

    @Override
    public StateHolder get() {
        // Provider values are passed in constructor order: preferences, Gson holder, PDPA helper.
        return new StateHolder(sharedPrefsProvider.get(), gsonProvider.get(), pdpaHelperProvider.get());
    }
}

/*
 * Supplies the default SharedPreferences of the injected context, the file RequestManager keeps
 * the language in; each get() asks PreferenceManager again, which hands back the instance it
 * already opened for that file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SharedPrefsFactory implements Factory<SharedPreferences> {
    private final Provider<Context> contextProvider;

    public SharedPrefsFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return PreferenceManager.getDefaultSharedPreferences(contextProvider.get());
    }
}

/*
 * Builds a new AppEventBus on each get(), on the application context so the bus holds no activity;
 * whether screens share one bus depends on how often get() is called.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the permission helper that every view target receives as its eventBus.
 */
public final class EventBusFactory implements Factory<AppEventBus> {
    private final EventBusModule module;

    private final Provider<Context> contextProvider;

    public EventBusFactory(EventBusModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppEventBus get() {
        return new AppEventBus(contextProvider.get().getApplicationContext());
    }
}

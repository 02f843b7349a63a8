/*
 * Produces SettingsPersistence objects for Dagger: get() resolves a Context from the stored
 * provider and passes it to newInstance, which calls the constructor. Each get() returns a
 * separate instance, since nothing is cached here.
 */
package de.draveria.android.data.persistence;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPersistence_Factory implements Factory<SettingsPersistence> {
    /**
     * This is written as the fully qualified javax.inject.Provider, which is the same type as the
     * imported Provider.
     */
    private final javax.inject.Provider<Context> contextProvider;

    public SettingsPersistence_Factory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SettingsPersistence get() {
        return newInstance(contextProvider.get());
    }

    public static SettingsPersistence_Factory create(javax.inject.Provider<Context> contextProvider) {
        return new SettingsPersistence_Factory(contextProvider);
    }

    public static SettingsPersistence newInstance(Context context) {
        return new SettingsPersistence(context);
    }
}

/*
 * Adapts AppModule.provideSettingsPersistence to a Factory. get() resolves a Context, calls the
 * module method and fails if it yields null.
 */
package de.draveria.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.android.domain.persistence.SettingsPersistence;

import javax.inject.Provider;

public final class AppModule_ProvideSettingsPersistenceFactory
		implements Factory<SettingsPersistence> {
	private final AppModule module;

	private final Provider<Context> contextProvider;

	public AppModule_ProvideSettingsPersistenceFactory(
			AppModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	/**
	 * Nothing is cached here, so each call runs the module method and returns a new
	 * SettingsPersistence.
	 */
	@Override
	public SettingsPersistence get() {
		// checkNotNull turns a null from the module into a NullPointerException with this message.
		return Preconditions.checkNotNull(
				module.provideSettingsPersistence(contextProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<SettingsPersistence> create(
			AppModule module, Provider<Context> contextProvider) {
		return new AppModule_ProvideSettingsPersistenceFactory(module, contextProvider);
	}

	/** Proxies {@link AppModule#provideSettingsPersistence(Context)}. */
	public static SettingsPersistence proxyProvideSettingsPersistence(
			AppModule instance, Context context) {
		// Direct module call with a caller-supplied Context that skips the provider and the null
		// check.
		return instance.provideSettingsPersistence(context);
	}
}

/*
 * Adapts AppModule.provideConfigurationsManager to Dagger's Factory interface. get() pulls a
 * Context from the stored provider, calls the module method and rejects a null result.
 */
package de.draveria.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.android.domain.ConfigurationsManager;

import javax.inject.Provider;

public final class AppModule_ProvideConfigurationsManagerFactory
		implements Factory<ConfigurationsManager> {
	private final AppModule module;

	private final Provider<Context> contextProvider;

	public AppModule_ProvideConfigurationsManagerFactory(
			AppModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	/**
	 * Nothing is cached here, so each call runs the module method again and builds a new
	 * ConfigurationsManager.
	 */
	@Override
	public ConfigurationsManager get() {
		// If the module returns null, checkNotNull throws a NullPointerException with the message
		// below.
		return Preconditions.checkNotNull(
				module.provideConfigurationsManager(contextProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<ConfigurationsManager> create(
			AppModule module, Provider<Context> contextProvider) {
		return new AppModule_ProvideConfigurationsManagerFactory(module, contextProvider);
	}

	/** Proxies {@link AppModule#provideConfigurationsManager(Context)}. */
	public static ConfigurationsManager proxyProvideConfigurationsManager(
			AppModule instance, Context context) {
		// Calls the module directly with a ready Context; this skips both the provider and the
		// null check.
		return instance.provideConfigurationsManager(context);
	}
}

/*
 * Adapts AppModule.provideRemoteConfigurationPersistence to a Factory. get() resolves a Context,
 * hands it to the module and rejects null, and AppModule marks this binding @Singleton.
 */
package de.draveria.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.android.domain.persistence.RemoteConfigurationPersistence;

import javax.inject.Provider;

public final class AppModule_ProvideRemoteConfigurationPersistenceFactory
		implements Factory<RemoteConfigurationPersistence> {
	private final AppModule module;

	/**
	 * Stored as a Provider, so the Context is fetched only when get() runs.
	 */
	private final Provider<Context> contextProvider;

	public AppModule_ProvideRemoteConfigurationPersistenceFactory(
			AppModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	/**
	 * Calls the module every time and so builds a new persistence object per call; this class
	 * itself keeps no single instance.
	 */
	@Override
	public RemoteConfigurationPersistence get() {
		// If the module returns null, checkNotNull throws a NullPointerException with the message
		// below.
		return Preconditions.checkNotNull(
				module.provideRemoteConfigurationPersistence(contextProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<RemoteConfigurationPersistence> create(
			AppModule module, Provider<Context> contextProvider) {
		return new AppModule_ProvideRemoteConfigurationPersistenceFactory(module, contextProvider);
	}

	/** Proxies {@link AppModule#provideRemoteConfigurationPersistence(Context)}. */
	public static RemoteConfigurationPersistence proxyProvideRemoteConfigurationPersistence(
			AppModule instance, Context context) {
		// Goes straight to the module with the given Context, without the provider or the null
		// check.
		return instance.provideRemoteConfigurationPersistence(context);
	}
}

/*
 * Adapts AppModule.providePushNotificationBarManager to a Factory. get() fetches a Context, calls
 * the module method and throws when the module returns null.
 */
package de.draveria.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.android.domain.PushNotificationBarManager;

import javax.inject.Provider;

public final class AppModule_ProvidePushNotificationBarManagerFactory
		implements Factory<PushNotificationBarManager> {
	private final AppModule module;

	/**
	 * The Context is resolved lazily through this provider at each get(), not once at
	 * construction.
	 */
	private final Provider<Context> contextProvider;

	public AppModule_ProvidePushNotificationBarManagerFactory(
			AppModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	/**
	 * Each call constructs a new PushNotificationBarManager; this class keeps no instance between
	 * calls.
	 */
	@Override
	public PushNotificationBarManager get() {
		// A null result makes checkNotNull throw a NullPointerException carrying the message
		// below.
		return Preconditions.checkNotNull(
				module.providePushNotificationBarManager(contextProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<PushNotificationBarManager> create(
			AppModule module, Provider<Context> contextProvider) {
		return new AppModule_ProvidePushNotificationBarManagerFactory(module, contextProvider);
	}

	/** Proxies {@link AppModule#providePushNotificationBarManager(Context)}. */
	public static PushNotificationBarManager proxyProvidePushNotificationBarManager(
			AppModule instance, Context context) {
		// Calls the module directly with the supplied Context and returns its result without the
		// null check.
		return instance.providePushNotificationBarManager(context);
	}
}

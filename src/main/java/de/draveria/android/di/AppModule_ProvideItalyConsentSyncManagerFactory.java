/*
 * Adapts AppModule.provideItalyConsentSyncManager to a Factory. get() resolves a Context, calls
 * the module method and rejects a null result.
 */
package de.draveria.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.android.domain.consentoverlay.ItalyConsentSyncManager;

import javax.inject.Provider;

public final class AppModule_ProvideItalyConsentSyncManagerFactory
		implements Factory<ItalyConsentSyncManager> {
	private final AppModule module;

	private final Provider<Context> contextProvider;

	public AppModule_ProvideItalyConsentSyncManagerFactory(
			AppModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	/**
	 * Nothing is held between calls, so each get() builds another ItalyConsentSyncManager.
	 */
	@Override
	public ItalyConsentSyncManager get() {
		// checkNotNull turns a null from the module into a NullPointerException with this message.
		return Preconditions.checkNotNull(
				module.provideItalyConsentSyncManager(contextProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<ItalyConsentSyncManager> create(
			AppModule module, Provider<Context> contextProvider) {
		return new AppModule_ProvideItalyConsentSyncManagerFactory(module, contextProvider);
	}

	/** Proxies {@link AppModule#provideItalyConsentSyncManager(Context)}. */
	public static ItalyConsentSyncManager proxyProvideItalyConsentSyncManager(
			AppModule instance, Context context) {
		// Calls the module directly with a ready Context; neither the provider nor the null check
		// is involved.
		return instance.provideItalyConsentSyncManager(context);
	}
}

/*
 * Adapts AppModule.provideItalyConsentInformationManager to a Factory. get() takes a Context from
 * the provider, hands it to the module and throws if the module returns null.
 */
package de.draveria.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.android.domain.consentoverlay.ItalyConsentInformationManager;

import javax.inject.Provider;

public final class AppModule_ProvideItalyConsentInformationManagerFactory
		implements Factory<ItalyConsentInformationManager> {
	private final AppModule module;

	/**
	 * Stored as a Provider, so the Context is looked up at each get() rather than once at
	 * construction.
	 */
	private final Provider<Context> contextProvider;

	public AppModule_ProvideItalyConsentInformationManagerFactory(
			AppModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	/**
	 * Returns a new manager on every call, matching the unscoped binding in AppModule.
	 */
	@Override
	public ItalyConsentInformationManager get() {
		// A null result from the module makes checkNotNull throw a NullPointerException with the
		// message below.
		return Preconditions.checkNotNull(
				module.provideItalyConsentInformationManager(contextProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<ItalyConsentInformationManager> create(
			AppModule module, Provider<Context> contextProvider) {
		return new AppModule_ProvideItalyConsentInformationManagerFactory(module, contextProvider);
	}

	/** Proxies {@link AppModule#provideItalyConsentInformationManager(Context)}. */
	public static ItalyConsentInformationManager proxyProvideItalyConsentInformationManager(
			AppModule instance, Context context) {
		// Skips the provider and the null check by calling the module with the given Context.
		return instance.provideItalyConsentInformationManager(context);
	}
}

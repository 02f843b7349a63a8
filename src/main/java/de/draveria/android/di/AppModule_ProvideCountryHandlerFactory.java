/*
 * Adapts AppModule.provideCountryHandler to a Factory: get() fetches a Context, asks the module
 * for a handler and throws if the module returns null.
 */
package de.draveria.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.android.domain.deeplinking.CountryHandler;

import javax.inject.Provider;

public final class AppModule_ProvideCountryHandlerFactory implements Factory<CountryHandler> {
	private final AppModule module;

	private final Provider<Context> contextProvider;

	public AppModule_ProvideCountryHandlerFactory(
			AppModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	/**
	 * Each call creates a new CountryHandler, which matches the unscoped binding in AppModule.
	 */
	@Override
	public CountryHandler get() {
		// A null from the module becomes a NullPointerException carrying the message below.
		return Preconditions.checkNotNull(
				module.provideCountryHandler(contextProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<CountryHandler> create(
			AppModule module, Provider<Context> contextProvider) {
		return new AppModule_ProvideCountryHandlerFactory(module, contextProvider);
	}

	/** Proxies {@link AppModule#provideCountryHandler(Context)}. */
	public static CountryHandler proxyProvideCountryHandler(
			AppModule instance, Context context) {
		// Bypasses the provider and the null check by calling the module with the given Context.
		return instance.provideCountryHandler(context);
	}
}

/*
 * Adapts AppModule.provideProductDetailsPresenter to a Factory. get() resolves a Context through
 * the provider, asks the module for a presenter and refuses a null result.
 */
package de.draveria.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.android.domain.ProductDetailsPresenter;

import javax.inject.Provider;

public final class AppModule_ProvideProductDetailsPresenterFactory
		implements Factory<ProductDetailsPresenter> {
	private final AppModule module;

	/**
	 * Kept as a Provider so that the Context is fetched on each get() call.
	 */
	private final Provider<Context> contextProvider;

	public AppModule_ProvideProductDetailsPresenterFactory(
			AppModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	/**
	 * Every call yields a separate presenter, matching the unscoped binding in AppModule.
	 */
	@Override
	public ProductDetailsPresenter get() {
		// checkNotNull throws a NullPointerException with this message if the module returns null.
		return Preconditions.checkNotNull(
				module.provideProductDetailsPresenter(contextProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<ProductDetailsPresenter> create(
			AppModule module, Provider<Context> contextProvider) {
		return new AppModule_ProvideProductDetailsPresenterFactory(module, contextProvider);
	}

	/** Proxies {@link AppModule#provideProductDetailsPresenter(Context)}. */
	public static ProductDetailsPresenter proxyProvideProductDetailsPresenter(
			AppModule instance, Context context) {
		// Calls the module with a given Context and skips the provider and the null check.
		return instance.provideProductDetailsPresenter(context);
	}
}

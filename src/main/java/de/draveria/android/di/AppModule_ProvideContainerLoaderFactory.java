/*
 * Adapts AppModule.provideContainerLoader to a Factory. Each get() takes a Context from the
 * provider, calls the module method and refuses a null result.
 */
package de.draveria.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.android.analytics.container.ContainerLoader;

import javax.inject.Provider;

public final class AppModule_ProvideContainerLoaderFactory implements Factory<ContainerLoader> {
	private final AppModule module;

	/**
	 * Stored as a Provider so that the Context is resolved only when get() runs, not when the
	 * factory is built.
	 */
	private final Provider<Context> contextProvider;

	public AppModule_ProvideContainerLoaderFactory(
			AppModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	/**
	 * Builds a fresh ContainerLoader on every call, because no instance is kept here.
	 */
	@Override
	public ContainerLoader get() {
		return Preconditions.checkNotNull(
				module.provideContainerLoader(contextProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<ContainerLoader> create(
			AppModule module, Provider<Context> contextProvider) {
		return new AppModule_ProvideContainerLoaderFactory(module, contextProvider);
	}

	/** Proxies {@link AppModule#provideContainerLoader(Context)}. */
	public static ContainerLoader proxyProvideContainerLoader(
			AppModule instance, Context context) {
		// A direct module call with a supplied Context, without the provider or the null check.
		return instance.provideContainerLoader(context);
	}
}

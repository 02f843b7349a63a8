/*
 * Adapts AppModule.provideDeepLinkHandler to a Factory. get() resolves a Context through the
 * provider, calls the module method and fails on null.
 */
package de.draveria.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.android.domain.deeplinking.DeepLinkHandler;

import javax.inject.Provider;

public final class AppModule_ProvideDeepLinkHandlerFactory implements Factory<DeepLinkHandler> {
	private final AppModule module;

	private final Provider<Context> contextProvider;

	public AppModule_ProvideDeepLinkHandlerFactory(
			AppModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	/**
	 * Nothing is stored, so every call constructs another DeepLinkHandler; any sharing of a single
	 * instance has to come from outside this class.
	 */
	@Override
	public DeepLinkHandler get() {
		// checkNotNull throws a NullPointerException with this message when the module yields
		// null.
		return Preconditions.checkNotNull(
				module.provideDeepLinkHandler(contextProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<DeepLinkHandler> create(
			AppModule module, Provider<Context> contextProvider) {
		return new AppModule_ProvideDeepLinkHandlerFactory(module, contextProvider);
	}

	/** Proxies {@link AppModule#provideDeepLinkHandler(Context)}. */
	public static DeepLinkHandler proxyProvideDeepLinkHandler(
			AppModule instance, Context context) {
		// Calls the module directly with a caller-supplied Context and returns its result
		// unchecked.
		return instance.provideDeepLinkHandler(context);
	}
}

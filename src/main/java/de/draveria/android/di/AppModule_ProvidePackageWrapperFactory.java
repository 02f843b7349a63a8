/*
 * Adapts AppModule.providePackageWrapper, which returns a PackageHelper, to a Factory. get() takes
 * a Context from the provider, calls the module and fails on null.
 */
package de.draveria.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.android.toolbox.PackageHelper;

import javax.inject.Provider;

public final class AppModule_ProvidePackageWrapperFactory implements Factory<PackageHelper> {
	private final AppModule module;

	private final Provider<Context> contextProvider;

	public AppModule_ProvidePackageWrapperFactory(
			AppModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	/**
	 * Builds a new PackageHelper on each call, because nothing is cached in this class.
	 */
	@Override
	public PackageHelper get() {
		// A null from the module produces a NullPointerException with the message below.
		return Preconditions.checkNotNull(
				module.providePackageWrapper(contextProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<PackageHelper> create(
			AppModule module, Provider<Context> contextProvider) {
		return new AppModule_ProvidePackageWrapperFactory(module, contextProvider);
	}

	/** Proxies {@link AppModule#providePackageWrapper(Context)}. */
	public static PackageHelper proxyProvidePackageWrapper(
			AppModule instance, Context context) {
		// Direct module call with the supplied Context; the result is returned unchecked.
		return instance.providePackageWrapper(context);
	}
}

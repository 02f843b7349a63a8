/*
 * Adapts AppModule.provideItalyTwoStepPresenter to a Factory with two dependency providers. get()
 * resolves a Context first and then a RemoteConfigurationPersistence, passes both to the module in
 * that order and rejects a null result.
 */
package de.draveria.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.android.domain.italytwostep.ItalyTwoStepPresenter;
import de.draveria.android.domain.persistence.RemoteConfigurationPersistence;

import javax.inject.Provider;

public final class AppModule_ProvideItalyTwoStepPresenterFactory
		implements Factory<ItalyTwoStepPresenter> {
	private final AppModule module;

	private final Provider<Context> contextProvider;

	private final Provider<RemoteConfigurationPersistence> remoteConfigurationPersistenceProvider;

	public AppModule_ProvideItalyTwoStepPresenterFactory(
			AppModule module,
			Provider<Context> contextProvider,
			Provider<RemoteConfigurationPersistence> remoteConfigurationPersistenceProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.remoteConfigurationPersistenceProvider = remoteConfigurationPersistenceProvider;
	}

	/**
	 * Each call asks the module for a new presenter, since no instance is cached here.
	 */
	@Override
	public ItalyTwoStepPresenter get() {
		// If the module returns null, checkNotNull throws a NullPointerException with the message
		// below.
		return Preconditions.checkNotNull(
				module.provideItalyTwoStepPresenter(
						contextProvider.get(), remoteConfigurationPersistenceProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<ItalyTwoStepPresenter> create(
			AppModule module,
			Provider<Context> contextProvider,
			Provider<RemoteConfigurationPersistence> remoteConfigurationPersistenceProvider) {
		return new AppModule_ProvideItalyTwoStepPresenterFactory(
				module, contextProvider, remoteConfigurationPersistenceProvider);
	}

	/**
	 * Proxies {@link AppModule#provideItalyTwoStepPresenter(Context,
	 * RemoteConfigurationPersistence)}.
	 */
	public static ItalyTwoStepPresenter proxyProvideItalyTwoStepPresenter(
			AppModule instance,
			Context context,
			RemoteConfigurationPersistence remoteConfigurationPersistence) {
		// Passes both arguments straight to the module in the same order, without providers or a
		// null check.
		return instance.provideItalyTwoStepPresenter(context, remoteConfigurationPersistence);
	}
}

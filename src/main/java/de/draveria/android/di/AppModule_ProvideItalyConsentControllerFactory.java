/*
 * Adapts AppModule.provideItalyConsentController to a Factory that holds three dependency
 * providers. get() pulls a Context, a ConsentOverlayTimerManager and a
 * RemoteConfigurationPersistence in that order, passes them to the module and rejects a null
 * result. The constructor and create only store the providers, so no dependency is resolved before
 * get() runs.
 */
package de.draveria.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.android.domain.consentoverlay.ConsentOverlayTimerManager;
import de.draveria.android.domain.consentoverlay.ItalyConsentController;
import de.draveria.android.domain.persistence.RemoteConfigurationPersistence;

import javax.inject.Provider;

public final class AppModule_ProvideItalyConsentControllerFactory
		implements Factory<ItalyConsentController> {
	private final AppModule module;

	/**
	 * Each dependency is kept as a Provider and resolved lazily inside get(), so building the
	 * factory does not construct the dependency graph.
	 */
	private final Provider<Context> contextProvider;

	private final Provider<ConsentOverlayTimerManager> consentOverlayTimerManagerProvider;

	private final Provider<RemoteConfigurationPersistence> remoteConfigurationPersistenceProvider;

	public AppModule_ProvideItalyConsentControllerFactory(
			AppModule module,
			Provider<Context> contextProvider,
			Provider<ConsentOverlayTimerManager> consentOverlayTimerManagerProvider,
			Provider<RemoteConfigurationPersistence> remoteConfigurationPersistenceProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.consentOverlayTimerManagerProvider = consentOverlayTimerManagerProvider;
		this.remoteConfigurationPersistenceProvider = remoteConfigurationPersistenceProvider;
	}

	/**
	 * Each call evaluates all three providers and then the module method, so a new controller is
	 * built every time and nothing is cached here.
	 */
	@Override
	public ItalyConsentController get() {
		// If the module returns null, checkNotNull throws a NullPointerException with the message
		// below.
		return Preconditions.checkNotNull(
				module.provideItalyConsentController(
						contextProvider.get(),
						consentOverlayTimerManagerProvider.get(),
						remoteConfigurationPersistenceProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static entry point that takes the same arguments, in the same order, as the constructor.
	 */
	public static Factory<ItalyConsentController> create(
			AppModule module,
			Provider<Context> contextProvider,
			Provider<ConsentOverlayTimerManager> consentOverlayTimerManagerProvider,
			Provider<RemoteConfigurationPersistence> remoteConfigurationPersistenceProvider) {
		return new AppModule_ProvideItalyConsentControllerFactory(
				module,
				contextProvider,
				consentOverlayTimerManagerProvider,
				remoteConfigurationPersistenceProvider);
	}

	/**
	 * Proxies {@link AppModule#provideItalyConsentController(Context, ConsentOverlayTimerManager,
	 * RemoteConfigurationPersistence)}.
	 */
	public static ItalyConsentController proxyProvideItalyConsentController(
			AppModule instance,
			Context context,
			ConsentOverlayTimerManager consentOverlayTimerManager,
			RemoteConfigurationPersistence remoteConfigurationPersistence) {
		// A direct call without providers or a null check. The module then reorders these
		// arguments and passes the context last to the controller's constructor.
		return instance.provideItalyConsentController(
				context, consentOverlayTimerManager, remoteConfigurationPersistence);
	}
}

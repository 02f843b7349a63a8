/*
 * Supplies the application-wide objects for Dagger. The ClubApp instance is exposed as Context,
 * and most providers build their object from that Context. The consent providers chain:
 * SettingsPersistence feeds ConsentOverlayTimerManager, and that manager together with
 * RemoteConfigurationPersistence feeds ItalyConsentController. Methods marked @Singleton are built
 * once per scoped component and then shared. The others produce a new object on each injection,
 * though their singleton dependencies stay shared.
 */
package de.draveria.android.di;

import android.content.Context;
import android.support.annotation.NonNull;

import dagger.Module;
import dagger.Provides;

import de.draveria.android.ClubApp;
import de.draveria.android.UserConfigsManager;
import de.draveria.android.analytics.container.ContainerLoader;
import de.draveria.android.domain.ConfigurationsManager;
import de.draveria.android.domain.ProductDetailsPresenter;
import de.draveria.android.domain.PushNotificationBarManager;
import de.draveria.android.domain.consentoverlay.ConsentOverlayTimerManager;
import de.draveria.android.domain.consentoverlay.ItalyConsentController;
import de.draveria.android.domain.consentoverlay.ItalyConsentInformationManager;
import de.draveria.android.domain.consentoverlay.ItalyConsentSyncManager;
import de.draveria.android.domain.deeplinking.CountryHandler;
import de.draveria.android.domain.deeplinking.DeepLinkHandler;
import de.draveria.android.domain.italytwostep.ItalyTwoStepPresenter;
import de.draveria.android.domain.persistence.RemoteConfigurationPersistence;
import de.draveria.android.domain.persistence.SettingsPersistence;
import de.draveria.android.presentation.utils.PdpTransitionCache;
import de.draveria.android.toolbox.PackageHelper;

import javax.inject.Singleton;

/**
 * Class used for defining the injections provided through dagger
 */
@Module
class AppModule {

	/**
	 * Every Context parameter below resolves to this application object, so the objects built here
	 * receive the application context and not an activity.
	 */
	@Provides
	Context provideContext(ClubApp application) {
		return application;
	}

	/**
	 * Unscoped, so each injection point gets its own presenter instance.
	 */
	@Provides
	@NonNull
	ProductDetailsPresenter provideProductDetailsPresenter(Context context) {
		return new ProductDetailsPresenter(context);
	}

	/**
	 * Scoped, so one handler is created on first use and the same instance is handed to every
	 * injection in the singleton component.
	 */
	@Provides
	@Singleton
	@NonNull
	DeepLinkHandler provideDeepLinkHandler(Context context) {
		return new DeepLinkHandler(context);
	}

	@Provides
	@NonNull
	CountryHandler provideCountryHandler(Context context) {
		return new CountryHandler(context);
	}

	@Provides
	@Singleton
	@NonNull
	SettingsPersistence provideSettingsPersistence(Context context) {
		return new SettingsPersistence(context);
	}

	@Provides
	@Singleton
	@NonNull
	ContainerLoader provideContainerLoader(Context context) {
		return new ContainerLoader(context);
	}

	@Provides
	@Singleton
	@NonNull
	PackageHelper providePackageWrapper(Context context) {
		return new PackageHelper(context);
	}

	@Provides
	@Singleton
	@NonNull
	RemoteConfigurationPersistence provideRemoteConfigurationPersistence(Context context) {
		return new RemoteConfigurationPersistence(context);
	}

	/**
	 * Receives the shared SettingsPersistence singleton, so the timer manager works on the same
	 * instance as every other user of it.
	 */
	@Provides
	@Singleton
	@NonNull
	ConsentOverlayTimerManager providesConsentOverlayTimerManager(SettingsPersistence settingsPersistence) {
		return new ConsentOverlayTimerManager(settingsPersistence);
	}

	/**
	 * The parameter order differs from the constructor's, which takes the context last. The timer
	 * manager and the remote configuration come from the singleton providers above, so the
	 * controller shares those instances.
	 */
	@Provides
	@Singleton
	@NonNull
	ItalyConsentController provideItalyConsentController(Context context, ConsentOverlayTimerManager consentOverlayTimerManager, RemoteConfigurationPersistence remoteConfigurationPersistence) {
		return new ItalyConsentController(consentOverlayTimerManager, remoteConfigurationPersistence, context);
	}

	@Provides
	@NonNull
	ItalyConsentSyncManager provideItalyConsentSyncManager(Context context) {
		return new ItalyConsentSyncManager(context);
	}

	@Provides
	@NonNull
	ItalyConsentInformationManager provideItalyConsentInformationManager(Context context) {
		return new ItalyConsentInformationManager(context);
	}

	/**
	 * The presenter is unscoped, but the RemoteConfigurationPersistence it receives is the shared
	 * singleton.
	 */
	@Provides
	@NonNull
	ItalyTwoStepPresenter provideItalyTwoStepPresenter(Context context, RemoteConfigurationPersistence remoteConfigurationPersistence) {
		return new ItalyTwoStepPresenter(context, remoteConfigurationPersistence);
	}

	@Provides
	@NonNull
	PushNotificationBarManager providePushNotificationBarManager(Context context) {
		return new PushNotificationBarManager(context);
	}

	/**
	 * Singleton with no dependencies; the same PdpTransitionCache instance goes to every injection
	 * point.
	 */
	@Provides
	@Singleton
	@NonNull
	PdpTransitionCache provideThumbnailCache() {
		return new PdpTransitionCache();
	}

	@Provides
	@Singleton
	@NonNull
	UserConfigsManager provideUserConfigsManager(Context context) {
		return new UserConfigsManager(context);
	}

	@Provides
	@Singleton
	@NonNull
	ConfigurationsManager provideConfigurationsManager(Context context) {
		return new ConfigurationsManager(context);
	}
}

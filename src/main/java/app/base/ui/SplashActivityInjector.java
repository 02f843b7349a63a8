/*
 * Static setters that place the splash activity's collaborators into its fields once the activity
 * exists, one field per call. Most of them are use cases and persistence or locale helpers. Method
 * and parameter names often differ from the field written, so go by the parameter type when
 * wiring.
 */
package app.base.ui;

import app.user.UserByEmailUseCase;

import app.shop.ShopApiProvider;

import app.cache.usecase.InvalidateCacheForVersionUseCase;

import de.draveria.android.presentation.activities.SplashActivity;
import de.draveria.domain.user.RefreshUserConfigSingleUseCase;
import de.draveria.domain.user.RefreshUserConfigUseCase;

import app.tracking.usecase.SetupFenlaVelUseCase;

import locale.AppLocaleManager;
import app.sharing.AppInitializer;
import countrycode.CountryCodePersistence;
import app.country.CountryChanger;
import appstate.Preferences;

public final class SplashActivityInjector {
  /**
   * Stores the shop API provider, even though the parameter is called sessionProvider.
   */
  public static void injectSessionProvider(SplashActivity instance,
      ShopApiProvider sessionProvider) {
    instance.shopApiProvider = sessionProvider;
  }

  public static void injectTracker(SplashActivity instance,
      InvalidateCacheForVersionUseCase tracker) {
    instance.invalidateCacheForVersionUseCase = tracker;
  }

  public static void injectConfigStore(SplashActivity instance, AppLocaleManager configStore) {
    instance.appLocaleManager = configStore;
  }

  public static void injectRepository(SplashActivity instance, AppInitializer repository) {
    instance.appInitializer = repository;
  }

  public static void injectAnalytics(SplashActivity instance, CountryCodePersistence analytics) {
    instance.countryCodePersistence = analytics;
  }

  public static void injectNavigator(SplashActivity instance,
      CountryChanger countryChanger) {
    instance.countryChanger = countryChanger;
  }

  /**
   * The parameter called logger is the user-by-email use case.
   */
  public static void injectLogger(SplashActivity instance, UserByEmailUseCase logger) {
    instance.userByEmailUseCase = logger;
  }

  /**
   * This Preferences is the appstate type, not the settings type that MainActivityInjector takes,
   * despite the shared simple name.
   */
  public static void injectAppState(SplashActivity instance, Preferences appState) {
    instance.preferences = appState;
  }

  public static void injectRefreshUserConfigUseCase(SplashActivity instance,
      RefreshUserConfigUseCase refreshUserConfigUseCase) {
    instance.refreshUserConfigUseCase = refreshUserConfigUseCase;
  }

  /**
   * This sits alongside the plain refresh use case set above. The activity receives both and holds
   * them in separate fields.
   */
  public static void injectRefreshUserConfigSingleUseCase(SplashActivity instance,
      RefreshUserConfigSingleUseCase refreshUserConfigSingleUseCase) {
    instance.refreshUserConfigSingleUseCase = refreshUserConfigSingleUseCase;
  }

  public static void injectStartupFlow(SplashActivity instance,
      SetupFenlaVelUseCase setupFenlaVelUseCase) {
    instance.setupFenlaVelUseCase = setupFenlaVelUseCase;
  }
}

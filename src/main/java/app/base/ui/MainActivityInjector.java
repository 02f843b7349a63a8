/*
 * Static setters that place each of the main activity's collaborators into its field after the
 * activity exists, one field per call and in any order.
 */
package app.base.ui;

import de.draveria.android.presentation.activities.MainActivity;
import de.draveria.shared.login.GoogleSmartLockManager;

import app.preferences3.SharedUserPersistence;
import eldaLio.AppTracker;
import settings.Preferences;
import abtesting.AbTestingManager;
import javax.inject.Provider;
import routing.Router;

public final class MainActivityInjector {
  /**
   * The checkout setter with this name also fills a field called appTracker. The web view setter
   * with the same name puts its AppTracker into brazeLogger instead.
   */
  public static void injectSessionProvider(MainActivity instance, AppTracker sessionProvider) {
    instance.appTracker = sessionProvider;
  }

  public static void injectPreferences(MainActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * The parameter is named navigator, but it holds the AbTestingManager, which lands in
   * abTestingManager.
   */
  public static void injectNavigator(MainActivity instance, AbTestingManager navigator) {
    instance.abTestingManager = navigator;
  }

  public static void injectSmartLockManager(MainActivity instance,
      GoogleSmartLockManager smartLockManager) {
    instance.smartLockManager = smartLockManager;
  }

  /**
   * The activity gets the Provider itself, not a Boolean read once at injection time.
   */
  public static void injectLoginStateFlow(MainActivity instance,
      Provider<Boolean> loginStateFlow) {
    instance.loginStateFlow = loginStateFlow;
  }

  /**
   * Despite the method name, this fills sharedUserPersistence rather than a tracker field.
   */
  public static void injectTracker(MainActivity instance,
      SharedUserPersistence sharedUserPersistence) {
    instance.sharedUserPersistence = sharedUserPersistence;
  }

  public static void injectRouter(MainActivity instance, Router router) {
    instance.router = router;
  }
}

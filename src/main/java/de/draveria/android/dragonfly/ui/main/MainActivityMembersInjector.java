package de.draveria.android.dragonfly.ui.main;

import de.draveria.android.dragonfly.ui.base.AppHeaderAppearanceSupport;
import de.draveria.android.dragonfly.ui.navigation.LifecycleAwareNavigator;

import com.google.android.play.core.appupdate.AppUpdateManager;

import app.analytics.store.AnalyticsTracker;

import app.inappmessage.InAppMessageSetup;

import web.filechooser.FileChooserPresenter;

/**
 * Each method assigns by type; parameter names do not match the fields they fill.
 */
public final class MainActivityMembersInjector {

  /**
   * The AnalyticsTracker passed as router ends up in the analytics field.
   */
  public static void injectRouter(MainActivity instance, AnalyticsTracker router) {
    instance.analytics = router;
  }

  public static void injectHeaderAppearance(MainActivity instance,
      AppHeaderAppearanceSupport headerAppearance) {
    instance.appHeaderAppearanceSupport = headerAppearance;
  }

  /**
   * The AppUpdateManager passed as settings is stored in appUpdateManager.
   */
  public static void injectSettings(MainActivity instance, AppUpdateManager settings) {
    instance.appUpdateManager = settings;
  }

  /**
   * The InAppMessageSetup passed as analytics is stored in the in-app messaging field, not in
   * analytics.
   */
  public static void injectAnalytics(MainActivity instance, InAppMessageSetup analytics) {
    instance.brazeManager = analytics;
  }

  public static void injectNavigator(MainActivity instance, LifecycleAwareNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventSource(MainActivity instance, FileChooserPresenter eventSource) {
    // The FileChooserPresenter passed as eventSource is stored in navigatorBridge.
    instance.navigatorBridge = eventSource;
  }
}

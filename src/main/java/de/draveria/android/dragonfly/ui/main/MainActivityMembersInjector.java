package de.draveria.android.dragonfly.ui.main;

import de.draveria.android.dragonfly.ui.base.AppHeaderAppearanceSupport;
import de.draveria.android.dragonfly.ui.navigation.LifecycleAwareNavigator;

import com.google.android.play.core.appupdate.AppUpdateManager;

import app.analytics.store.AnalyticsTracker;

import app.inappmessage.InAppMessageSetup;

import web.filechooser.FileChooserPresenter;

/**
 * Each method assigns by type; some method names do not match the fields they fill.
 */
public final class MainActivityMembersInjector {

  /**
   * The AnalyticsTracker passed to injectRouter ends up in the analytics field.
   */
  public static void injectRouter(MainActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectHeaderAppearance(MainActivity instance,
      AppHeaderAppearanceSupport headerAppearance) {
    instance.appHeaderAppearanceSupport = headerAppearance;
  }

  /**
   * The AppUpdateManager passed to injectSettings is stored in appUpdateManager.
   */
  public static void injectSettings(MainActivity instance, AppUpdateManager appUpdateManager) {
    instance.appUpdateManager = appUpdateManager;
  }

  /**
   * The InAppMessageSetup passed to injectAnalytics is stored in the in-app messaging field, not in
   * analytics.
   */
  public static void injectAnalytics(MainActivity instance, InAppMessageSetup brazeManager) {
    instance.brazeManager = brazeManager;
  }

  public static void injectNavigator(MainActivity instance, LifecycleAwareNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventSource(MainActivity instance, FileChooserPresenter navigatorBridge) {
    // The FileChooserPresenter passed to injectEventSource is stored in navigatorBridge.
    instance.navigatorBridge = navigatorBridge;
  }
}

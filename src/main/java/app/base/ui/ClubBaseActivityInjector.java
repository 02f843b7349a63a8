package app.base.ui;

import de.draveria.android.presentation.activities.ClubBaseActivity;

import abtesting.AbTestingManager;

import analytics.club.AnalyticsTracker;

import app.links.ClubUrlChecker;

import forms.LoginForm;

import app.featuretoggle.FeatureToggle;

import host.HostResolver;

import user.session.UserSession;

import bundle.BundleFactory;

import messaging.MessageBus;

import app.sharing.LoginPromptState;

import app.cart2.UrlBuilder;

import analytics3.AdjustTracker;

/**
 * Static setters for ClubBaseActivity. Each stores its argument unchecked, and the method name is
 * not the field name: injectPreferences fills analyticsTracker, and injectLogger fills
 * hostResolver.
 */
public final class ClubBaseActivityInjector {
  public static void injectNavigator(ClubBaseActivity instance, AbTestingManager navigator) {
    instance.abTestingManager = navigator;
  }

  public static void injectPreferences(ClubBaseActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * Stores the SecondarySubcomponentImpl object itself in the activity, despite the method name
   * injectClubViewModel.
   */
  public static void injectClubViewModel(ClubBaseActivity instance,
      SecondarySubcomponentImpl secondarySubcomponent) {
    instance.secondarySubcomponent = secondarySubcomponent;
  }

  public static void injectTracker(ClubBaseActivity instance, ClubUrlChecker tracker) {
    instance.clubUrlChecker = tracker;
  }

  public static void injectAnalytics(ClubBaseActivity instance, LoginForm analytics) {
    instance.loginForm = analytics;
  }

  public static void injectSessionProvider(ClubBaseActivity instance,
      FeatureToggle sessionProvider) {
    instance.featureToggle = sessionProvider;
  }

  public static void injectLogger(ClubBaseActivity instance, HostResolver logger) {
    instance.hostResolver = logger;
  }

  public static void injectConfigStore(ClubBaseActivity instance, UserSession configStore) {
    instance.userSession = configStore;
  }

  public static void injectCartStore(ClubBaseActivity instance, BundleFactory cartStore) {
    instance.bundleFactory = cartStore;
  }

  public static void injectMessageBus(ClubBaseActivity instance,
      MessageBus messageBus) {
    instance.messageBus = messageBus;
  }

  /**
   * LoginPromptState is also handed to TimeMachineActivity through its own injector.
   */
  public static void injectRepository(ClubBaseActivity instance, LoginPromptState repository) {
    instance.loginPromptState = repository;
  }

  public static void injectErrorHandler(ClubBaseActivity instance, UrlBuilder errorHandler) {
    instance.urlBuilder = errorHandler;
  }

  public static void injectImageLoader(ClubBaseActivity instance, AdjustTracker imageLoader) {
    instance.adjustTracker = imageLoader;
  }
}

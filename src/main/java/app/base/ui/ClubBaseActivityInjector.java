/*
 * Static setters that assign collaborators directly into the fields of an already created club
 * base activity. Each call writes exactly one field and touches nothing else, so the calls can run
 * in any order. The method names do not follow the fields they write. The parameter type is the
 * reliable guide to which field each one fills.
 */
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

public final class ClubBaseActivityInjector {
  public static void injectNavigator(ClubBaseActivity instance, AbTestingManager abTestingManager) {
    instance.abTestingManager = abTestingManager;
  }

  public static void injectPreferences(ClubBaseActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * The subcomponent type lives in this same package, which is why it needs no import. The object
   * itself is stored, not anything built from it.
   */
  public static void injectClubViewModel(ClubBaseActivity instance,
      SecondarySubcomponentImpl secondarySubcomponent) {
    instance.secondarySubcomponent = secondarySubcomponent;
  }

  public static void injectTracker(ClubBaseActivity instance, ClubUrlChecker clubUrlChecker) {
    instance.clubUrlChecker = clubUrlChecker;
  }

  public static void injectAnalytics(ClubBaseActivity instance, LoginForm loginForm) {
    instance.loginForm = loginForm;
  }

  /**
   * Writes the feature toggle. The setters of the same name in the other injectors write different
   * types, so this name says nothing about the field.
   */
  public static void injectSessionProvider(ClubBaseActivity instance,
      FeatureToggle featureToggle) {
    instance.featureToggle = featureToggle;
  }

  public static void injectLogger(ClubBaseActivity instance, HostResolver hostResolver) {
    instance.hostResolver = hostResolver;
  }

  public static void injectConfigStore(ClubBaseActivity instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectCartStore(ClubBaseActivity instance, BundleFactory bundleFactory) {
    instance.bundleFactory = bundleFactory;
  }

  public static void injectMessageBus(ClubBaseActivity instance,
      MessageBus messageBus) {
    instance.messageBus = messageBus;
  }

  public static void injectRepository(ClubBaseActivity instance, LoginPromptState loginPromptState) {
    instance.loginPromptState = loginPromptState;
  }

  public static void injectErrorHandler(ClubBaseActivity instance, UrlBuilder urlBuilder) {
    instance.urlBuilder = urlBuilder;
  }

  /**
   * Stores the Adjust tracker rather than an image loader. Like every setter here, it overwrites
   * any value the field already held.
   */
  public static void injectImageLoader(ClubBaseActivity instance, AdjustTracker adjustTracker) {
    instance.adjustTracker = adjustTracker;
  }
}

/*
 * Static setters that fill the web view activity's tracking, Braze use case, login and sharing
 * fields. None of the method names matches the field it writes, so the parameter type shows the
 * target.
 */
package app.base.ui;

import app.braze.SetBrazeLoginDateUseCase;
import app.braze.ChangeBrazeUserUseCase;

import de.draveria.android.presentation.activities.WebViewActivity;

import login.LoginViewModel;

import eldaLio.AppTracker;

import app.sharing.ShareHandler;

public final class WebViewActivityInjector {
  public static void injectSessionProvider(WebViewActivity instance,
      AppTracker sessionProvider) {
    // The AppTracker goes into brazeLogger here, while the checkout and main activity setters of
    // the same name put it in appTracker.
    instance.brazeLogger = sessionProvider;
  }

  public static void injectUrlResolver(WebViewActivity instance,
      ChangeBrazeUserUseCase changeBrazeUserUseCase) {
    instance.changeBrazeUserUseCase = changeBrazeUserUseCase;
  }

  public static void injectCookieStore(WebViewActivity instance, LoginViewModel cookieStore) {
    instance.loginViewModel = cookieStore;
  }

  public static void injectJsBridge(WebViewActivity instance,
      SetBrazeLoginDateUseCase setBrazeLoginDateUseCase) {
    instance.setBrazeLoginDateUseCase = setBrazeLoginDateUseCase;
  }

  public static void injectRepository(WebViewActivity instance, ShareHandler repository) {
    instance.sharingManager = repository;
  }
}

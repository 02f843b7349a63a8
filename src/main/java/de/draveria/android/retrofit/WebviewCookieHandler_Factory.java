package de.draveria.android.retrofit;

import android.webkit.CookieManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() wraps whatever CookieManager the provider returns in a new WebviewCookieHandler. The
 * handler itself is not cached here.
 */
public final class WebviewCookieHandler_Factory implements Factory<WebviewCookieHandler> {
  private final Provider<CookieManager> cookieManagerProvider;

  public WebviewCookieHandler_Factory(Provider<CookieManager> cookieManagerProvider) {
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public WebviewCookieHandler get() {
    return newInstance(cookieManagerProvider.get());
  }

  public static WebviewCookieHandler_Factory create(
      Provider<CookieManager> cookieManagerProvider) {
    return new WebviewCookieHandler_Factory(cookieManagerProvider);
  }

  public static WebviewCookieHandler newInstance(CookieManager cookieManager) {
    return new WebviewCookieHandler(cookieManager);
  }
}

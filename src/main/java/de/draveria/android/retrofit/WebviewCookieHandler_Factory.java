package de.draveria.android.retrofit;

import webview.WebViewProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() wraps whatever WebViewProvider the provider returns in a new WebviewCookieHandler. The
 * handler itself is not cached here.
 */
public final class WebviewCookieHandler_Factory implements Factory<WebviewCookieHandler> {
  private final Provider<WebViewProvider> cookieManagerProvider;

  public WebviewCookieHandler_Factory(Provider<WebViewProvider> cookieManagerProvider) {
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public WebviewCookieHandler get() {
    return newInstance(cookieManagerProvider.get());
  }

  public static WebviewCookieHandler_Factory create(
      Provider<WebViewProvider> cookieManagerProvider) {
    return new WebviewCookieHandler_Factory(cookieManagerProvider);
  }

  public static WebviewCookieHandler newInstance(WebViewProvider cookieManager) {
    return new WebviewCookieHandler(cookieManager);
  }
}

/*
 * Builds the caching OkHttpClient for Dagger from a Context, three interceptors, a WebView cookie
 * handler and a cache switch. get() resolves the first five providers and forwards them, together
 * with the unresolved cache provider, to provideOkhttpClient. That method delegates to
 * ClubApiModule.createCachingClient and rejects a null result. Unlike the argument-free client
 * factories, create() returns a new factory for each call.
 */
package de.draveria.android.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.android.data.retrofit.interceptor.AuthInterceptor;
import de.draveria.android.data.retrofit.interceptor.ParamsInterceptor;
import de.draveria.android.data.retrofit.interceptor.RequestVerificationInterceptor;
import de.draveria.android.retrofit.WebviewCookieHandler;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ClubApiModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  private final Provider<ParamsInterceptor> paramsInterceptorProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<WebviewCookieHandler> webviewCookieHandlerProvider;

  private final Provider<RequestVerificationInterceptor> requestVerificationInterceptorProvider;

  /**
   * Kept as a Provider and never resolved in this file. ClubApiModule.createCachingClient receives
   * the Provider itself, so when and how often the Boolean is read is up to that method.
   */
  private final Provider<Boolean> cacheEnabledProvider;

  public ClubApiModule_ProvideOkhttpClientFactory(Provider<Context> contextProvider,
      Provider<ParamsInterceptor> paramsInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<WebviewCookieHandler> webviewCookieHandlerProvider,
      Provider<RequestVerificationInterceptor> requestVerificationInterceptorProvider,
      Provider<Boolean> cacheEnabledProvider) {
    this.contextProvider = contextProvider;
    this.paramsInterceptorProvider = paramsInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.webviewCookieHandlerProvider = webviewCookieHandlerProvider;
    this.requestVerificationInterceptorProvider = requestVerificationInterceptorProvider;
    this.cacheEnabledProvider = cacheEnabledProvider;
  }

  @Override
  public OkHttpClient get() {
    // Five providers are resolved here, left to right. cacheEnabledProvider is passed as it is, so
    // the cache flag's value is not fixed at this point.
    return provideOkhttpClient(contextProvider.get(), paramsInterceptorProvider.get(), authInterceptorProvider.get(), webviewCookieHandlerProvider.get(), requestVerificationInterceptorProvider.get(), cacheEnabledProvider);
  }

  public static ClubApiModule_ProvideOkhttpClientFactory create(
      Provider<Context> contextProvider, Provider<ParamsInterceptor> paramsInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<WebviewCookieHandler> webviewCookieHandlerProvider,
      Provider<RequestVerificationInterceptor> requestVerificationInterceptorProvider,
      Provider<Boolean> cacheEnabledProvider) {
    return new ClubApiModule_ProvideOkhttpClientFactory(contextProvider, paramsInterceptorProvider, authInterceptorProvider, webviewCookieHandlerProvider, requestVerificationInterceptorProvider, cacheEnabledProvider);
  }

  /**
   * Static so callers holding ready objects can build the client without a factory; the cache
   * switch still has to be supplied as a Provider, not a plain boolean.
   */
  public static OkHttpClient provideOkhttpClient(Context context,
      ParamsInterceptor paramsInterceptor, AuthInterceptor authInterceptor,
      WebviewCookieHandler webViewCookieHandler,
      RequestVerificationInterceptor requestVerificationInterceptor,
      Provider<Boolean> cacheEnabled) {
    OkHttpClient client = ClubApiModule.createCachingClient(context, paramsInterceptor, authInterceptor, webViewCookieHandler, requestVerificationInterceptor, cacheEnabled);
    // A null client from the module becomes an exception here, before it can reach any class that
    // injects OkHttpClient.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}

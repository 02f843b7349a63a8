/*
 * Builds the API OkHttpClient from a Context, three interceptors and a WebviewCookieHandler taken
 * from their providers. These go to ClubAppModule.createApiClient together with the
 * certificate-pinning flag provider. get() resolves those dependencies on every call, and the
 * static provideOkhttpClient holds the null check so the component can call it directly. A null
 * client from createApiClient ends in a NullPointerException instead of reaching injection sites.
 */
package de.draveria.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.android.data.retrofit.interceptor.AuthInterceptor;
import de.draveria.android.data.retrofit.interceptor.ParamsInterceptor;
import de.draveria.android.data.retrofit.interceptor.RequestVerificationInterceptor;
import de.draveria.android.retrofit.WebviewCookieHandler;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ClubAppModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  private final Provider<ParamsInterceptor> paramsInterceptorProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<WebviewCookieHandler> webviewCookieHandlerProvider;

  private final Provider<RequestVerificationInterceptor> requestVerificationInterceptorProvider;

  /**
   * Kept as a Provider and never resolved in this class. It is forwarded unevaluated, so
   * createApiClient decides whether and when the Boolean is read.
   */
  private final Provider<Boolean> certPinEnabledProvider;

  /**
   * Only stores the six providers; none of them is called until get().
   */
  public ClubAppModule_ProvideOkhttpClientFactory(
      Provider<Context> contextProvider,
      Provider<ParamsInterceptor> paramsInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<WebviewCookieHandler> webviewCookieHandlerProvider,
      Provider<RequestVerificationInterceptor> requestVerificationInterceptorProvider,
      Provider<Boolean> certPinEnabledProvider) {
    this.contextProvider = contextProvider;
    this.paramsInterceptorProvider = paramsInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.webviewCookieHandlerProvider = webviewCookieHandlerProvider;
    this.requestVerificationInterceptorProvider = requestVerificationInterceptorProvider;
    this.certPinEnabledProvider = certPinEnabledProvider;
  }

  @Override
  public OkHttpClient get() {
    // Dependencies are resolved left to right: context, params interceptor, auth interceptor,
    // cookie handler, then verification interceptor. An exception from any of these providers
    // stops the call before createApiClient runs. certPinEnabledProvider is passed on as it is,
    // unlike the others.
    return provideOkhttpClient(contextProvider.get(), paramsInterceptorProvider.get(), authInterceptorProvider.get(), webviewCookieHandlerProvider.get(), requestVerificationInterceptorProvider.get(), certPinEnabledProvider);
  }

  public static ClubAppModule_ProvideOkhttpClientFactory create(
      Provider<Context> contextProvider,
      Provider<ParamsInterceptor> paramsInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<WebviewCookieHandler> webviewCookieHandlerProvider,
      Provider<RequestVerificationInterceptor> requestVerificationInterceptorProvider,
      Provider<Boolean> certPinEnabledProvider) {
    return new ClubAppModule_ProvideOkhttpClientFactory(contextProvider, paramsInterceptorProvider, authInterceptorProvider, webviewCookieHandlerProvider, requestVerificationInterceptorProvider, certPinEnabledProvider);
  }

  /**
   * Unlike the other parameters, certPinEnabled arrives as a Provider<Boolean>, so a caller
   * invoking this method directly must wrap the flag in a Provider.
   */
  public static OkHttpClient provideOkhttpClient(Context context,
      ParamsInterceptor paramsInterceptor, AuthInterceptor authInterceptor,
      WebviewCookieHandler webviewCookieHandler,
      RequestVerificationInterceptor requestVerificationInterceptor,
      Provider<Boolean> certPinEnabled) {
    OkHttpClient okHttpClient = ClubAppModule.createApiClient(context, paramsInterceptor, authInterceptor, webviewCookieHandler, requestVerificationInterceptor, certPinEnabled);
    Preconditions.checkNotNull(okHttpClient, "Cannot return null from a non-@Nullable @Provides method");
    return okHttpClient;
  }
}

/*
 * Creates WwCountryHandler objects from five providers: an Android Context, ApiClient,
 * ConfigurationsManager, LocaleManager and SetBrazeCountryUseCase. The factory only stores the
 * providers. get() resolves each one at call time, in constructor order, and forwards the values
 * to newInstance, which calls the handler constructor. create() gives a static way to build the
 * factory itself. Each get() call produces a new handler; whether its dependencies are shared
 * depends on what the providers return.
 */
package de.draveria.android.domain.deeplinking;

import android.content.Context;

import dagger.internal.Factory;

import de.draveria.android.data.retrofit.ApiClient;
import de.draveria.android.domain.ConfigurationsManager;
import app.braze.SetBrazeCountryUseCase;
import locale.LocaleManager;

import javax.inject.Provider;

public final class WwCountryHandler_Factory implements Factory<WwCountryHandler> {
  /**
   * The Context arrives through a provider like the other dependencies, so which Context the
   * handler receives is decided by the injection setup, not here.
   */
  private final Provider<Context> contextProvider;
  private final Provider<ApiClient> apiClientProvider;
  private final Provider<ConfigurationsManager> configurationsManagerProvider;
  private final Provider<LocaleManager> localeManagerProvider;
  private final Provider<SetBrazeCountryUseCase> setBrazeCountryUseCaseProvider;

  public WwCountryHandler_Factory(Provider<Context> contextProvider, Provider<ApiClient> apiClientProvider,
      Provider<ConfigurationsManager> configurationsManagerProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<SetBrazeCountryUseCase> setBrazeCountryUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.apiClientProvider = apiClientProvider;
    this.configurationsManagerProvider = configurationsManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.setBrazeCountryUseCaseProvider = setBrazeCountryUseCaseProvider;
  }

  @Override
  public WwCountryHandler get() {
    return newInstance(contextProvider.get(), apiClientProvider.get(), configurationsManagerProvider.get(), localeManagerProvider.get(), setBrazeCountryUseCaseProvider.get());
  }

  public static WwCountryHandler_Factory create(Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider, Provider<ConfigurationsManager> configurationsManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<SetBrazeCountryUseCase> setBrazeCountryUseCaseProvider) {
    return new WwCountryHandler_Factory(contextProvider, apiClientProvider, configurationsManagerProvider,
        localeManagerProvider, setBrazeCountryUseCaseProvider);
  }

  public static WwCountryHandler newInstance(Context context, ApiClient apiClient,
      ConfigurationsManager configurationsManager, LocaleManager localeManager,
      SetBrazeCountryUseCase setBrazeCountryUseCase) {
    return new WwCountryHandler(context, apiClient, configurationsManager, localeManager, setBrazeCountryUseCase);
  }
}

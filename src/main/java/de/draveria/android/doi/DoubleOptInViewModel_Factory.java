/*
 * Creates DoubleOptInViewModel objects from six dependency providers held in final fields. get()
 * pulls one value from each provider in this order: reducer, logout, resend email, change email,
 * analytics, then settings. It hands them to newInstance, which calls the view model constructor
 * with the same order. create() wraps this factory's constructor as a static entry point. Nothing
 * is cached: each get() call resolves the providers again and returns a new view model.
 */
package de.draveria.android.doi;

import dagger.internal.Factory;

import de.draveria.domain.analytics.Analytics;
import de.draveria.domain.doi.ChangeEmailUseCase;
import de.draveria.domain.doi.DoubleOptInReducer;
import de.draveria.domain.doi.ResendDoubleOptInEmailUseCase;
import de.draveria.domain.login.LogoutUseCase;
import app.preferences3.AppSettings;

import javax.inject.Provider;

public final class DoubleOptInViewModel_Factory implements Factory<DoubleOptInViewModel> {
  private final Provider<DoubleOptInReducer> reducerProvider;
  private final Provider<LogoutUseCase> logoutUseCaseProvider;
  private final Provider<ResendDoubleOptInEmailUseCase> resendDoubleOptInEmailUseCaseProvider;
  private final Provider<ChangeEmailUseCase> changeEmailUseCaseProvider;
  private final Provider<Analytics> analyticsProvider;
  /**
   * The AppSettings provider is stored as preferencesProvider and passed as the constructor's
   * preferences argument, so the two names refer to one dependency.
   */
  private final Provider<AppSettings> preferencesProvider;

  public DoubleOptInViewModel_Factory(Provider<DoubleOptInReducer> reducerProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<ResendDoubleOptInEmailUseCase> resendDoubleOptInEmailUseCaseProvider,
      Provider<ChangeEmailUseCase> changeEmailUseCaseProvider, Provider<Analytics> analyticsProvider,
      Provider<AppSettings> preferencesProvider) {
    this.reducerProvider = reducerProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.resendDoubleOptInEmailUseCaseProvider = resendDoubleOptInEmailUseCaseProvider;
    this.changeEmailUseCaseProvider = changeEmailUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DoubleOptInViewModel get() {
    // The argument order is the only link between each provider and its constructor parameter.
    // Because every parameter has a distinct type, a wrong order fails to compile rather than
    // passing the wrong object.
    return newInstance(reducerProvider.get(), logoutUseCaseProvider.get(), resendDoubleOptInEmailUseCaseProvider.get(), changeEmailUseCaseProvider.get(), analyticsProvider.get(), preferencesProvider.get());
  }

  public static DoubleOptInViewModel_Factory create(Provider<DoubleOptInReducer> reducerProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<ResendDoubleOptInEmailUseCase> resendDoubleOptInEmailUseCaseProvider,
      Provider<ChangeEmailUseCase> changeEmailUseCaseProvider, Provider<Analytics> analyticsProvider,
      Provider<AppSettings> preferencesProvider) {
    return new DoubleOptInViewModel_Factory(reducerProvider, logoutUseCaseProvider,
        resendDoubleOptInEmailUseCaseProvider, changeEmailUseCaseProvider, analyticsProvider, preferencesProvider);
  }

  public static DoubleOptInViewModel newInstance(DoubleOptInReducer reducer, LogoutUseCase logoutUseCase,
      ResendDoubleOptInEmailUseCase resendDoubleOptInEmailUseCase, ChangeEmailUseCase changeEmailUseCase,
      Analytics analytics, AppSettings preferences) {
    return new DoubleOptInViewModel(reducer, logoutUseCase, resendDoubleOptInEmailUseCase, changeEmailUseCase,
        analytics, preferences);
  }
}

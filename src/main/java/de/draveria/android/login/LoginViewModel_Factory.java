/*
 * Dagger factory that builds a LoginViewModel from thirteen injected dependencies. These include a
 * reducer, a form validator, settings persistence, analytics and a set of login and messaging use
 * cases. The constructor and create only keep providers. Each get() asks every provider for a
 * value and hands all thirteen to newInstance in constructor-argument order, so every call
 * produces a new view model. Whether those dependencies are shared across view models is decided
 * by the providers, not by this class.
 */
package de.draveria.android.login;

import dagger.internal.Factory;

import de.draveria.android.data.persistence.SettingsPersistence;
import de.draveria.domain.analytics.Analytics;
import de.draveria.domain.braze.BrazeLogger;
import de.draveria.domain.login.CheckIfFacebookUserUseCase;
import de.draveria.domain.login.ConfirmNewsletterConsentUseCase;
import de.draveria.domain.login.GetPartiallyLoggedInUserEmailUseCase;
import de.draveria.domain.login.GetUserInfoUseCase;
import de.draveria.domain.login.LoginReducer;
import de.draveria.domain.login.LoginUserUseCase;
import de.draveria.domain.login.LoginWithMagicLinkUseCase;
import de.draveria.domain.validation.FormValidator;
import app.braze.ChangeBrazeUserUseCase;
import app.braze.SetBrazeLoginDateUseCase;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Every field stores a provider rather than a resolved value, so no dependency is created until
   * a view model is requested.
   */
  private final Provider<LoginReducer> loginReducerProvider;

  private final Provider<FormValidator> formValidatorProvider;

  private final Provider<SettingsPersistence> settingsPersistenceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<BrazeLogger> brazeLoggerProvider;

  private final Provider<LoginWithMagicLinkUseCase> loginWithMagicLinkUseCaseProvider;

  private final Provider<LoginUserUseCase> loginUserUseCaseProvider;

  private final Provider<ConfirmNewsletterConsentUseCase> confirmNewsletterConsentUseCaseProvider;

  private final Provider<GetPartiallyLoggedInUserEmailUseCase> getPartiallyLoggedInUserEmailUseCaseProvider;

  private final Provider<CheckIfFacebookUserUseCase> checkIfFacebookUserUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<ChangeBrazeUserUseCase> changeBrazeUserUseCaseProvider;

  private final Provider<SetBrazeLoginDateUseCase> setBrazeLoginDateUseCaseProvider;

  /**
   * Takes the providers in the same order as the view model's constructor parameters and only
   * stores them; nothing is resolved here.
   */
  public LoginViewModel_Factory(Provider<LoginReducer> loginReducerProvider,
      Provider<FormValidator> formValidatorProvider,
      Provider<SettingsPersistence> settingsPersistenceProvider,
      Provider<Analytics> analyticsProvider, Provider<BrazeLogger> brazeLoggerProvider,
      Provider<LoginWithMagicLinkUseCase> loginWithMagicLinkUseCaseProvider,
      Provider<LoginUserUseCase> loginUserUseCaseProvider,
      Provider<ConfirmNewsletterConsentUseCase> confirmNewsletterConsentUseCaseProvider,
      Provider<GetPartiallyLoggedInUserEmailUseCase> getPartiallyLoggedInUserEmailUseCaseProvider,
      Provider<CheckIfFacebookUserUseCase> checkIfFacebookUserUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<ChangeBrazeUserUseCase> changeBrazeUserUseCaseProvider,
      Provider<SetBrazeLoginDateUseCase> setBrazeLoginDateUseCaseProvider) {
    this.loginReducerProvider = loginReducerProvider;
    this.formValidatorProvider = formValidatorProvider;
    this.settingsPersistenceProvider = settingsPersistenceProvider;
    this.analyticsProvider = analyticsProvider;
    this.brazeLoggerProvider = brazeLoggerProvider;
    this.loginWithMagicLinkUseCaseProvider = loginWithMagicLinkUseCaseProvider;
    this.loginUserUseCaseProvider = loginUserUseCaseProvider;
    this.confirmNewsletterConsentUseCaseProvider = confirmNewsletterConsentUseCaseProvider;
    this.getPartiallyLoggedInUserEmailUseCaseProvider = getPartiallyLoggedInUserEmailUseCaseProvider;
    this.checkIfFacebookUserUseCaseProvider = checkIfFacebookUserUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.changeBrazeUserUseCaseProvider = changeBrazeUserUseCaseProvider;
    this.setBrazeLoginDateUseCaseProvider = setBrazeLoginDateUseCaseProvider;
  }

  @Override
  public LoginViewModel get() {
    // All thirteen providers are called in one expression, left to right, matching newInstance's
    // parameter order. An exception from any provider propagates out of get(), and the later
    // providers are never called.
    return newInstance(loginReducerProvider.get(), formValidatorProvider.get(), settingsPersistenceProvider.get(), analyticsProvider.get(), brazeLoggerProvider.get(), loginWithMagicLinkUseCaseProvider.get(), loginUserUseCaseProvider.get(), confirmNewsletterConsentUseCaseProvider.get(), getPartiallyLoggedInUserEmailUseCaseProvider.get(), checkIfFacebookUserUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), changeBrazeUserUseCaseProvider.get(), setBrazeLoginDateUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a new factory without resolving any of them.
   * Its parameter order is the same as the constructor's.
   */
  public static LoginViewModel_Factory create(Provider<LoginReducer> loginReducerProvider,
      Provider<FormValidator> formValidatorProvider,
      Provider<SettingsPersistence> settingsPersistenceProvider,
      Provider<Analytics> analyticsProvider, Provider<BrazeLogger> brazeLoggerProvider,
      Provider<LoginWithMagicLinkUseCase> loginWithMagicLinkUseCaseProvider,
      Provider<LoginUserUseCase> loginUserUseCaseProvider,
      Provider<ConfirmNewsletterConsentUseCase> confirmNewsletterConsentUseCaseProvider,
      Provider<GetPartiallyLoggedInUserEmailUseCase> getPartiallyLoggedInUserEmailUseCaseProvider,
      Provider<CheckIfFacebookUserUseCase> checkIfFacebookUserUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<ChangeBrazeUserUseCase> changeBrazeUserUseCaseProvider,
      Provider<SetBrazeLoginDateUseCase> setBrazeLoginDateUseCaseProvider) {
    // Forwards each provider unchanged to the matching constructor parameter. Since the types
    // differ, a swapped pair would fail to compile.
    return new LoginViewModel_Factory(loginReducerProvider, formValidatorProvider, settingsPersistenceProvider, analyticsProvider, brazeLoggerProvider, loginWithMagicLinkUseCaseProvider, loginUserUseCaseProvider, confirmNewsletterConsentUseCaseProvider, getPartiallyLoggedInUserEmailUseCaseProvider, checkIfFacebookUserUseCaseProvider, getUserInfoUseCaseProvider, changeBrazeUserUseCaseProvider, setBrazeLoginDateUseCaseProvider);
  }

  /**
   * Builds a LoginViewModel from dependencies that are already resolved, bypassing the providers.
   * get() delegates here, so both paths construct the view model identically.
   */
  public static LoginViewModel newInstance(LoginReducer loginReducer, FormValidator formValidator,
      SettingsPersistence settingsPersistence, Analytics analytics, BrazeLogger brazeLogger,
      LoginWithMagicLinkUseCase loginWithMagicLinkUseCase,
      LoginUserUseCase loginUserUseCase,
      ConfirmNewsletterConsentUseCase confirmNewsletterConsentUseCase,
      GetPartiallyLoggedInUserEmailUseCase getPartiallyLoggedInUserEmailUseCase,
      CheckIfFacebookUserUseCase checkIfFacebookUserUseCase,
      GetUserInfoUseCase getUserInfoUseCase, ChangeBrazeUserUseCase changeBrazeUserUseCase,
      SetBrazeLoginDateUseCase setBrazeLoginDateUseCase) {
    // Argument order mirrors the LoginViewModel constructor. Adding or reordering a dependency
    // there requires matching changes here, in get(), in create and in the constructor.
    return new LoginViewModel(loginReducer, formValidator, settingsPersistence, analytics, brazeLogger, loginWithMagicLinkUseCase, loginUserUseCase, confirmNewsletterConsentUseCase, getPartiallyLoggedInUserEmailUseCase, checkIfFacebookUserUseCase, getUserInfoUseCase, changeBrazeUserUseCase, setBrazeLoginDateUseCase);
  }
}

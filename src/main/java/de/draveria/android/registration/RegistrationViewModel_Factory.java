/*
 * Supplies RegistrationViewModel instances to the injection graph. The factory stores nine
 * providers, one for each constructor argument of the view model. get() resolves every provider
 * once and passes the results, in a fixed order, to newInstance, which calls the view model
 * constructor. create() mirrors the constructor so callers can build the factory without new.
 * newInstance() lets code that already holds the dependencies skip the providers entirely.
 */
package de.draveria.android.registration;

import dagger.internal.Factory;

import de.draveria.android.data.persistence.SettingsPersistence;
import de.draveria.domain.analytics.Analytics;
import de.draveria.domain.braze.BrazeLogger;
import de.draveria.domain.registration.RegisterUserUseCase;
import de.draveria.domain.registration.RegistrationReducer;
import de.draveria.domain.validation.FormValidator;
import app.braze.ChangeBrazeUserUseCase;
import app.braze.SetBrazeLoginDateUseCase;

import javax.inject.Provider;

public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  /**
   * Providers are held rather than their values, so nothing is resolved until get() runs.
   */
  private final Provider<RegistrationReducer> registrationReducerProvider;

  private final Provider<FormValidator> formValidatorProvider;

  private final Provider<SettingsPersistence> settingsPersistenceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<BrazeLogger> brazeLoggerProvider;

  private final Provider<GetTermsAndConditionsTypeUseCase> getTermsAndConditionsTypeUseCaseProvider;

  private final Provider<RegisterUserUseCase> registerUserUseCaseProvider;

  private final Provider<SetBrazeLoginDateUseCase> setBrazeLoginDateUseCaseProvider;

  private final Provider<ChangeBrazeUserUseCase> changeBrazeUserUseCaseProvider;

  /**
   * Only stores references and calls no provider here, so creating every dependency is deferred
   * until get() is called.
   */
  public RegistrationViewModel_Factory(
      Provider<RegistrationReducer> registrationReducerProvider,
      Provider<FormValidator> formValidatorProvider,
      Provider<SettingsPersistence> settingsPersistenceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BrazeLogger> brazeLoggerProvider,
      Provider<GetTermsAndConditionsTypeUseCase> getTermsAndConditionsTypeUseCaseProvider,
      Provider<RegisterUserUseCase> registerUserUseCaseProvider,
      Provider<SetBrazeLoginDateUseCase> setBrazeLoginDateUseCaseProvider,
      Provider<ChangeBrazeUserUseCase> changeBrazeUserUseCaseProvider) {
    this.registrationReducerProvider = registrationReducerProvider;
    this.formValidatorProvider = formValidatorProvider;
    this.settingsPersistenceProvider = settingsPersistenceProvider;
    this.analyticsProvider = analyticsProvider;
    this.brazeLoggerProvider = brazeLoggerProvider;
    this.getTermsAndConditionsTypeUseCaseProvider = getTermsAndConditionsTypeUseCaseProvider;
    this.registerUserUseCaseProvider = registerUserUseCaseProvider;
    this.setBrazeLoginDateUseCaseProvider = setBrazeLoginDateUseCaseProvider;
    this.changeBrazeUserUseCaseProvider = changeBrazeUserUseCaseProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order. If
    // one throws, the later ones are never called and no view model is built. Each successful call
    // constructs a new RegistrationViewModel.
    return newInstance(registrationReducerProvider.get(), formValidatorProvider.get(), settingsPersistenceProvider.get(), analyticsProvider.get(), brazeLoggerProvider.get(), getTermsAndConditionsTypeUseCaseProvider.get(), registerUserUseCaseProvider.get(), setBrazeLoginDateUseCaseProvider.get(), changeBrazeUserUseCaseProvider.get());
  }

  /**
   * Takes the same nine providers in the same order as the constructor and forwards them
   * unchanged.
   */
  public static RegistrationViewModel_Factory create(
      Provider<RegistrationReducer> registrationReducerProvider,
      Provider<FormValidator> formValidatorProvider,
      Provider<SettingsPersistence> settingsPersistenceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BrazeLogger> brazeLoggerProvider,
      Provider<GetTermsAndConditionsTypeUseCase> getTermsAndConditionsTypeUseCaseProvider,
      Provider<RegisterUserUseCase> registerUserUseCaseProvider,
      Provider<SetBrazeLoginDateUseCase> setBrazeLoginDateUseCaseProvider,
      Provider<ChangeBrazeUserUseCase> changeBrazeUserUseCaseProvider) {
    return new RegistrationViewModel_Factory(registrationReducerProvider, formValidatorProvider, settingsPersistenceProvider, analyticsProvider, brazeLoggerProvider, getTermsAndConditionsTypeUseCaseProvider, registerUserUseCaseProvider, setBrazeLoginDateUseCaseProvider, changeBrazeUserUseCaseProvider);
  }

  /**
   * The parameter order must match the RegistrationViewModel constructor, because the arguments
   * are passed positionally. Adding or removing a dependency means changing this signature, the
   * fields, the constructor, create() and get() together.
   */
  public static RegistrationViewModel newInstance(RegistrationReducer registrationReducer,
      FormValidator formValidator, SettingsPersistence settingsPersistence, Analytics analytics,
      BrazeLogger brazeLogger,
      GetTermsAndConditionsTypeUseCase getTermsAndConditionsTypeUseCase,
      RegisterUserUseCase registerUserUseCase,
      SetBrazeLoginDateUseCase setBrazeLoginDateUseCase,
      ChangeBrazeUserUseCase changeBrazeUserUseCase) {
    // Delegates straight to the constructor and applies no checks of its own to the arguments.
    return new RegistrationViewModel(registrationReducer, formValidator, settingsPersistence, analytics, brazeLogger, getTermsAndConditionsTypeUseCase, registerUserUseCase, setBrazeLoginDateUseCase, changeBrazeUserUseCase);
  }
}

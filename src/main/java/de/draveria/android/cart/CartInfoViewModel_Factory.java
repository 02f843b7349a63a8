/*
 * Builds CartInfoViewModel instances through Dagger's Factory interface. The factory holds five
 * providers and asks each for a value on every get() call. The values go in a fixed order to
 * newInstance, which calls the CartInfoViewModel constructor. create only wraps the providers, so
 * no dependency is resolved until get() runs. newInstance can also be called directly with ready
 * objects, skipping the providers.
 */
package de.draveria.android.cart;

import dagger.internal.Factory;

import de.draveria.android.domain.TimeMachine;
import de.draveria.domain.cart.CartInfoReducer;
import de.draveria.domain.cart.GetCartInfoUseCase;
import de.draveria.domain.preferences.AppPreferences;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class CartInfoViewModel_Factory implements Factory<CartInfoViewModel> {
  private final Provider<CartInfoReducer> cartInfoReducerProvider;

  private final Provider<GetCartInfoUseCase> getCartInfoUseCaseProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<TimeMachine> timeMachineProvider;

  public CartInfoViewModel_Factory(Provider<CartInfoReducer> cartInfoReducerProvider,
      Provider<GetCartInfoUseCase> getCartInfoUseCaseProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<TimeMachine> timeMachineProvider) {
    this.cartInfoReducerProvider = cartInfoReducerProvider;
    this.getCartInfoUseCaseProvider = getCartInfoUseCaseProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.schedulersProvider = schedulersProvider;
    this.timeMachineProvider = timeMachineProvider;
  }

  @Override
  public CartInfoViewModel get() {
    // Each call asks all five providers again. Whether two view models share a reducer or use case
    // therefore depends on how those providers are bound, not on this factory.
    return newInstance(cartInfoReducerProvider.get(), getCartInfoUseCaseProvider.get(), appPreferencesProvider.get(), schedulersProvider.get(), timeMachineProvider.get());
  }

  public static CartInfoViewModel_Factory create(
      Provider<CartInfoReducer> cartInfoReducerProvider,
      Provider<GetCartInfoUseCase> getCartInfoUseCaseProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<TimeMachine> timeMachineProvider) {
    return new CartInfoViewModel_Factory(cartInfoReducerProvider, getCartInfoUseCaseProvider, appPreferencesProvider, schedulersProvider, timeMachineProvider);
  }

  /**
   * Arguments reach the constructor in the order declared here, so keep this list in step with the
   * CartInfoViewModel constructor when that changes.
   */
  public static CartInfoViewModel newInstance(CartInfoReducer cartInfoReducer,
      GetCartInfoUseCase getCartInfoUseCase, AppPreferences appPreferences,
      SchedulersProvider schedulersProvider, TimeMachine timeMachine) {
    return new CartInfoViewModel(cartInfoReducer, getCartInfoUseCase, appPreferences, schedulersProvider, timeMachine);
  }
}

/*
 * Supplies CartViewModel instances through Dagger's Factory interface. The factory stores fourteen
 * providers: a reducer, the cart and coupon use cases, checkout, recently viewed products, an A/B
 * testing manager, analytics and one plain String. get() resolves every provider in turn and
 * passes the results by position to newInstance, which calls the CartViewModel constructor.
 * Nothing is resolved during construction or create, so a missing or failing binding shows up only
 * on the first get().
 */
package de.draveria.android.cart;

import dagger.internal.Factory;

import de.draveria.domain.analytics.Analytics;
import de.draveria.domain.cart.AddToCartUseCase;
import de.draveria.domain.cart.CartReducer;
import de.draveria.domain.cart.ChangeProductQuantityUseCase;
import de.draveria.domain.cart.ClearCartUseCase;
import de.draveria.domain.cart.GetCartUseCase;
import de.draveria.domain.cart.RemoveCouponUseCase;
import de.draveria.domain.cart.RemoveProductFromCartUseCase;
import de.draveria.domain.cart.RenewCartUseCase;
import de.draveria.domain.cart.SetCouponUseCase;
import de.draveria.domain.checkout.RequestCheckoutUseCase;
import de.draveria.domain.recentlyviewed.GetRecentlyViewedProductsUseCase;
import de.draveria.domain.toggle.ClubAbTestingManager;

import javax.inject.Provider;

public final class CartViewModel_Factory implements Factory<CartViewModel> {
  private final Provider<CartReducer> cartReducerProvider;

  private final Provider<GetCartUseCase> getCartUseCaseProvider;

  private final Provider<ChangeProductQuantityUseCase> changeProductQuantityUseCaseProvider;

  private final Provider<RemoveProductFromCartUseCase> removeProductFromCartUseCaseProvider;

  private final Provider<RenewCartUseCase> renewCartUseCaseProvider;

  private final Provider<SetCouponUseCase> setCouponUseCaseProvider;

  private final Provider<RemoveCouponUseCase> removeCouponUseCaseProvider;

  private final Provider<RequestCheckoutUseCase> requestCheckoutUseCaseProvider;

  private final Provider<ClearCartUseCase> clearCartUseCaseProvider;

  private final Provider<AddToCartUseCase> addToCartUseCaseProvider;

  private final Provider<GetRecentlyViewedProductsUseCase> getRecentlyViewedProductsUseCaseProvider;

  private final Provider<ClubAbTestingManager> clubAbTestingManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * This is the only provider whose type is a plain String. Its value is passed through unchanged
   * as the last view model argument, so whatever String binding the graph supplies here becomes
   * the label.
   */
  private final Provider<String> labelProvider;

  /**
   * The constructor only stores the providers. Most parameter types differ, so swapping two of
   * them fails to compile. The single String slot has no such check.
   */
  public CartViewModel_Factory(Provider<CartReducer> cartReducerProvider,
      Provider<GetCartUseCase> getCartUseCaseProvider,
      Provider<ChangeProductQuantityUseCase> changeProductQuantityUseCaseProvider,
      Provider<RemoveProductFromCartUseCase> removeProductFromCartUseCaseProvider,
      Provider<RenewCartUseCase> renewCartUseCaseProvider,
      Provider<SetCouponUseCase> setCouponUseCaseProvider,
      Provider<RemoveCouponUseCase> removeCouponUseCaseProvider,
      Provider<RequestCheckoutUseCase> requestCheckoutUseCaseProvider,
      Provider<ClearCartUseCase> clearCartUseCaseProvider,
      Provider<AddToCartUseCase> addToCartUseCaseProvider,
      Provider<GetRecentlyViewedProductsUseCase> getRecentlyViewedProductsUseCaseProvider,
      Provider<ClubAbTestingManager> clubAbTestingManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<String> labelProvider) {
    // The fields are final and set once, so a factory instance resolves through the same providers
    // for its whole life.
    this.cartReducerProvider = cartReducerProvider;
    this.getCartUseCaseProvider = getCartUseCaseProvider;
    this.changeProductQuantityUseCaseProvider = changeProductQuantityUseCaseProvider;
    this.removeProductFromCartUseCaseProvider = removeProductFromCartUseCaseProvider;
    this.renewCartUseCaseProvider = renewCartUseCaseProvider;
    this.setCouponUseCaseProvider = setCouponUseCaseProvider;
    this.removeCouponUseCaseProvider = removeCouponUseCaseProvider;
    this.requestCheckoutUseCaseProvider = requestCheckoutUseCaseProvider;
    this.clearCartUseCaseProvider = clearCartUseCaseProvider;
    this.addToCartUseCaseProvider = addToCartUseCaseProvider;
    this.getRecentlyViewedProductsUseCaseProvider = getRecentlyViewedProductsUseCaseProvider;
    this.clubAbTestingManagerProvider = clubAbTestingManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.labelProvider = labelProvider;
  }

  @Override
  public CartViewModel get() {
    // Resolves the fourteen providers left to right in argument order, so any side effects of
    // creating one dependency happen before the next. If one provider throws, no view model is
    // built and the later providers are not asked. Each call builds a new view model.
    return newInstance(cartReducerProvider.get(), getCartUseCaseProvider.get(), changeProductQuantityUseCaseProvider.get(), removeProductFromCartUseCaseProvider.get(), renewCartUseCaseProvider.get(), setCouponUseCaseProvider.get(), removeCouponUseCaseProvider.get(), requestCheckoutUseCaseProvider.get(), clearCartUseCaseProvider.get(), addToCartUseCaseProvider.get(), getRecentlyViewedProductsUseCaseProvider.get(), clubAbTestingManagerProvider.get(), analyticsProvider.get(), labelProvider.get());
  }

  /**
   * Static entry point that wraps the providers without resolving them, so a component can hold
   * the factory and create view models later on demand.
   */
  public static CartViewModel_Factory create(Provider<CartReducer> cartReducerProvider,
      Provider<GetCartUseCase> getCartUseCaseProvider,
      Provider<ChangeProductQuantityUseCase> changeProductQuantityUseCaseProvider,
      Provider<RemoveProductFromCartUseCase> removeProductFromCartUseCaseProvider,
      Provider<RenewCartUseCase> renewCartUseCaseProvider,
      Provider<SetCouponUseCase> setCouponUseCaseProvider,
      Provider<RemoveCouponUseCase> removeCouponUseCaseProvider,
      Provider<RequestCheckoutUseCase> requestCheckoutUseCaseProvider,
      Provider<ClearCartUseCase> clearCartUseCaseProvider,
      Provider<AddToCartUseCase> addToCartUseCaseProvider,
      Provider<GetRecentlyViewedProductsUseCase> getRecentlyViewedProductsUseCaseProvider,
      Provider<ClubAbTestingManager> clubAbTestingManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<String> labelProvider) {
    return new CartViewModel_Factory(cartReducerProvider, getCartUseCaseProvider, changeProductQuantityUseCaseProvider, removeProductFromCartUseCaseProvider, renewCartUseCaseProvider, setCouponUseCaseProvider, removeCouponUseCaseProvider, requestCheckoutUseCaseProvider, clearCartUseCaseProvider, addToCartUseCaseProvider, getRecentlyViewedProductsUseCaseProvider, clubAbTestingManagerProvider, analyticsProvider, labelProvider);
  }

  /**
   * Direct construction path that skips the providers when all fourteen dependencies are already
   * in hand. It adds nothing beyond the CartViewModel constructor call.
   */
  public static CartViewModel newInstance(CartReducer cartReducer, GetCartUseCase getCartUseCase,
      ChangeProductQuantityUseCase changeProductQuantityUseCase,
      RemoveProductFromCartUseCase removeProductFromCartUseCase, RenewCartUseCase renewCartUseCase,
      SetCouponUseCase setCouponUseCase, RemoveCouponUseCase removeCouponUseCase,
      RequestCheckoutUseCase requestCheckoutUseCase, ClearCartUseCase clearCartUseCase,
      AddToCartUseCase addToCartUseCase,
      GetRecentlyViewedProductsUseCase getRecentlyViewedProductsUseCase,
      ClubAbTestingManager clubAbTestingManager, Analytics analytics, String label) {
    return new CartViewModel(cartReducer, getCartUseCase, changeProductQuantityUseCase, removeProductFromCartUseCase, renewCartUseCase, setCouponUseCase, removeCouponUseCase, requestCheckoutUseCase, clearCartUseCase, addToCartUseCase, getRecentlyViewedProductsUseCase, clubAbTestingManager, analytics, label);
  }
}

/*
 * Dagger factory that builds ProductDetailsViewModel from eight dependencies. It stores one
 * Provider for each dependency. Each get() call asks every provider for a value in constructor
 * order and passes the values to newInstance, which calls the constructor. Whether the view model
 * gets new or shared dependencies depends on what each provider returns.
 */
package de.draveria.android.product;

import dagger.internal.Factory;

import de.draveria.domain.analytics.Analytics;
import de.draveria.domain.campaign.GetCampaignUseCase;
import de.draveria.domain.product.GetProductByUrlUseCase;
import de.draveria.domain.product.GetProductUseCase;
import de.draveria.domain.product.MarkProductAsRecentlyViewedUseCase;
import de.draveria.domain.product.ProductDetailsReducer;
import de.draveria.domain.recentlyviewed.GetRecentlyViewedProductsUseCase;
import de.draveria.domain.toggle.ClubAbTestingManager;

import javax.inject.Provider;

public final class ProductDetailsViewModel_Factory implements Factory<ProductDetailsViewModel> {
  /**
   * Providers are stored instead of values, so every get() call asks each one again.
   */
  private final Provider<ProductDetailsReducer> reducerProvider;

  private final Provider<GetProductUseCase> getProductUseCaseProvider;

  private final Provider<GetProductByUrlUseCase> getProductByUrlUseCaseProvider;

  private final Provider<MarkProductAsRecentlyViewedUseCase> markProductAsRecentlyViewedUseCaseProvider;

  private final Provider<GetRecentlyViewedProductsUseCase> getRecentlyViewedProductsUseCaseProvider;

  private final Provider<GetCampaignUseCase> getCampaignUseCaseProvider;

  private final Provider<ClubAbTestingManager> clubAbTestingManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The parameter order must match newInstance and the view model constructor, because the values
   * are passed on by position.
   */
  public ProductDetailsViewModel_Factory(Provider<ProductDetailsReducer> reducerProvider,
      Provider<GetProductUseCase> getProductUseCaseProvider,
      Provider<GetProductByUrlUseCase> getProductByUrlUseCaseProvider,
      Provider<MarkProductAsRecentlyViewedUseCase> markProductAsRecentlyViewedUseCaseProvider,
      Provider<GetRecentlyViewedProductsUseCase> getRecentlyViewedProductsUseCaseProvider,
      Provider<GetCampaignUseCase> getCampaignUseCaseProvider,
      Provider<ClubAbTestingManager> clubAbTestingManagerProvider,
      Provider<Analytics> analyticsProvider) {
    this.reducerProvider = reducerProvider;
    this.getProductUseCaseProvider = getProductUseCaseProvider;
    this.getProductByUrlUseCaseProvider = getProductByUrlUseCaseProvider;
    this.markProductAsRecentlyViewedUseCaseProvider = markProductAsRecentlyViewedUseCaseProvider;
    this.getRecentlyViewedProductsUseCaseProvider = getRecentlyViewedProductsUseCaseProvider;
    this.getCampaignUseCaseProvider = getCampaignUseCaseProvider;
    this.clubAbTestingManagerProvider = clubAbTestingManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ProductDetailsViewModel get() {
    // The providers are queried left to right. If one throws, the later ones are not queried and
    // no view model is built.
    return newInstance(reducerProvider.get(), getProductUseCaseProvider.get(), getProductByUrlUseCaseProvider.get(), markProductAsRecentlyViewedUseCaseProvider.get(), getRecentlyViewedProductsUseCaseProvider.get(), getCampaignUseCaseProvider.get(), clubAbTestingManagerProvider.get(), analyticsProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, passing the providers through in the
   * same order.
   */
  public static ProductDetailsViewModel_Factory create(
      Provider<ProductDetailsReducer> reducerProvider,
      Provider<GetProductUseCase> getProductUseCaseProvider,
      Provider<GetProductByUrlUseCase> getProductByUrlUseCaseProvider,
      Provider<MarkProductAsRecentlyViewedUseCase> markProductAsRecentlyViewedUseCaseProvider,
      Provider<GetRecentlyViewedProductsUseCase> getRecentlyViewedProductsUseCaseProvider,
      Provider<GetCampaignUseCase> getCampaignUseCaseProvider,
      Provider<ClubAbTestingManager> clubAbTestingManagerProvider,
      Provider<Analytics> analyticsProvider) {
    return new ProductDetailsViewModel_Factory(reducerProvider, getProductUseCaseProvider, getProductByUrlUseCaseProvider, markProductAsRecentlyViewedUseCaseProvider, getRecentlyViewedProductsUseCaseProvider, getCampaignUseCaseProvider, clubAbTestingManagerProvider, analyticsProvider);
  }

  /**
   * Lets callers that already hold the eight values build the view model without going through any
   * provider.
   */
  public static ProductDetailsViewModel newInstance(ProductDetailsReducer reducer,
      GetProductUseCase getProductUseCase, GetProductByUrlUseCase getProductByUrlUseCase,
      MarkProductAsRecentlyViewedUseCase markProductAsRecentlyViewedUseCase,
      GetRecentlyViewedProductsUseCase getRecentlyViewedProductsUseCase,
      GetCampaignUseCase getCampaignUseCase, ClubAbTestingManager clubAbTestingManager,
      Analytics analytics) {
    return new ProductDetailsViewModel(reducer, getProductUseCase, getProductByUrlUseCase, markProductAsRecentlyViewedUseCase, getRecentlyViewedProductsUseCase, getCampaignUseCase, clubAbTestingManager, analytics);
  }
}

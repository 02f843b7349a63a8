/*
 * Builds DiscoveryOverlayViewModel instances from five dependency providers. The factory only
 * stores the providers, and get() asks each one for a value at call time. It passes them, in
 * constructor order, to newInstance, which calls the view model constructor. create() is a static
 * shortcut for this factory's constructor. No value is cached: each get() call resolves every
 * provider again, so each view model receives whatever the providers return at that moment rather
 * than values captured when the factory was built.
 */
package de.draveria.android.discovery;

import dagger.internal.Factory;

import de.draveria.android.data.persistence.UserPersistence;
import de.draveria.android.registration.GetTermsAndConditionsTypeUseCase;
import de.draveria.domain.analytics.Analytics;
import de.draveria.domain.discovery.DiscoveryOverlayReducer;
import de.draveria.domain.discovery.SubscribeToNewslettersFromDiscoveryOverlayUseCase;

import javax.inject.Provider;

public final class DiscoveryOverlayViewModel_Factory implements Factory<DiscoveryOverlayViewModel> {
  /**
   * Stored as providers rather than values, so nothing is resolved until get() runs.
   */
  private final Provider<DiscoveryOverlayReducer> reducerProvider;
  private final Provider<UserPersistence> userPersistenceProvider;
  private final Provider<SubscribeToNewslettersFromDiscoveryOverlayUseCase> subscribeToNewslettersUseCaseProvider;
  private final Provider<GetTermsAndConditionsTypeUseCase> getTermsAndConditionsTypeUseCaseProvider;
  private final Provider<Analytics> analyticsProvider;

  public DiscoveryOverlayViewModel_Factory(Provider<DiscoveryOverlayReducer> reducerProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<SubscribeToNewslettersFromDiscoveryOverlayUseCase> subscribeToNewslettersUseCaseProvider,
      Provider<GetTermsAndConditionsTypeUseCase> getTermsAndConditionsTypeUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    this.reducerProvider = reducerProvider;
    this.userPersistenceProvider = userPersistenceProvider;
    this.subscribeToNewslettersUseCaseProvider = subscribeToNewslettersUseCaseProvider;
    this.getTermsAndConditionsTypeUseCaseProvider = getTermsAndConditionsTypeUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DiscoveryOverlayViewModel get() {
    // Providers are read in constructor-parameter order. A provider that throws stops creation
    // before any view model exists.
    return newInstance(reducerProvider.get(), userPersistenceProvider.get(), subscribeToNewslettersUseCaseProvider.get(), getTermsAndConditionsTypeUseCaseProvider.get(), analyticsProvider.get());
  }

  public static DiscoveryOverlayViewModel_Factory create(Provider<DiscoveryOverlayReducer> reducerProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<SubscribeToNewslettersFromDiscoveryOverlayUseCase> subscribeToNewslettersUseCaseProvider,
      Provider<GetTermsAndConditionsTypeUseCase> getTermsAndConditionsTypeUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    return new DiscoveryOverlayViewModel_Factory(reducerProvider, userPersistenceProvider,
        subscribeToNewslettersUseCaseProvider, getTermsAndConditionsTypeUseCaseProvider, analyticsProvider);
  }

  /**
   * Takes already-resolved values, so a caller holding plain instances can build the view model
   * without any providers.
   */
  public static DiscoveryOverlayViewModel newInstance(DiscoveryOverlayReducer reducer,
      UserPersistence userPersistence,
      SubscribeToNewslettersFromDiscoveryOverlayUseCase subscribeToNewslettersUseCase,
      GetTermsAndConditionsTypeUseCase getTermsAndConditionsTypeUseCase, Analytics analytics) {
    return new DiscoveryOverlayViewModel(reducer, userPersistence, subscribeToNewslettersUseCase,
        getTermsAndConditionsTypeUseCase, analytics);
  }
}

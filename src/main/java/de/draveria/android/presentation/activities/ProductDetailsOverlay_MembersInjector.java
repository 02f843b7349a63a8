/*
 * Injects ProductDetailsOverlay by resolving six providers per call and routing each value through
 * a static setter of another injector. The remote configuration goes through
 * BaseActivity_MembersInjector. Settings, consent controller and sync manager go through
 * TimerActivity_MembersInjector. Presenter and transition cache go through
 * ProductDetailsActivity_MembersInjector. The first four match OverlayActivity's injector, so both
 * share the same base setup.
 */
package de.draveria.android.presentation.activities;

import dagger.MembersInjector;

import de.draveria.android.domain.ProductDetailsPresenter;
import de.draveria.android.domain.consentoverlay.ItalyConsentController;
import de.draveria.android.domain.consentoverlay.ItalyConsentSyncManager;
import de.draveria.android.domain.persistence.RemoteConfigurationPersistence;
import de.draveria.android.domain.persistence.SettingsPersistence;
import de.draveria.android.presentation.utils.PdpTransitionCache;

import javax.inject.Provider;

public final class ProductDetailsOverlay_MembersInjector implements MembersInjector<ProductDetailsOverlay> {
  private final Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider;

  private final Provider<SettingsPersistence> mSettingsPersistenceProvider;

  private final Provider<ItalyConsentController> mConsentControllerProvider;

  private final Provider<ItalyConsentSyncManager> mSyncManagerProvider;

  /**
   * These two extra providers feed the members that ProductDetailsActivity_MembersInjector sets.
   */
  private final Provider<ProductDetailsPresenter> mPresenterProvider;

  private final Provider<PdpTransitionCache> pdpTransitionCacheProvider;

  public ProductDetailsOverlay_MembersInjector(
      Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider,
      Provider<SettingsPersistence> mSettingsPersistenceProvider,
      Provider<ItalyConsentController> mConsentControllerProvider,
      Provider<ItalyConsentSyncManager> mSyncManagerProvider,
      Provider<ProductDetailsPresenter> mPresenterProvider,
      Provider<PdpTransitionCache> pdpTransitionCacheProvider) {
    this.mRemoteConfigurationPersistenceProvider = mRemoteConfigurationPersistenceProvider;
    this.mSettingsPersistenceProvider = mSettingsPersistenceProvider;
    this.mConsentControllerProvider = mConsentControllerProvider;
    this.mSyncManagerProvider = mSyncManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.pdpTransitionCacheProvider = pdpTransitionCacheProvider;
  }

  public static MembersInjector<ProductDetailsOverlay> create(
      Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider,
      Provider<SettingsPersistence> mSettingsPersistenceProvider,
      Provider<ItalyConsentController> mConsentControllerProvider,
      Provider<ItalyConsentSyncManager> mSyncManagerProvider,
      Provider<ProductDetailsPresenter> mPresenterProvider,
      Provider<PdpTransitionCache> pdpTransitionCacheProvider) {
    // Argument order must match the constructor; swapping two providers of different types fails
    // to compile, but the four shared ones keep their fixed positions.
    return new ProductDetailsOverlay_MembersInjector(mRemoteConfigurationPersistenceProvider, mSettingsPersistenceProvider, mConsentControllerProvider, mSyncManagerProvider, mPresenterProvider, pdpTransitionCacheProvider);
  }

  /**
   * Each call resolves all six providers in declaration order: the base member, then the timer
   * members, then the product-details members. Every resolved value goes straight into the
   * instance, with no null checks here.
   */
  @Override
  public void injectMembers(ProductDetailsOverlay instance) {
    BaseActivity_MembersInjector.injectMRemoteConfigurationPersistence(instance, mRemoteConfigurationPersistenceProvider.get());
    TimerActivity_MembersInjector.injectMSettingsPersistence(instance, mSettingsPersistenceProvider.get());
    TimerActivity_MembersInjector.injectMConsentController(instance, mConsentControllerProvider.get());
    TimerActivity_MembersInjector.injectMSyncManager(instance, mSyncManagerProvider.get());
    ProductDetailsActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    ProductDetailsActivity_MembersInjector.injectPdpTransitionCache(instance, pdpTransitionCacheProvider.get());
  }
}

/*
 * Dagger injector that fills ItalyHardConsentActivity's @Inject fields from five providers. The
 * constructor and create only store the providers. Each injectMembers call asks every provider for
 * a value with get, so the provider decides whether that value is new or shared. The base-class
 * field is set first through BaseActivity_MembersInjector, then this class's four fields. The
 * static inject methods each assign a single field, so other injectors can reuse them.
 */
package de.draveria.android.presentation.activities;

import dagger.MembersInjector;

import de.draveria.android.domain.consentoverlay.ItalyConsentController;
import de.draveria.android.domain.consentoverlay.ItalyConsentInformationManager;
import de.draveria.android.domain.consentoverlay.ItalyConsentSyncManager;
import de.draveria.android.domain.persistence.RemoteConfigurationPersistence;
import de.draveria.android.domain.persistence.SettingsPersistence;

import javax.inject.Provider;

public final class ItalyHardConsentActivity_MembersInjector implements MembersInjector<ItalyHardConsentActivity> {
  /**
   * This provider serves the field declared in BaseActivity, not in this activity.
   */
  private final Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider;

  private final Provider<SettingsPersistence> mSettingsPersistenceProvider;

  private final Provider<ItalyConsentSyncManager> mSyncManagerProvider;

  private final Provider<ItalyConsentInformationManager> mInformationManagerProvider;

  private final Provider<ItalyConsentController> mConsentControllerProvider;

  public ItalyHardConsentActivity_MembersInjector(
      Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider,
      Provider<SettingsPersistence> mSettingsPersistenceProvider,
      Provider<ItalyConsentSyncManager> mSyncManagerProvider,
      Provider<ItalyConsentInformationManager> mInformationManagerProvider,
      Provider<ItalyConsentController> mConsentControllerProvider) {
    this.mRemoteConfigurationPersistenceProvider = mRemoteConfigurationPersistenceProvider;
    this.mSettingsPersistenceProvider = mSettingsPersistenceProvider;
    this.mSyncManagerProvider = mSyncManagerProvider;
    this.mInformationManagerProvider = mInformationManagerProvider;
    this.mConsentControllerProvider = mConsentControllerProvider;
  }

  /**
   * Same as the constructor; it returns the injector under its interface type for the component to
   * hold.
   */
  public static MembersInjector<ItalyHardConsentActivity> create(
      Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider,
      Provider<SettingsPersistence> mSettingsPersistenceProvider,
      Provider<ItalyConsentSyncManager> mSyncManagerProvider,
      Provider<ItalyConsentInformationManager> mInformationManagerProvider,
      Provider<ItalyConsentController> mConsentControllerProvider) {
    return new ItalyHardConsentActivity_MembersInjector(mRemoteConfigurationPersistenceProvider, mSettingsPersistenceProvider, mSyncManagerProvider, mInformationManagerProvider, mConsentControllerProvider);
  }

  @Override
  public void injectMembers(ItalyHardConsentActivity instance) {
    // Base-class field first, then subclass fields, the same order as the classes are declared.
    BaseActivity_MembersInjector.injectMRemoteConfigurationPersistence(instance, mRemoteConfigurationPersistenceProvider.get());
    // The activity must be injected before onCreate, because onCreate's syncScreenView reads
    // mSettingsPersistence.
    injectMSettingsPersistence(instance, mSettingsPersistenceProvider.get());
    injectMSyncManager(instance, mSyncManagerProvider.get());
    injectMInformationManager(instance, mInformationManagerProvider.get());
    injectMConsentController(instance, mConsentControllerProvider.get());
  }

  /**
   * Writes the package-private field directly, so these fields cannot be made private without
   * breaking this injector.
   */
  public static void injectMSettingsPersistence(ItalyHardConsentActivity instance,
      SettingsPersistence mSettingsPersistence) {
    instance.mSettingsPersistence = mSettingsPersistence;
  }

  public static void injectMSyncManager(ItalyHardConsentActivity instance,
      ItalyConsentSyncManager mSyncManager) {
    instance.mSyncManager = mSyncManager;
  }

  public static void injectMInformationManager(ItalyHardConsentActivity instance,
      ItalyConsentInformationManager mInformationManager) {
    instance.mInformationManager = mInformationManager;
  }

  public static void injectMConsentController(ItalyHardConsentActivity instance,
      ItalyConsentController mConsentController) {
    instance.mConsentController = mConsentController;
  }
}

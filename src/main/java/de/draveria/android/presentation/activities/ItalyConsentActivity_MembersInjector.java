/*
 * A Dagger members injector for ItalyConsentActivity. injectMembers sets the remote configuration
 * field through BaseActivity's injector, then writes the activity's four @Inject fields directly,
 * each taken from its provider at that moment. The static inject methods do the same single
 * assignments for callers that already hold a value. onCreate dereferences mSettingsPersistence
 * right away, so the activity must be injected before then.
 */
package de.draveria.android.presentation.activities;

import dagger.MembersInjector;

import de.draveria.android.domain.consentoverlay.ItalyConsentController;
import de.draveria.android.domain.consentoverlay.ItalyConsentInformationManager;
import de.draveria.android.domain.consentoverlay.ItalyConsentSyncManager;
import de.draveria.android.domain.persistence.RemoteConfigurationPersistence;
import de.draveria.android.domain.persistence.SettingsPersistence;

import javax.inject.Provider;

public final class ItalyConsentActivity_MembersInjector implements MembersInjector<ItalyConsentActivity> {
  /**
   * One provider per injected field, kept for the injector's lifetime and read on each
   * injectMembers call.
   */
  private final Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider;

  private final Provider<SettingsPersistence> mSettingsPersistenceProvider;

  private final Provider<ItalyConsentSyncManager> mSyncManagerProvider;

  private final Provider<ItalyConsentInformationManager> mInformationManagerProvider;

  private final Provider<ItalyConsentController> mConsentControllerProvider;

  public ItalyConsentActivity_MembersInjector(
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

  public static MembersInjector<ItalyConsentActivity> create(
      Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider,
      Provider<SettingsPersistence> mSettingsPersistenceProvider,
      Provider<ItalyConsentSyncManager> mSyncManagerProvider,
      Provider<ItalyConsentInformationManager> mInformationManagerProvider,
      Provider<ItalyConsentController> mConsentControllerProvider) {
    // Same as the constructor, but returns the injector as the MembersInjector interface.
    return new ItalyConsentActivity_MembersInjector(mRemoteConfigurationPersistenceProvider, mSettingsPersistenceProvider, mSyncManagerProvider, mInformationManagerProvider, mConsentControllerProvider);
  }

  @Override
  public void injectMembers(ItalyConsentActivity instance) {
    // The remote configuration field is assigned by BaseActivity's injector method; this class
    // only supplies the value.
    BaseActivity_MembersInjector.injectMRemoteConfigurationPersistence(instance, mRemoteConfigurationPersistenceProvider.get());
    // These direct writes need the fields to be visible from this package, which the activity's
    // non-private @Inject fields are.
    instance.mSettingsPersistence = mSettingsPersistenceProvider.get();
    instance.mSyncManager = mSyncManagerProvider.get();
    instance.mInformationManager = mInformationManagerProvider.get();
    // get() may return a new or a shared object on each call, depending on the binding's scope, so
    // two activities share one controller only if that binding is scoped.
    instance.mConsentController = mConsentControllerProvider.get();
  }

  /**
   * Static setters let code that already holds an instance assign one field without going through
   * providers.
   */
  public static void injectMSettingsPersistence(ItalyConsentActivity instance,
      SettingsPersistence mSettingsPersistence) {
    instance.mSettingsPersistence = mSettingsPersistence;
  }

  public static void injectMSyncManager(ItalyConsentActivity instance, ItalyConsentSyncManager mSyncManager) {
    instance.mSyncManager = mSyncManager;
  }

  public static void injectMInformationManager(ItalyConsentActivity instance,
      ItalyConsentInformationManager mInformationManager) {
    instance.mInformationManager = mInformationManager;
  }

  public static void injectMConsentController(ItalyConsentActivity instance,
      ItalyConsentController mConsentController) {
    instance.mConsentController = mConsentController;
  }
}

/*
 * Fills a TimerActivity's injected fields from four providers. The constructor, or create, which
 * only wraps it, keeps the providers. Each injectMembers call then asks every provider for a value
 * and writes it: first the BaseActivity field, through BaseActivity_MembersInjector's static
 * setter, then TimerActivity's three fields through its own setters. The static setters assign the
 * package-private fields directly. That is why this class sits in the same package, and why
 * subclasses' injectors can call them without holding these providers.
 */
package de.draveria.android.presentation.activities;

import dagger.MembersInjector;

import de.draveria.android.domain.consentoverlay.ItalyConsentController;
import de.draveria.android.domain.consentoverlay.ItalyConsentSyncManager;
import de.draveria.android.domain.persistence.RemoteConfigurationPersistence;
import de.draveria.android.domain.persistence.SettingsPersistence;

import javax.inject.Provider;

/**
 * Dagger members injector for TimerActivity: one field from BaseActivity and its own three. The
 * static helpers are what its subclasses' injectors call.
 */
public final class TimerActivity_MembersInjector implements MembersInjector<TimerActivity> {
  /**
   * One provider per field; get() is called on each injection rather than at construction, so each
   * value is fetched when injectMembers runs.
   */
  private final Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider;

  private final Provider<SettingsPersistence> mSettingsPersistenceProvider;

  private final Provider<ItalyConsentController> mConsentControllerProvider;

  private final Provider<ItalyConsentSyncManager> mSyncManagerProvider;

  public TimerActivity_MembersInjector(
      Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider,
      Provider<SettingsPersistence> mSettingsPersistenceProvider,
      Provider<ItalyConsentController> mConsentControllerProvider,
      Provider<ItalyConsentSyncManager> mSyncManagerProvider) {
    this.mRemoteConfigurationPersistenceProvider = mRemoteConfigurationPersistenceProvider;
    this.mSettingsPersistenceProvider = mSettingsPersistenceProvider;
    this.mConsentControllerProvider = mConsentControllerProvider;
    this.mSyncManagerProvider = mSyncManagerProvider;
  }

  /**
   * Same as the constructor, with the same argument order: remote configuration, settings, consent
   * controller, sync manager.
   */
  public static MembersInjector<TimerActivity> create(
      Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider,
      Provider<SettingsPersistence> mSettingsPersistenceProvider,
      Provider<ItalyConsentController> mConsentControllerProvider,
      Provider<ItalyConsentSyncManager> mSyncManagerProvider) {
    return new TimerActivity_MembersInjector(mRemoteConfigurationPersistenceProvider, mSettingsPersistenceProvider, mConsentControllerProvider, mSyncManagerProvider);
  }

  @Override
  public void injectMembers(TimerActivity instance) {
    // The superclass field is written first, then this class's fields in declaration order.
    BaseActivity_MembersInjector.injectMRemoteConfigurationPersistence(instance, mRemoteConfigurationPersistenceProvider.get());
    injectMSettingsPersistence(instance, mSettingsPersistenceProvider.get());
    injectMConsentController(instance, mConsentControllerProvider.get());
    injectMSyncManager(instance, mSyncManagerProvider.get());
  }

  /**
   * Writes the field with no null check, so a null argument leaves the field null.
   */
  public static void injectMSettingsPersistence(TimerActivity instance,
      SettingsPersistence mSettingsPersistence) {
    instance.mSettingsPersistence = mSettingsPersistence;
  }

  public static void injectMConsentController(TimerActivity instance,
      ItalyConsentController mConsentController) {
    instance.mConsentController = mConsentController;
  }

  public static void injectMSyncManager(TimerActivity instance,
      ItalyConsentSyncManager mSyncManager) {
    instance.mSyncManager = mSyncManager;
  }
}

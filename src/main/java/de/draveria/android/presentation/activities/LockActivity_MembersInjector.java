/*
 * Fills LockActivity's injected fields from four Providers that it holds from construction onward.
 * injectMembers first sets the RemoteConfigurationPersistence field through
 * BaseActivity_MembersInjector. It then assigns the three LockActivity fields through the static
 * inject methods, calling get on each Provider once per injection. The static methods write the
 * package-visible fields directly, so those fields must stay non-private in LockActivity.
 */
package de.draveria.android.presentation.activities;

import dagger.MembersInjector;

import de.draveria.android.UserConfigsManager;
import de.draveria.android.domain.ConfigurationsManager;
import de.draveria.android.domain.italytwostep.ItalyTwoStepPresenter;
import de.draveria.android.domain.persistence.RemoteConfigurationPersistence;

import javax.inject.Provider;

public final class LockActivity_MembersInjector implements MembersInjector<LockActivity> {
  private final Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider;

  private final Provider<UserConfigsManager> mUserConfigsManagerProvider;

  private final Provider<ItalyTwoStepPresenter> mItalyTwoStepPresenterProvider;

  private final Provider<ConfigurationsManager> mConfigurationsManagerProvider;

  public LockActivity_MembersInjector(
      Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider,
      Provider<UserConfigsManager> mUserConfigsManagerProvider,
      Provider<ItalyTwoStepPresenter> mItalyTwoStepPresenterProvider,
      Provider<ConfigurationsManager> mConfigurationsManagerProvider) {
    this.mRemoteConfigurationPersistenceProvider = mRemoteConfigurationPersistenceProvider;
    this.mUserConfigsManagerProvider = mUserConfigsManagerProvider;
    this.mItalyTwoStepPresenterProvider = mItalyTwoStepPresenterProvider;
    this.mConfigurationsManagerProvider = mConfigurationsManagerProvider;
  }

  /**
   * Factory equivalent to the constructor; the arguments must keep the same order as the
   * constructor's.
   */
  public static MembersInjector<LockActivity> create(
      Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider,
      Provider<UserConfigsManager> mUserConfigsManagerProvider,
      Provider<ItalyTwoStepPresenter> mItalyTwoStepPresenterProvider,
      Provider<ConfigurationsManager> mConfigurationsManagerProvider) {
    return new LockActivity_MembersInjector(
        mRemoteConfigurationPersistenceProvider,
        mUserConfigsManagerProvider,
        mItalyTwoStepPresenterProvider,
        mConfigurationsManagerProvider);
  }

  @Override
  public void injectMembers(LockActivity instance) {
    // The base-class field is set first, so it is already in place when the subclass fields are
    // assigned.
    BaseActivity_MembersInjector.injectMRemoteConfigurationPersistence(
        instance, mRemoteConfigurationPersistenceProvider.get());
    injectMUserConfigsManager(instance, mUserConfigsManagerProvider.get());
    injectMItalyTwoStepPresenter(instance, mItalyTwoStepPresenterProvider.get());
    injectMConfigurationsManager(instance, mConfigurationsManagerProvider.get());
  }

  /**
   * Each static method assigns one field and leaves the others untouched, so injectMembers is
   * simply the three calls in sequence.
   */
  public static void injectMUserConfigsManager(
      LockActivity instance, UserConfigsManager mUserConfigsManager) {
    instance.mUserConfigsManager = mUserConfigsManager;
  }

  public static void injectMItalyTwoStepPresenter(
      LockActivity instance, ItalyTwoStepPresenter mItalyTwoStepPresenter) {
    instance.mItalyTwoStepPresenter = mItalyTwoStepPresenter;
  }

  public static void injectMConfigurationsManager(
      LockActivity instance, ConfigurationsManager mConfigurationsManager) {
    instance.mConfigurationsManager = mConfigurationsManager;
  }
}

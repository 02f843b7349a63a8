/*
 * A Dagger members injector for IdentityActivity. injectMembers sets the remote configuration
 * field through BaseActivity's injector, then writes mItalyTwoStepPresenter directly. Each value
 * is taken from its provider at injection time.
 */
package de.draveria.android.presentation.activities;

import dagger.MembersInjector;

import de.draveria.android.domain.italytwostep.ItalyTwoStepPresenter;
import de.draveria.android.domain.persistence.RemoteConfigurationPersistence;

import javax.inject.Provider;

public final class IdentityActivity_MembersInjector implements MembersInjector<IdentityActivity> {
  private final Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider;

  private final Provider<ItalyTwoStepPresenter> mItalyTwoStepPresenterProvider;

  public IdentityActivity_MembersInjector(
      Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider,
      Provider<ItalyTwoStepPresenter> mItalyTwoStepPresenterProvider) {
    this.mRemoteConfigurationPersistenceProvider = mRemoteConfigurationPersistenceProvider;
    this.mItalyTwoStepPresenterProvider = mItalyTwoStepPresenterProvider;
  }

  public static MembersInjector<IdentityActivity> create(
      Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider,
      Provider<ItalyTwoStepPresenter> mItalyTwoStepPresenterProvider) {
    // Same as the constructor, but returned as the MembersInjector interface.
    return new IdentityActivity_MembersInjector(mRemoteConfigurationPersistenceProvider, mItalyTwoStepPresenterProvider);
  }

  @Override
  public void injectMembers(IdentityActivity instance) {
    BaseActivity_MembersInjector.injectMRemoteConfigurationPersistence(instance, mRemoteConfigurationPersistenceProvider.get());
    // This is a direct field write, so mItalyTwoStepPresenter cannot be private in
    // IdentityActivity.
    instance.mItalyTwoStepPresenter = mItalyTwoStepPresenterProvider.get();
  }

  /**
   * A static setter that assigns the presenter without a provider, so other code holding a value
   * can set the same field that injectMembers sets.
   */
  public static void injectMItalyTwoStepPresenter(IdentityActivity instance,
      ItalyTwoStepPresenter mItalyTwoStepPresenter) {
    instance.mItalyTwoStepPresenter = mItalyTwoStepPresenter;
  }
}

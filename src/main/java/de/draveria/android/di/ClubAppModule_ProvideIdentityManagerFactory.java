/*
 * Supplies an IdentityManager by handing the provided Context to ClubAppModule.getIdentityManager.
 * get() pulls the Context from its provider at call time, and the static provideIdentityManager
 * then makes the call and does the null check.
 */
package de.draveria.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.android.domain.authentication.IdentityManager;

import javax.inject.Provider;

public final class ClubAppModule_ProvideIdentityManagerFactory implements Factory<IdentityManager> {
  private final Provider<Context> contextProvider;

  public ClubAppModule_ProvideIdentityManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IdentityManager get() {
    return provideIdentityManager(contextProvider.get());
  }

  public static ClubAppModule_ProvideIdentityManagerFactory create(
      Provider<Context> contextProvider) {
    return new ClubAppModule_ProvideIdentityManagerFactory(contextProvider);
  }

  public static IdentityManager provideIdentityManager(Context context) {
    IdentityManager identityManager = ClubAppModule.getIdentityManager(context);
    // checkNotNull throws a NullPointerException with this message if getIdentityManager yields
    // null, so dependents never receive a null IdentityManager.
    Preconditions.checkNotNull(identityManager, "Cannot return null from a non-@Nullable @Provides method");
    return identityManager;
  }
}

/*
 * Exposes the logged-in flag for injection. The IdentityManager is resolved from its provider, and
 * the module's isLoggedIn turns it into a boolean. get() boxes that boolean into the Boolean that
 * Factory requires.
 */
package de.draveria.android.di.modules;

import dagger.internal.Factory;

import de.draveria.domain.identity.IdentityManager;

import javax.inject.Provider;

public final class ClubUserModule_ProvideLoggedInInfoFactory implements Factory<Boolean> {
  private final ClubUserModule module;

  private final Provider<IdentityManager> identityManagerProvider;

  public ClubUserModule_ProvideLoggedInInfoFactory(ClubUserModule module,
      Provider<IdentityManager> identityManagerProvider) {
    this.module = module;
    this.identityManagerProvider = identityManagerProvider;
  }

  @Override
  public Boolean get() {
    // The static method returns a primitive boolean, which autoboxing converts to Boolean here, so
    // the value handed out is never null.
    return provideLoggedInInfo(module, identityManagerProvider.get());
  }

  public static ClubUserModule_ProvideLoggedInInfoFactory create(ClubUserModule module,
      Provider<IdentityManager> identityManagerProvider) {
    return new ClubUserModule_ProvideLoggedInInfoFactory(module, identityManagerProvider);
  }

  public static boolean provideLoggedInInfo(ClubUserModule module,
      IdentityManager identityManager) {
    // Unlike the String-returning factories, there is no Preconditions.e step, because a primitive
    // result cannot be null.
    return module.isLoggedIn(identityManager);
  }
}

/*
 * Supplies the login hash String to Dagger. It resolves the IdentityManager, then returns whatever
 * the module's getLoginHash2 yields for it. No extra state is kept between calls.
 */
package de.draveria.android.di.modules;

import dagger.internal.Factory;

import de.draveria.domain.identity.IdentityManager;

import javax.inject.Provider;

public final class ClubUserModule_ProvideLoginHashFactory implements Factory<String> {
  private final ClubUserModule module;

  private final Provider<IdentityManager> identityManagerProvider;

  public ClubUserModule_ProvideLoginHashFactory(ClubUserModule module,
      Provider<IdentityManager> identityManagerProvider) {
    this.module = module;
    this.identityManagerProvider = identityManagerProvider;
  }

  @Override
  public String get() {
    // The IdentityManager is fetched anew on every get(), so the hash reflects the manager
    // returned at call time.
    return provideLoginHash(module, identityManagerProvider.get());
  }

  public static ClubUserModule_ProvideLoginHashFactory create(ClubUserModule module,
      Provider<IdentityManager> identityManagerProvider) {
    return new ClubUserModule_ProvideLoginHashFactory(module, identityManagerProvider);
  }

  public static String provideLoginHash(ClubUserModule module, IdentityManager identityManager) {
    // The module's result is returned directly, without passing through Preconditions.e as the
    // email, id and token factories do.
    return module.getLoginHash2(identityManager);
  }
}

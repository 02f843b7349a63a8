/*
 * Provides the user token String for injection. get() fetches the IdentityManager from its
 * provider, asks the module's getUserToken2 for the token, and runs the result through
 * Preconditions.e. The module is called on every request.
 */
package de.draveria.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.domain.identity.IdentityManager;

import javax.inject.Provider;

public final class ClubUserModule_ProvideUserTokenFactory implements Factory<String> {
  private final ClubUserModule module;

  private final Provider<IdentityManager> identityManagerProvider;

  public ClubUserModule_ProvideUserTokenFactory(ClubUserModule module,
      Provider<IdentityManager> identityManagerProvider) {
    this.module = module;
    this.identityManagerProvider = identityManagerProvider;
  }

  @Override
  public String get() {
    // No token is cached here, so every injection obtains the value the module reports at that
    // moment.
    return provideUserToken(module, identityManagerProvider.get());
  }

  public static ClubUserModule_ProvideUserTokenFactory create(ClubUserModule module,
      Provider<IdentityManager> identityManagerProvider) {
    return new ClubUserModule_ProvideUserTokenFactory(module, identityManagerProvider);
  }

  public static String provideUserToken(ClubUserModule module, IdentityManager identityManager) {
    // This shares the shape of the email and id factories: the module produces the token and the
    // factory returns it after Preconditions.e.
    String token = module.getUserToken2(identityManager);
    Preconditions.e(token);
    return token;
  }
}

/*
 * Supplies the customer id String to Dagger. It resolves the IdentityManager and asks the module's
 * getCustomerId2 for the id, which is then passed to Preconditions.e and returned.
 */
package de.draveria.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.domain.identity.IdentityManager;

import javax.inject.Provider;

public final class ClubUserModule_ProvideUserIdFactory implements Factory<String> {
  private final ClubUserModule module;

  private final Provider<IdentityManager> identityManagerProvider;

  public ClubUserModule_ProvideUserIdFactory(ClubUserModule module,
      Provider<IdentityManager> identityManagerProvider) {
    this.module = module;
    this.identityManagerProvider = identityManagerProvider;
  }

  @Override
  public String get() {
    // The IdentityManager is resolved lazily, so building this factory does not require the
    // manager to exist yet.
    return provideUserId(module, identityManagerProvider.get());
  }

  public static ClubUserModule_ProvideUserIdFactory create(ClubUserModule module,
      Provider<IdentityManager> identityManagerProvider) {
    return new ClubUserModule_ProvideUserIdFactory(module, identityManagerProvider);
  }

  public static String provideUserId(ClubUserModule module, IdentityManager identityManager) {
    // The injected value is the module's customer id, handed back as the same reference after
    // Preconditions.e.
    String userId = module.getCustomerId2(identityManager);
    Preconditions.e(userId);
    return userId;
  }
}

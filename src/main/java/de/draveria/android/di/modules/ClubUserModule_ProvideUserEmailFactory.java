/*
 * Provides the user's email String for injection. get() resolves the IdentityManager and asks the
 * module's getEmail2 for the email, then passes the value through Preconditions.e before returning
 * it.
 */
package de.draveria.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.domain.identity.IdentityManager;

import javax.inject.Provider;

public final class ClubUserModule_ProvideUserEmailFactory implements Factory<String> {
  private final ClubUserModule module;

  private final Provider<IdentityManager> identityManagerProvider;

  public ClubUserModule_ProvideUserEmailFactory(ClubUserModule module,
      Provider<IdentityManager> identityManagerProvider) {
    this.module = module;
    this.identityManagerProvider = identityManagerProvider;
  }

  @Override
  public String get() {
    // Each request re-reads through the provider, so the email is taken from the manager current
    // at the moment of injection.
    return provideUserEmail(module, identityManagerProvider.get());
  }

  public static ClubUserModule_ProvideUserEmailFactory create(ClubUserModule module,
      Provider<IdentityManager> identityManagerProvider) {
    return new ClubUserModule_ProvideUserEmailFactory(module, identityManagerProvider);
  }

  public static String provideUserEmail(ClubUserModule module, IdentityManager identityManager) {
    // The module does the lookup; this factory only adds the Preconditions.e step and returns the
    // same String.
    String email = module.getEmail2(identityManager);
    Preconditions.e(email);
    return email;
  }
}

/*
 * Builds the IdentityManager from a Context via the module's identityManager. The ClubUserModule
 * factories for login state, login hash, email, user id and token each take a Provider of
 * IdentityManager, so this object feeds them.
 */
package de.draveria.android.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.domain.identity.IdentityManager;

import javax.inject.Provider;

public final class ClubUserModule_ProvideIdentityManagerFactory implements Factory<IdentityManager> {
  private final ClubUserModule module;

  private final Provider<Context> contextProvider;

  public ClubUserModule_ProvideIdentityManagerFactory(ClubUserModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IdentityManager get() {
    // A new Context lookup and module call happen on each invocation, and this factory itself does
    // not cache the manager.
    return provideIdentityManager(module, contextProvider.get());
  }

  public static ClubUserModule_ProvideIdentityManagerFactory create(ClubUserModule module,
      Provider<Context> contextProvider) {
    return new ClubUserModule_ProvideIdentityManagerFactory(module, contextProvider);
  }

  public static IdentityManager provideIdentityManager(ClubUserModule module, Context context) {
    // This is the instance the module's user-data methods later receive as their argument.
    IdentityManager manager = module.identityManager(context);
    Preconditions.e(manager);
    return manager;
  }
}

/*
 * Creates the Play services CredentialsClient for injection. get() obtains a Context from its
 * provider and lets the module's credentialsClient build the client from it. Nothing is stored
 * between calls, so each get() asks the module again.
 */
package de.draveria.android.di.modules;

import android.content.Context;

import com.google.android.gms.auth.api.credentials.CredentialsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClubUserModule_ProvideCredentialClientFactory implements Factory<CredentialsClient> {
  private final ClubUserModule module;

  /**
   * Only the Context dependency is needed, and it is resolved lazily at get() time rather than
   * when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public ClubUserModule_ProvideCredentialClientFactory(ClubUserModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CredentialsClient get() {
    return provideCredentialClient(module, contextProvider.get());
  }

  public static ClubUserModule_ProvideCredentialClientFactory create(ClubUserModule module,
      Provider<Context> contextProvider) {
    return new ClubUserModule_ProvideCredentialClientFactory(module, contextProvider);
  }

  public static CredentialsClient provideCredentialClient(ClubUserModule module, Context context) {
    // The client comes straight from the module, goes through Preconditions.e, and is returned
    // unchanged.
    CredentialsClient client = module.credentialsClient(context);
    Preconditions.e(client);
    return client;
  }
}

/*
 * Builds GoogleSmartLockManager objects for the injection framework. get() resolves the single
 * CredentialsClient provider and passes the client to newInstance, which calls the manager's
 * constructor. create() is a static wrapper around this factory's constructor. Each get() call
 * yields a new manager.
 */
package de.draveria.android.domain.authentication;

import com.google.android.gms.auth.api.credentials.CredentialsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleSmartLockManager_Factory implements Factory<GoogleSmartLockManager> {
  private final Provider<CredentialsClient> credentialsClientProvider;

  public GoogleSmartLockManager_Factory(Provider<CredentialsClient> credentialsClientProvider) {
    this.credentialsClientProvider = credentialsClientProvider;
  }

  @Override
  public GoogleSmartLockManager get() {
    return newInstance(credentialsClientProvider.get());
  }

  public static GoogleSmartLockManager_Factory create(Provider<CredentialsClient> credentialsClientProvider) {
    return new GoogleSmartLockManager_Factory(credentialsClientProvider);
  }

  public static GoogleSmartLockManager newInstance(CredentialsClient credentialsClient) {
    return new GoogleSmartLockManager(credentialsClient);
  }
}

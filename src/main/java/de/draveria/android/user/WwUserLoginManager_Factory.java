/*
 * Dependency-injection factory for WwUserLoginManager, built from a Context provider and a
 * UserConfigsManager provider. get pulls one value from each provider and hands them to
 * newInstance, which calls the constructor; create only wraps the providers.
 */
package de.draveria.android.user;

import android.content.Context;

import dagger.internal.Factory;

import de.draveria.android.UserConfigsManager;

import javax.inject.Provider;

public final class WwUserLoginManager_Factory implements Factory<WwUserLoginManager> {
  private final Provider<Context> contextProvider;

  private final Provider<UserConfigsManager> userConfigsManagerProvider;

  public WwUserLoginManager_Factory(Provider<Context> contextProvider,
      Provider<UserConfigsManager> userConfigsManagerProvider) {
    this.contextProvider = contextProvider;
    this.userConfigsManagerProvider = userConfigsManagerProvider;
  }

  @Override
  public WwUserLoginManager get() {
    // Builds a new manager on every call, asking both providers again each time.
    return newInstance(contextProvider.get(), userConfigsManagerProvider.get());
  }

  public static WwUserLoginManager_Factory create(Provider<Context> contextProvider,
      Provider<UserConfigsManager> userConfigsManagerProvider) {
    return new WwUserLoginManager_Factory(contextProvider, userConfigsManagerProvider);
  }

  public static WwUserLoginManager newInstance(Context context,
      UserConfigsManager userConfigsManager) {
    return new WwUserLoginManager(context, userConfigsManager);
  }
}

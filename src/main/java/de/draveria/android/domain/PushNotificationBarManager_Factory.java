/*
 * Builds a new PushNotificationBarManager on every get call, passing the Context the provider
 * returns at that moment. The factory itself holds only the provider.
 */
package de.draveria.android.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationBarManager_Factory implements Factory<PushNotificationBarManager> {
  private final Provider<Context> provider;

  public PushNotificationBarManager_Factory(Provider<Context> provider) {
    this.provider = provider;
  }

  @Override
  public PushNotificationBarManager get() {
    return new PushNotificationBarManager(provider.get());
  }

  public static Factory<PushNotificationBarManager> create(Provider<Context> provider) {
    return new PushNotificationBarManager_Factory(provider);
  }
}

/*
 * Creates a new RemoteConfigurationPersistence from the Context provider on every get(). The
 * factory stores only that provider and keeps no instance, so any single-instance behaviour must
 * come from the surrounding component.
 */
package de.draveria.android.data.persistence;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final  class RemoteConfigurationPersistence_Factory implements Factory<RemoteConfigurationPersistence> {
  private final Provider<Context> contextProvider;

  public RemoteConfigurationPersistence_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteConfigurationPersistence get() {
    return newInstance(contextProvider.get());
  }

  public static RemoteConfigurationPersistence_Factory create(Provider<Context> contextProvider) {
    return new RemoteConfigurationPersistence_Factory(contextProvider);
  }

  /**
   * get() delegates here; a caller that already holds a Context can call it without a provider.
   */
  public static RemoteConfigurationPersistence newInstance(Context context) {
    return new RemoteConfigurationPersistence(context);
  }
}

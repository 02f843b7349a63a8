/*
 * Dagger factory whose get() pulls a Context from the provider and builds a new
 * RemoteConfigurationPersistence through its @Inject constructor on every call, so nothing is
 * cached here; create() only wraps a provider in a new factory.
 */
package de.draveria.android.domain.persistence;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigurationPersistence_Factory implements Factory<RemoteConfigurationPersistence> {
  private final Provider<Context> contextProvider;

  public RemoteConfigurationPersistence_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteConfigurationPersistence get() {  
    return new RemoteConfigurationPersistence(contextProvider.get());
  }

  public static Factory<RemoteConfigurationPersistence> create(Provider<Context> contextProvider) {
    return new RemoteConfigurationPersistence_Factory(contextProvider);
  }
}

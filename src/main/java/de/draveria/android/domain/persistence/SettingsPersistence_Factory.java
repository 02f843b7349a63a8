/*
 * Dagger factory that builds a new SettingsPersistence from a freshly provided Context on every
 * get() call; create() only wraps the provider, and no instance is kept.
 */
package de.draveria.android.domain.persistence;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPersistence_Factory implements Factory<SettingsPersistence> {
  private final Provider<Context> contextProvider;

  public SettingsPersistence_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsPersistence get() {  
    return new SettingsPersistence(contextProvider.get());
  }

  public static Factory<SettingsPersistence> create(Provider<Context> contextProvider) {
    return new SettingsPersistence_Factory(contextProvider);
  }
}

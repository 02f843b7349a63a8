/*
 * Builds UserPersistence from a SharedPreferences instance: get() asks the stored provider for the
 * preferences and hands them to newInstance, which creates a new UserPersistence on every call.
 */
package de.draveria.android.data.persistence;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final  class UserPersistence_Factory implements Factory<UserPersistence> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UserPersistence_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserPersistence get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static UserPersistence_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UserPersistence_Factory(sharedPreferencesProvider);
  }

  /**
   * This bypasses the provider, so a caller passing its own SharedPreferences decides which store
   * backs the object.
   */
  public static UserPersistence newInstance(SharedPreferences sharedPreferences) {
    return new UserPersistence(sharedPreferences);
  }
}

/*
 * Supplies a String to the Dagger graph by passing the Context from its provider to
 * ClubAppModule.getAppPlatform, and rejects a null result. get() resolves the Context on each call
 * and hands it to the static provideCurrentDeviceType, which a component can also call directly
 * without a factory instance.
 */
package de.draveria.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClubAppModule_ProvideCurrentDeviceTypeFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public ClubAppModule_ProvideCurrentDeviceTypeFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideCurrentDeviceType(contextProvider.get());
  }

  public static ClubAppModule_ProvideCurrentDeviceTypeFactory create(
      Provider<Context> contextProvider) {
    return new ClubAppModule_ProvideCurrentDeviceTypeFactory(contextProvider);
  }

  public static String provideCurrentDeviceType(Context context) {
    String current = ClubAppModule.getAppPlatform(context);
    // If getAppPlatform returns null, checkNotNull throws a NullPointerException with this
    // message, so null never reaches an injection site.
    Preconditions.checkNotNull(current, "Cannot return null from a non-@Nullable @Provides method");
    return current;
  }
}

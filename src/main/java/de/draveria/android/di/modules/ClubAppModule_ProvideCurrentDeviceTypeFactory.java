/*
 * Supplies the device-type String through ClubAppModule.provideClubVersion, called with a Context
 * fetched on each get().
 */
package de.draveria.android.di.modules;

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
    return proxyProvideCurrentDeviceType(contextProvider.get());
  }

  public static ClubAppModule_ProvideCurrentDeviceTypeFactory create(
      Provider<Context> contextProvider) {
    return new ClubAppModule_ProvideCurrentDeviceTypeFactory(contextProvider);
  }

  /**
   * The string injected for this binding is the result of provideClubVersion, so changing it means
   * editing that module method rather than this factory.
   */
  public static String proxyProvideCurrentDeviceType(Context context) {
    String deviceType = ClubAppModule.provideClubVersion(context);
    Preconditions.e(deviceType);
    return deviceType;
  }
}

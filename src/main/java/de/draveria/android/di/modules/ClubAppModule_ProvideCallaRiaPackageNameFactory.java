/*
 * Provides the String for this package-name binding by fetching a Context on each get() and
 * passing it to ClubAppModule.provideNowPackageName.
 */
package de.draveria.android.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClubAppModule_ProvideCallaRiaPackageNameFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public ClubAppModule_ProvideCallaRiaPackageNameFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return proxyProvideCallaRiaPackageName(contextProvider.get());
  }

  public static ClubAppModule_ProvideCallaRiaPackageNameFactory create(
      Provider<Context> contextProvider) {
    return new ClubAppModule_ProvideCallaRiaPackageNameFactory(contextProvider);
  }

  /**
   * The returned string comes only from ClubAppModule.provideNowPackageName, so changing the value
   * this binding yields means editing that module method, not this factory.
   */
  public static String proxyProvideCallaRiaPackageName(Context context) {
    String packageName = ClubAppModule.provideNowPackageName(context);
    Preconditions.e(packageName);
    return packageName;
  }
}

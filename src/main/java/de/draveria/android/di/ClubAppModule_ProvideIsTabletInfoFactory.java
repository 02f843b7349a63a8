/*
 * Yields an injectable Boolean from ClubAppModule.isTablet, evaluated against the Context supplied
 * by the graph.
 */
package de.draveria.android.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClubAppModule_ProvideIsTabletInfoFactory implements Factory<Boolean> {
  private final Provider<Context> contextProvider;

  public ClubAppModule_ProvideIsTabletInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Boolean get() {
    // The Context is obtained at call time and isTablet runs again on every get(), so repeated
    // injections each trigger one call. The boolean is autoboxed.
    return provideIsTabletInfo(contextProvider.get());
  }

  public static ClubAppModule_ProvideIsTabletInfoFactory create(
      Provider<Context> contextProvider) {
    return new ClubAppModule_ProvideIsTabletInfoFactory(contextProvider);
  }

  public static boolean provideIsTabletInfo(Context context) {
    return ClubAppModule.isTablet(context);
  }
}

/*
 * Wraps ClubAppModule.isLoggedIn as a Factory<Boolean> that takes its Context from an injected
 * provider.
 */
package de.draveria.android.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClubAppModule_ProvideLoggedInInfoFactory implements Factory<Boolean> {
  private final Provider<Context> contextProvider;

  public ClubAppModule_ProvideLoggedInInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Boolean get() {
    // Nothing is stored, so each get() asks isLoggedIn again with a freshly resolved Context and
    // boxes the answer.
    return provideLoggedInInfo(contextProvider.get());
  }

  public static ClubAppModule_ProvideLoggedInInfoFactory create(
      Provider<Context> contextProvider) {
    return new ClubAppModule_ProvideLoggedInInfoFactory(contextProvider);
  }

  public static boolean provideLoggedInInfo(Context context) {
    return ClubAppModule.isLoggedIn(context);
  }
}

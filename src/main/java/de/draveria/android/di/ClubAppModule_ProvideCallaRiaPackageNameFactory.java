/*
 * Dagger factory that yields a String: each get() takes a Context from its provider and passes it
 * to ClubAppModule.getCallaRiaPackageName, with nothing cached between calls.
 */
package de.draveria.android.di;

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
    return provideCallaRiaPackageName(contextProvider.get());
  }

  public static ClubAppModule_ProvideCallaRiaPackageNameFactory create(Provider<Context> contextProvider) {
    return new ClubAppModule_ProvideCallaRiaPackageNameFactory(contextProvider);
  }

  public static String provideCallaRiaPackageName(Context context) {
    // A null from the module method makes checkNotNull throw instead of being injected, because
    // the binding is not declared nullable.
    return Preconditions.checkNotNull(ClubAppModule.getCallaRiaPackageName(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the String that ClubAppModule.getCustomerId produces for the graph's Context, bound
 * under this factory's user-id name.
 */
package de.draveria.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClubAppModule_ProvideUserIdFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public ClubAppModule_ProvideUserIdFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // Resolves the Context and calls getCustomerId anew on each get().
    return provideUserId(contextProvider.get());
  }

  public static ClubAppModule_ProvideUserIdFactory create(Provider<Context> contextProvider) {
    return new ClubAppModule_ProvideUserIdFactory(contextProvider);
  }

  public static String provideUserId(Context context) {
    String customerId = ClubAppModule.getCustomerId(context);
    // If getCustomerId yields null, checkNotNull throws a NullPointerException with this message
    // rather than injecting null.
    Preconditions.checkNotNull(customerId, "Cannot return null from a non-@Nullable @Provides method");
    return customerId;
  }
}

/*
 * Exposes the String from ClubAppModule.getUserEmail, read with the graph's Context, as an
 * injectable value.
 */
package de.draveria.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClubAppModule_ProvideUserEmailFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public ClubAppModule_ProvideUserEmailFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // Each call resolves the Context and queries getUserEmail again, so the result is current as
    // of that call.
    return provideUserEmail(contextProvider.get());
  }

  public static ClubAppModule_ProvideUserEmailFactory create(Provider<Context> contextProvider) {
    return new ClubAppModule_ProvideUserEmailFactory(contextProvider);
  }

  public static String provideUserEmail(Context context) {
    String email = ClubAppModule.getUserEmail(context);
    // getUserEmail must return a non-null value. A null makes this throw a NullPointerException,
    // so an absent value cannot be injected as null.
    Preconditions.checkNotNull(email, "Cannot return null from a non-@Nullable @Provides method");
    return email;
  }
}

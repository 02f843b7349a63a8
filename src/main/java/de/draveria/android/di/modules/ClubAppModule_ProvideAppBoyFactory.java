/*
 * Supplies the Appboy instance by fetching a Context from its provider on each get() and handing
 * it to the static ClubAppModule.provideAppboy method. The static proxy method holds that call, so
 * code that already has a Context can build an Appboy without a factory instance.
 */
package de.draveria.android.di.modules;

import android.content.Context;

import com.appboy.Appboy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClubAppModule_ProvideAppBoyFactory implements Factory<Appboy> {
  private final Provider<Context> contextProvider;

  public ClubAppModule_ProvideAppBoyFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Appboy get() {
    return proxyProvideAppBoy(contextProvider.get());
  }

  public static ClubAppModule_ProvideAppBoyFactory create(Provider<Context> contextProvider) {
    return new ClubAppModule_ProvideAppBoyFactory(contextProvider);
  }

  public static Appboy proxyProvideAppBoy(Context context) {
    Appboy appboy = ClubAppModule.provideAppboy(context);
    Preconditions.e(appboy);
    return appboy;
  }
}

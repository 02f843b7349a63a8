/*
 * Builds a UserConfigsManager for the Dagger graph. get first resolves a Context from the injected
 * provider, then passes it to AppModule.provideUserConfigsManager, and rejects a null result.
 */
package de.draveria.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.android.UserConfigsManager;

import javax.inject.Provider;

public final class AppModule_ProvideUserConfigsManagerFactory
    implements Factory<UserConfigsManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideUserConfigsManagerFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserConfigsManager get() {
    // The Context is taken from the provider inside each get call, not at construction, so
    // building this factory does not need a Context to be available yet.
    return Preconditions.checkNotNull(
        module.provideUserConfigsManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserConfigsManager> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideUserConfigsManagerFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideUserConfigsManager(Context)}. */
  public static UserConfigsManager proxyProvideUserConfigsManager(
      AppModule instance, Context baseContext) {
    // Skips both the provider and the null check: the caller passes the Context directly and gets
    // the module's result unchanged.
    return instance.provideUserConfigsManager(baseContext);
  }
}

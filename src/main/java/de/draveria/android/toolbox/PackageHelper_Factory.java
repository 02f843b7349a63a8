/*
 * Dagger factory that builds PackageHelper, pulling the Context from the provider on each get()
 * call rather than at construction.
 */
package de.draveria.android.toolbox;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} implementation for
 * {@link PackageHelper}.
 */
public final class PackageHelper_Factory implements Factory<PackageHelper> {
  private final Provider<Context> contextProvider;

  public PackageHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageHelper get() {
    // Each call creates a separate PackageHelper; no instance is cached here.
    return new PackageHelper(contextProvider.get());
  }

  /**
   * Creates a factory for {@link PackageHelper}.
   */
  public static Factory<PackageHelper> create(Provider<Context> contextProvider) {
    return new PackageHelper_Factory(contextProvider);
  }
}

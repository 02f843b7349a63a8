/*
 * Creates a new ProductDetailsPresenter on every get call, using the Context the provider returns
 * at that moment. The factory keeps no instance between calls.
 */
package de.draveria.android.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsPresenter_Factory implements Factory<ProductDetailsPresenter> {
  private final Provider<Context> provider;

  public ProductDetailsPresenter_Factory(Provider<Context> provider) {
    this.provider = provider;
  }

  @Override
  public ProductDetailsPresenter get() {
    // No null check is needed here, because a constructor result is never null.
    return new ProductDetailsPresenter(provider.get());
  }

  public static Factory<ProductDetailsPresenter> create(Provider<Context> provider) {
    return new ProductDetailsPresenter_Factory(provider);
  }
}

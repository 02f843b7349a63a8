/*
 * Registers injection for ProductDetailsOverlay. A nested subcomponent injects it, and the
 * subcomponent builder is bound into the factory map under the ProductDetailsOverlay class, which
 * dagger-android reads when the activity requests injection.
 */
package de.draveria.android.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import de.draveria.android.presentation.activities.ProductDetailsOverlay;

/**
 * This module binds the injector factory of the {@link ProductDetailsOverlay} subcomponent.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeProductDetailsOverlay.ProductDetailsOverlaySubcomponent.class)
public abstract class ActivityModule_ContributeProductDetailsOverlay {
  /**
   * Private constructor; the class only carries annotations.
   */
  private ActivityModule_ContributeProductDetailsOverlay() {}

  /**
   * The entry's key is ProductDetailsOverlay.class, separate from ProductDetailsActivity's key, so
   * the two activities get independent factories.
   */
  @Binds
  @IntoMap
  @ActivityKey(ProductDetailsOverlay.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ProductDetailsOverlaySubcomponent.Builder builder);

  @Subcomponent
  public interface ProductDetailsOverlaySubcomponent extends AndroidInjector<ProductDetailsOverlay> {
    /**
     * Takes the activity as seed and injects into it after build().
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProductDetailsOverlay> {}
  }
}

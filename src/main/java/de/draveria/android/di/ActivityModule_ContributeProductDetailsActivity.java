/*
 * Registers injection for ProductDetailsActivity. Its nested subcomponent injects the activity,
 * and the subcomponent builder is bound into the class-keyed factory map that dagger-android reads
 * when the activity requests injection.
 */
package de.draveria.android.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import de.draveria.android.presentation.activities.ProductDetailsActivity;

/**
 * This module binds the injector factory of the {@link ProductDetailsActivity} subcomponent.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeProductDetailsActivity.ProductDetailsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeProductDetailsActivity {
  /**
   * Private so nothing instantiates this annotation-only class.
   */
  private ActivityModule_ContributeProductDetailsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ProductDetailsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ProductDetailsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ProductDetailsActivitySubcomponent extends AndroidInjector<ProductDetailsActivity> {
    /**
     * Seeded with the activity instance; injection fills that exact object.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProductDetailsActivity> {}
  }
}

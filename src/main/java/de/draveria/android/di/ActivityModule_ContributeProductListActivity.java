/*
 * Registers injection for ProductListActivity. The nested subcomponent injects the activity, and
 * its builder is bound into the class-keyed factory map that dagger-android reads when the
 * activity requests injection.
 */
package de.draveria.android.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import de.draveria.android.presentation.activities.ProductListActivity;

/**
 * This module binds the injector factory of the {@link ProductListActivity} subcomponent.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeProductListActivity.ProductListActivitySubcomponent.class)
public abstract class ActivityModule_ContributeProductListActivity {
  /**
   * Private so the class is never instantiated; only its annotations are read.
   */
  private ActivityModule_ContributeProductListActivity() {}

  /**
   * The map entry is keyed by ProductListActivity.class; binding that key twice is a Dagger build
   * error.
   */
  @Binds
  @IntoMap
  @ActivityKey(ProductListActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ProductListActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ProductListActivitySubcomponent extends AndroidInjector<ProductListActivity> {
    /**
     * Seeded with the activity, so injected fields land in that instance.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProductListActivity> {}
  }
}

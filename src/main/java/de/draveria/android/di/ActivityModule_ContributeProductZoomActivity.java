/*
 * Registers injection for ProductZoomActivity. Its nested subcomponent injects the activity, and
 * the subcomponent builder is bound into the factory map keyed by activity class, which
 * dagger-android reads when the activity requests injection.
 */
package de.draveria.android.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import de.draveria.android.presentation.activities.ProductZoomActivity;

/**
 * This module binds the injector factory of the {@link ProductZoomActivity} subcomponent.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeProductZoomActivity.ProductZoomActivitySubcomponent.class)
public abstract class ActivityModule_ContributeProductZoomActivity {
  /**
   * Private constructor; this class exists only for its annotations.
   */
  private ActivityModule_ContributeProductZoomActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ProductZoomActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ProductZoomActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ProductZoomActivitySubcomponent extends AndroidInjector<ProductZoomActivity> {
    /**
     * Receives the activity as seed before build() and then injects it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProductZoomActivity> {}
  }
}

/*
 * Registers injection for ShoppingCartActivity. A nested subcomponent injects the activity, and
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

import de.draveria.android.presentation.activities.ShoppingCartActivity;

/**
 * This module binds the injector factory of the {@link ShoppingCartActivity} subcomponent.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeShoppingCartActivity.ShoppingCartActivitySubcomponent.class)
public abstract class ActivityModule_ContributeShoppingCartActivity {
  /**
   * Private so the class is never instantiated; only its annotations are used.
   */
  private ActivityModule_ContributeShoppingCartActivity() {}

  /**
   * Keyed by ShoppingCartActivity.class, separate from FullScreenShoppingCartActivity's key, so
   * each activity has its own factory.
   */
  @Binds
  @IntoMap
  @ActivityKey(ShoppingCartActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ShoppingCartActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ShoppingCartActivitySubcomponent extends AndroidInjector<ShoppingCartActivity> {
    /**
     * Seeded with the activity instance that receives the injected fields.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShoppingCartActivity> {}
  }
}

/*
 * Registers injection for FullScreenShoppingCartActivity. A nested subcomponent injects the
 * activity, and its builder is bound into the map keyed by activity class. This is the map
 * dagger-android reads when that activity requests injection, and the module pairs with
 * contributeFullScreenShoppingCartActivity in ActivityModule.
 */
package de.draveria.android.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import de.draveria.android.presentation.activities.FullScreenShoppingCartActivity;

/**
 * This module binds the injector factory of the {@link FullScreenShoppingCartActivity} subcomponent.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeFullScreenShoppingCartActivity.FullScreenShoppingCartActivitySubcomponent.class)
public abstract class ActivityModule_ContributeFullScreenShoppingCartActivity {
  /**
   * Private constructor; the class only carries annotations.
   */
  private ActivityModule_ContributeFullScreenShoppingCartActivity() {}

  /**
   * Map entry under the activity class; a second entry with the same key would fail the Dagger
   * build as a duplicate.
   */
  @Binds
  @IntoMap
  @ActivityKey(FullScreenShoppingCartActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(FullScreenShoppingCartActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface FullScreenShoppingCartActivitySubcomponent extends AndroidInjector<FullScreenShoppingCartActivity> {
    /**
     * Seeded with the activity instance before build(), then used to inject it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FullScreenShoppingCartActivity> {}
  }
}

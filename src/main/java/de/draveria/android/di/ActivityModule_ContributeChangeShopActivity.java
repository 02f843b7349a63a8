/*
 * Registers injection for ChangeShopActivity. The nested subcomponent injects one activity
 * instance, and its builder is put into the multibound map under the activity class, where
 * dagger-android looks it up at injection time.
 */
package de.draveria.android.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import de.draveria.android.presentation.activities.ChangeShopActivity;

/**
 * This module binds the injector factory of the {@link ChangeShopActivity} subcomponent.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeChangeShopActivity.ChangeShopActivitySubcomponent.class)
public abstract class ActivityModule_ContributeChangeShopActivity {
  /**
   * Private so the class is never instantiated; only its annotations matter.
   */
  private ActivityModule_ContributeChangeShopActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ChangeShopActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ChangeShopActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ChangeShopActivitySubcomponent extends AndroidInjector<ChangeShopActivity> {
    /**
     * The builder takes the activity as its seed, so fields are injected into that exact instance.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChangeShopActivity> {}
  }
}

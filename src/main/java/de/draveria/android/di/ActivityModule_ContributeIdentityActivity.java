/*
 * Registers injection for IdentityActivity. The nested subcomponent injects the activity, and its
 * builder is bound into the class-keyed factory map that dagger-android reads at injection time.
 */
package de.draveria.android.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import de.draveria.android.presentation.activities.IdentityActivity;

/**
 * This module binds the injector factory of the {@link IdentityActivity} subcomponent.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeIdentityActivity.IdentityActivitySubcomponent.class)
public abstract class ActivityModule_ContributeIdentityActivity {
  /**
   * Never instantiated; only the annotations are used.
   */
  private ActivityModule_ContributeIdentityActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(IdentityActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(IdentityActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface IdentityActivitySubcomponent extends AndroidInjector<IdentityActivity> {
    /**
     * Takes the activity as seed, so injection targets that instance.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IdentityActivity> {}
  }
}

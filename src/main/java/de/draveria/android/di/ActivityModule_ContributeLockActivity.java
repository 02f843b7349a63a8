/*
 * Registers injection for LockActivity. A nested subcomponent injects the activity, and its
 * builder goes into the class-keyed factory map that dagger-android reads when the activity
 * requests injection.
 */
package de.draveria.android.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import de.draveria.android.presentation.activities.LockActivity;

/**
 * This module binds the injector factory of the {@link LockActivity} subcomponent.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeLockActivity.LockActivitySubcomponent.class)
public abstract class ActivityModule_ContributeLockActivity {
  /**
   * Private so the class is never instantiated; only its annotations are used.
   */
  private ActivityModule_ContributeLockActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(LockActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LockActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface LockActivitySubcomponent extends AndroidInjector<LockActivity> {
    /**
     * The activity instance is the seed, so injection fills that object.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LockActivity> {}
  }
}

/*
 * Registers injection for OverlayActivity. The nested subcomponent injects the activity, and its
 * builder is bound into the factory map keyed by activity class, which dagger-android reads when
 * the activity requests injection.
 */
package de.draveria.android.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import de.draveria.android.presentation.activities.OverlayActivity;

/**
 * This module binds the injector factory of the {@link OverlayActivity} subcomponent.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeOverlayActivity.OverlayActivitySubcomponent.class)
public abstract class ActivityModule_ContributeOverlayActivity {
  /**
   * Private constructor; only the annotations of this class are used.
   */
  private ActivityModule_ContributeOverlayActivity() {}

  /**
   * The map key is the activity class; a duplicate key fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ActivityKey(OverlayActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(OverlayActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface OverlayActivitySubcomponent extends AndroidInjector<OverlayActivity> {
    /**
     * Receives the activity as seed before build(), then injects it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OverlayActivity> {}
  }
}

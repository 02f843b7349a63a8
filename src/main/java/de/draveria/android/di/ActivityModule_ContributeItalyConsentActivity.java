/*
 * Registers injection for ItalyConsentActivity. Its nested subcomponent injects the activity, and
 * the subcomponent builder is bound into the factory map under the activity class, where
 * dagger-android finds it when the activity requests injection.
 */
package de.draveria.android.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import de.draveria.android.presentation.activities.ItalyConsentActivity;

/**
 * This module binds the injector factory of the {@link ItalyConsentActivity} subcomponent.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeItalyConsentActivity.ItalyConsentActivitySubcomponent.class)
public abstract class ActivityModule_ContributeItalyConsentActivity {
  /**
   * Private so nothing creates an instance; only the annotations are read.
   */
  private ActivityModule_ContributeItalyConsentActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ItalyConsentActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ItalyConsentActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ItalyConsentActivitySubcomponent extends AndroidInjector<ItalyConsentActivity> {
    /**
     * Seeded with the activity before build(); the built subcomponent injects into it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ItalyConsentActivity> {}
  }
}

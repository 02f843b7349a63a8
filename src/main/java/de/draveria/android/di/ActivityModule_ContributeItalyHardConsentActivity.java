/*
 * Registers injection for ItalyHardConsentActivity. A nested subcomponent injects the activity,
 * and its builder is bound into the class-keyed factory map that dagger-android consults when that
 * activity asks to be injected. Without this entry, injecting the activity would fail.
 */
package de.draveria.android.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import de.draveria.android.presentation.activities.ItalyHardConsentActivity;

/**
 * This module binds the injector factory of the {@link ItalyHardConsentActivity} subcomponent.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeItalyHardConsentActivity.ItalyHardConsentActivitySubcomponent.class)
public abstract class ActivityModule_ContributeItalyHardConsentActivity {
  /**
   * Private constructor; this class exists only for its annotations.
   */
  private ActivityModule_ContributeItalyHardConsentActivity() {}

  /**
   * Adds one map entry under ItalyHardConsentActivity.class; reusing the key elsewhere is a
   * duplicate binding error.
   */
  @Binds
  @IntoMap
  @ActivityKey(ItalyHardConsentActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ItalyHardConsentActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ItalyHardConsentActivitySubcomponent extends AndroidInjector<ItalyHardConsentActivity> {
    /**
     * Builder seeded with the activity instance that will receive injected fields.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ItalyHardConsentActivity> {}
  }
}

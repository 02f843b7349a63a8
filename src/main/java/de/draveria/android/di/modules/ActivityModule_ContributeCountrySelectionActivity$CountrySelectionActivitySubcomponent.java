/*
 * Declares injection for CountrySelectionActivity as a Dagger subcomponent; Factory adds nothing
 * to AndroidInjector.Factory beyond fixing the activity type.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.countries.CountrySelectionActivity;

public interface ActivityModule_ContributeCountrySelectionActivity$CountrySelectionActivitySubcomponent extends AndroidInjector<CountrySelectionActivity> {
  public interface Factory extends AndroidInjector.Factory<CountrySelectionActivity> {
  }
}

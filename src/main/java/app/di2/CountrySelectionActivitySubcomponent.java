/*
 * Dagger-Android injector for CountrySelectionActivity; inject() fills the activity's injected
 * members.
 */
package app.di2;

import com.callaria.android.countries.CountrySelectionActivity;

import dagger.android.AndroidInjector;

public interface CountrySelectionActivitySubcomponent extends AndroidInjector<CountrySelectionActivity> {
}

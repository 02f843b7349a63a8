/*
 * Dagger-Android injector for MainActivity; inject() fills the activity's injected members.
 */
package app.di2;

import com.callaria.android.main.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
}

/*
 * Dagger-Android injector for ArActivity; inject() fills the activity's injected members.
 */
package app.di2;

import com.callaria.android.ar.scene.ArActivity;

import dagger.android.AndroidInjector;

public interface ArActivitySubcomponent extends AndroidInjector<ArActivity> {
}

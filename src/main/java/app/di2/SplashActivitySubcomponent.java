/*
 * Dagger-Android injector for SplashActivity; inject() fills the activity's injected members.
 */
package app.di2;

import com.callaria.android.splash.SplashActivity;

import dagger.android.AndroidInjector;

public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
}

/*
 * Dagger-Android injector for LoginActivity; inject() fills the activity's injected members.
 */
package app.di2;

import com.callaria.android.web.login.LoginActivity;

import dagger.android.AndroidInjector;

public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
}

/*
 * Dagger-Android injector for DeeplinkDispatcherActivity; inject() fills that activity's injected
 * members.
 */
package app.di2;

import com.callaria.android.deeplink.DeeplinkDispatcherActivity;

import dagger.android.AndroidInjector;

public interface DeeplinkDispatcherActivitySubcomponent extends AndroidInjector<DeeplinkDispatcherActivity> {
}

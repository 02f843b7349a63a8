/*
 * Dagger-Android injector for ShopDeeplinkDebugActivity; inject() fills that activity's injected
 * members.
 */
package app.di2;

import com.callaria.android.deeplink.debugscreen.ShopDeeplinkDebugActivity;

import dagger.android.AndroidInjector;

public interface ShopDeeplinkDebugActivitySubcomponent extends AndroidInjector<ShopDeeplinkDebugActivity> {
}

/*
 * Dagger-Android injector for ShopWebOverlayActivity; inject() fills the activity's injected
 * members.
 */
package app.di2;

import com.callaria.android.web.ShopWebOverlayActivity;

import dagger.android.AndroidInjector;

public interface ShopWebOverlayActivitySubcomponent extends AndroidInjector<ShopWebOverlayActivity> {
}

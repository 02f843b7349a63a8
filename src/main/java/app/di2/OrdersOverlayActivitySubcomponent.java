/*
 * Dagger-Android injector for OrdersOverlayActivity; inject() fills the activity's injected
 * members.
 */
package app.di2;

import com.callaria.android.web.orders.OrdersOverlayActivity;

import dagger.android.AndroidInjector;

public interface OrdersOverlayActivitySubcomponent extends AndroidInjector<OrdersOverlayActivity> {
}

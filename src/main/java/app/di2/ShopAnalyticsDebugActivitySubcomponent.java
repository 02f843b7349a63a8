/*
 * Dagger-Android injector for ShopAnalyticsDebugActivity; inject() fills that activity's injected
 * members.
 */
package app.di2;

import com.callaria.android.analytics.ShopAnalyticsDebugActivity;

import dagger.android.AndroidInjector;

public interface ShopAnalyticsDebugActivitySubcomponent extends AndroidInjector<ShopAnalyticsDebugActivity> {
}

/*
 * Dagger-Android injector for PushNotificationsActivity; inject() fills that activity's injected
 * members.
 */
package app.di2;

import com.callaria.android.notifications.PushNotificationsActivity;

import dagger.android.AndroidInjector;

public interface PushNotificationsActivitySubcomponent extends AndroidInjector<PushNotificationsActivity> {
}

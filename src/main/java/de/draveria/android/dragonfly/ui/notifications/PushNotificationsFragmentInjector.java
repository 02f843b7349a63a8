/*
 * Component type PushNotificationsFragmentBase casts generatedComponent() to, injecting the
 * fragment once on attach.
 */
package de.draveria.android.dragonfly.ui.notifications;

public interface PushNotificationsFragmentInjector {

  void injectPushNotificationsFragment(PushNotificationsFragment fragment);
}

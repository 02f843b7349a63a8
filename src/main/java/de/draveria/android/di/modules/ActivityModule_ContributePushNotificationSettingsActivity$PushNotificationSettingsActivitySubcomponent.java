/*
 * Subcomponent that performs member injection on PushNotificationSettingsActivity; its Factory,
 * with no members of its own, creates that injector from the given activity.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.presentation.activities.PushNotificationSettingsActivity;

public interface ActivityModule_ContributePushNotificationSettingsActivity$PushNotificationSettingsActivitySubcomponent extends AndroidInjector<PushNotificationSettingsActivity> {
  public interface Factory extends AndroidInjector.Factory<PushNotificationSettingsActivity> {
  }
}

/*
 * Dagger-android injector for NotificationsSettingsDialog; the nested Factory creates an injector
 * for each dialog instance it is given.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.presentation.fragments.NotificationsSettingsDialog;

public interface FragmentModule_NotificationsSettingsDialogFragment$NotificationsSettingsDialogSubcomponent extends AndroidInjector<NotificationsSettingsDialog> {
  interface Factory extends AndroidInjector.Factory<NotificationsSettingsDialog> {}
}

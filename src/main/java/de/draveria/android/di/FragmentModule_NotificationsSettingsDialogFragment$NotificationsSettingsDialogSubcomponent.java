/*
 * Declares the dagger.android injector for NotificationsSettingsDialog; the nested Factory creates
 * one injector for each dialog instance passed to it.
 */
package de.draveria.android.di;

import dagger.android.AndroidInjector;

import de.draveria.android.presentation.fragments.NotificationsSettingsDialog;

public interface FragmentModule_NotificationsSettingsDialogFragment$NotificationsSettingsDialogSubcomponent extends AndroidInjector<NotificationsSettingsDialog>{
  interface Factory extends AndroidInjector.Factory<NotificationsSettingsDialog> {}
}

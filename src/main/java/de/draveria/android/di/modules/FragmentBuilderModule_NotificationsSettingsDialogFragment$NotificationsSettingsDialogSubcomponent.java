/*
 * Declares the Dagger-Android injector for NotificationsSettingsDialog, whose Factory creates an
 * injector bound to one dialog instance.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.presentation.fragments.NotificationsSettingsDialog;

public interface FragmentBuilderModule_NotificationsSettingsDialogFragment$NotificationsSettingsDialogSubcomponent extends AndroidInjector<NotificationsSettingsDialog> {
  interface Factory extends AndroidInjector.Factory<NotificationsSettingsDialog> {}
}

/*
 * Dagger subcomponent that injects AppboyBroadcastReceiver; its nested Factory creates the
 * injector from the instance passed to it.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.AppboyBroadcastReceiver;

public interface BroadcastReceiverBindingModule_BindAppboyBroadcastReceiver$club_app_liveRelease$AppboyBroadcastReceiverSubcomponent extends AndroidInjector<AppboyBroadcastReceiver> {
  public interface Factory extends AndroidInjector.Factory<AppboyBroadcastReceiver> {
  }
}

/*
 * Subcomponent that member-injects EulaOverlayActivity; its Factory is used once per activity
 * instance and declares nothing beyond the inherited create.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.registration.EulaOverlayActivity;

public interface ActivityModule_ContributeEulaOverlayActivity$EulaOverlayActivitySubcomponent extends AndroidInjector<EulaOverlayActivity> {
  public interface Factory extends AndroidInjector.Factory<EulaOverlayActivity> {
  }
}

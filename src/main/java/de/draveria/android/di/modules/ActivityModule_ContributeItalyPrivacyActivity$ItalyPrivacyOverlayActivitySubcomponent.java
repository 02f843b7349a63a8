/*
 * Dagger injector for ItalyPrivacyOverlayActivity, whose nested Factory binds the incoming
 * activity instance and returns an injector for its fields.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.login.ItalyPrivacyOverlayActivity;

public interface ActivityModule_ContributeItalyPrivacyActivity$ItalyPrivacyOverlayActivitySubcomponent extends AndroidInjector<ItalyPrivacyOverlayActivity> {
  public interface Factory extends AndroidInjector.Factory<ItalyPrivacyOverlayActivity> {
  }
}

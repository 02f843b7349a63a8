/*
 * Dagger subcomponent that injects CheckoutActivity members; the nested Factory receives the
 * activity and produces its injector, adding no methods.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.presentation.activities.CheckoutActivity;

public interface ActivityModule_ContributeCheckoutActivity$CheckoutActivitySubcomponent extends AndroidInjector<CheckoutActivity> {
  public interface Factory extends AndroidInjector.Factory<CheckoutActivity> {
  }
}

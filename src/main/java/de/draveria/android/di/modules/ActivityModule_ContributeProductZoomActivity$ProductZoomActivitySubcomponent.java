/*
 * Declares the injector for ProductZoomActivity; the nested Factory accepts the activity instance
 * and yields an AndroidInjector for it.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.presentation.activities.ProductZoomActivity;

public interface ActivityModule_ContributeProductZoomActivity$ProductZoomActivitySubcomponent extends AndroidInjector<ProductZoomActivity> {
  public interface Factory extends AndroidInjector.Factory<ProductZoomActivity> {
  }
}

/*
 * Dagger subcomponent injecting ProductDetailsActivity; its Factory narrows
 * AndroidInjector.Factory to that activity type and adds nothing else.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.product.ProductDetailsActivity;

public interface ActivityModule_ContributeNewProductDetailsActivity$ProductDetailsActivitySubcomponent extends AndroidInjector<ProductDetailsActivity> {
  public interface Factory extends AndroidInjector.Factory<ProductDetailsActivity> {
  }
}

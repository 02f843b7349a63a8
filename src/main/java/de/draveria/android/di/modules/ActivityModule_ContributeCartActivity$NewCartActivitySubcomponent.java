/*
 * Injector contract for NewCartActivity, with a nested Factory that builds one injector per given
 * activity.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.cart.NewCartActivity;

public interface ActivityModule_ContributeCartActivity$NewCartActivitySubcomponent extends AndroidInjector<NewCartActivity> {
  public interface Factory extends AndroidInjector.Factory<NewCartActivity> {
  }
}

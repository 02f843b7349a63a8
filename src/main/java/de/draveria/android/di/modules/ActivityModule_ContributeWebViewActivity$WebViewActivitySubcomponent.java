/*
 * Subcomponent injecting WebViewActivity fields; its nested Factory builds the injector for each
 * activity instance it is given.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.presentation.activities.WebViewActivity;

public interface ActivityModule_ContributeWebViewActivity$WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
  public interface Factory extends AndroidInjector.Factory<WebViewActivity> {
  }
}

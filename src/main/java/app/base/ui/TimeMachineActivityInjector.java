/*
 * Static setters that place a shop API provider and a login prompt state into a time machine
 * activity's fields. The method names do not describe what they store.
 */
package app.base.ui;

import app.shop.ShopApiProvider;

import de.draveria.android.presentation.activities.TimeMachineActivity;

import app.sharing.LoginPromptState;

public final class TimeMachineActivityInjector {
  public static void injectSessionProvider(TimeMachineActivity instance,
      ShopApiProvider sessionProvider) {
    instance.shopApiProvider = sessionProvider;
  }

  public static void injectRepository(TimeMachineActivity instance, LoginPromptState repository) {
    instance.loginPromptState = repository;
  }
}

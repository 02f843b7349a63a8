/*
 * Stores the injected tablet-flag provider in the fragment's isTablet field.
 */
package de.draveria.android.dragonfly.ui.home;

import javax.inject.Provider;

public final class HomeFragmentMembersInjector {

  public static void injectFlag(HomeFragment instance, Provider<Boolean> isTablet) {
    instance.isTablet = isTablet;
  }
}

package de.draveria.android.dragonfly.ui.home;

import Dj.ValueProvider;

public final class HomeFragmentMembersInjector {

  public static void injectFlag(HomeFragment instance, ValueProvider<Boolean> FLAG) {
    // Stores the provider itself, not a resolved Boolean.
    instance.isTablet = FLAG;
  }
}

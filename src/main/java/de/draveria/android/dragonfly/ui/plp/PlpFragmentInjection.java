package de.draveria.android.dragonfly.ui.plp;

import providers.ValueProvider;

public final class PlpFragmentInjection {

  public static void injectFragmentProvider(PlpFragment fragment,
      ValueProvider<Boolean> isTabletProvider) {
    // Stores the provider itself; no Boolean is read here.
    fragment.isTablet = isTabletProvider;
  }
}

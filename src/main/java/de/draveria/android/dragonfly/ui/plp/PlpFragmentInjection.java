/*
 * Stores an injected Boolean provider into the fragment's isTablet field through one static
 * method.
 */
package de.draveria.android.dragonfly.ui.plp;

import javax.inject.Provider;

public final class PlpFragmentInjection {

  public static void injectFragmentProvider(PlpFragment fragment,
      Provider<Boolean> isTabletProvider) {
    fragment.isTablet = isTabletProvider;
  }
}

package de.draveria.android.dragonfly.ui.pdp;

import Dj.a_2;

/**
 * Sets the injected Boolean provider on a PdpFragment.
 */
public final class PdpValueProviderSetter {

  /**
   * This replaces any earlier provider. A null newValue is stored without a check.
   */
  public static void setValueProvider(PdpFragment instance,
      a_2<Boolean> newValue) {
    instance.isTablet = newValue;
  }
}

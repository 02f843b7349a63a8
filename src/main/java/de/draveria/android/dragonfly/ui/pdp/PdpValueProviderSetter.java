package de.draveria.android.dragonfly.ui.pdp;

import javax.inject.Provider;

/**
 * Sets the injected Boolean provider on a PdpFragment.
 */
public final class PdpValueProviderSetter {

  /**
   * This replaces any earlier provider. A null newValue is stored without a check.
   */
  public static void setValueProvider(PdpFragment instance,
      Provider<Boolean> newValue) {
    instance.isTablet = newValue;
  }
}

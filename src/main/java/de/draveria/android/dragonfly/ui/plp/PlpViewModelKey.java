package de.draveria.android.dragonfly.ui.plp;

import keys.ViewModelKeys;
import providers.ValueProvider;

public final class PlpViewModelKey implements ValueProvider {

  /**
   * Derived from the class name string, so a change to that string changes the key.
   */
  public static String getKey() {
    return ViewModelKeys.keyFor(PlpViewModelClassName.getViewModelName());
  }
}

package de.draveria.android.dragonfly.ui.registration;

import keys.ViewModelKeys;
import providers.ValueProvider;

public final class RegistrationViewModelKey implements ValueProvider {

  /**
   * Derived from the class name string, so a change to that string changes the key.
   */
  public static String getKey() {
    return ViewModelKeys.keyFor(RegistrationViewModelClassName.getViewModelName());
  }
}

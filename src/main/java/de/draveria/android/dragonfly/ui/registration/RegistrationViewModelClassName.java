/*
 * Supplies the fully qualified RegistrationViewModel class name as a constant string.
 */
package de.draveria.android.dragonfly.ui.registration;

public final class RegistrationViewModelClassName {

  public static String getViewModelName() {
    return "de.draveria.android.dragonfly.ui.registration.RegistrationViewModel";
  }
}

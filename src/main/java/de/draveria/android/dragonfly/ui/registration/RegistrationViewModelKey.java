/*
 * Returns the RegistrationViewModel class name as a key, passed through Dagger's null check.
 */
package de.draveria.android.dragonfly.ui.registration;

import dagger.internal.Preconditions;

public final class RegistrationViewModelKey {

  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(RegistrationViewModelClassName.getViewModelName());
  }
}

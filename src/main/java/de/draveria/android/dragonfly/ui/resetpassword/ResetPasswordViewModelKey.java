/*
 * Returns the ResetPasswordViewModel class name as a key, passed through Dagger's null check.
 */
package de.draveria.android.dragonfly.ui.resetpassword;

import dagger.internal.Preconditions;

public final class ResetPasswordViewModelKey {

  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(ResetPasswordViewModelClassName.getViewModelName());
  }
}

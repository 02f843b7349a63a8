/*
 * Returns the ResetPasswordEmailSentViewModel class name as the key, after passing it through
 * Dagger's null check.
 */
package de.draveria.android.dragonfly.ui.resetpasswordemailsent;

import dagger.internal.Preconditions;

public final class ResetPasswordEmailSentViewModelKey {

  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(ResetPasswordEmailSentViewModelClassName.getViewModelName());
  }
}

package de.draveria.android.dragonfly.ui.login;

import dagger.internal.Preconditions;

/** The hilt viewModel key for Login. */
public final class LoginViewModelKey {
  /** The hilt viewModel key. */
  public static String getKey() {
    // Derived from the class name string, so renaming the view model changes this key.
    return Preconditions.checkNotNullFromProvides(LoginViewModelClass.getClassName());
  }
}

package de.draveria.android.dragonfly.ui.login;

import Dj.ValueProvider;

import lc.ViewModelKeys;

/** The hilt viewModel key for Login. */
public final class LoginViewModelKey implements ValueProvider {
  /** The hilt viewModel key. */
  public static String getKey() {
    // Derived from the class name string, so renaming the view model changes this key.
    return ViewModelKeys.keyFor(LoginViewModelClass.getClassName());
  }
}

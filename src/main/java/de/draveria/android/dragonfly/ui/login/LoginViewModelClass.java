package de.draveria.android.dragonfly.ui.login;

/** The view model class for Login. */
public final class LoginViewModelClass {
  /** The view model class name. */
  public static String getClassName() {
    // LoginViewModelKey is derived from this exact string, so they change together.
    return "de.draveria.android.dragonfly.ui.login.LoginViewModel";
  }
}

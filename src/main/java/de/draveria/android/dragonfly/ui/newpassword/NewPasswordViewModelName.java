package de.draveria.android.dragonfly.ui.newpassword;

/** Fully qualified class name of {@link NewPasswordViewModel}. */
public final class NewPasswordViewModelName {
  public static String getViewModelName() {
    // This is a plain string, so renaming or moving the view model class must update it.
    return "de.draveria.android.dragonfly.ui.newpassword.NewPasswordViewModel";
  }
}

package de.draveria.android.dragonfly.ui.myaccount;

/** Fully qualified class name of {@link MyAccountViewModel}. */
public final class MyAccountViewModelName {
  public static String getViewModelName() {
    // This is a plain string, so renaming or moving the view model class must update it.
    return "de.draveria.android.dragonfly.ui.myaccount.MyAccountViewModel";
  }
}

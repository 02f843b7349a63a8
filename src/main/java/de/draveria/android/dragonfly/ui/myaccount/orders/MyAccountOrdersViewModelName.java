package de.draveria.android.dragonfly.ui.myaccount.orders;

/** Fully qualified class name of {@link MyAccountOrdersViewModel}. */
public final class MyAccountOrdersViewModelName {
  public static String getViewModelName() {
    // This is a plain string, so renaming or moving the view model class must update it.
    return "de.draveria.android.dragonfly.ui.myaccount.orders.MyAccountOrdersViewModel";
  }
}

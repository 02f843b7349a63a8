package de.draveria.android.dragonfly.ui.myaccount.orders;

/** Key for {@link MyAccountOrdersViewModel}, derived from its class name. */
public final class MyAccountOrdersViewModelKeyProvider implements Dj.a_2 {
  public static String getViewModelKey() {
    // The key changes whenever the name string above changes.
    return lc.d_2.e(MyAccountOrdersViewModelName.getViewModelName());
  }
}

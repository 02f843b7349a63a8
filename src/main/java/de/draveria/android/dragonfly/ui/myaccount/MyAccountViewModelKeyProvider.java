package de.draveria.android.dragonfly.ui.myaccount;

/** Key for {@link MyAccountViewModel}, derived from its class name. */
public final class MyAccountViewModelKeyProvider implements Dj.a_2 {
  public static String getViewModelKey() {
    // The key changes whenever the name string above changes.
    return lc.d_2.e(MyAccountViewModelName.getViewModelName());
  }
}

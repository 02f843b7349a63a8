package de.draveria.android.dragonfly.ui.myaccount.datacapture;

/** Key for {@link MyAccountDataCaptureViewModel}, derived from its class name. */
public final class MyAccountDataCaptureViewModelKeyProvider implements Dj.a_2 {
  public static String getViewModelKey() {
    // The key changes whenever the name string above changes.
    return lc.d_2.e(MyAccountDataCaptureViewModelName.getViewModelName());
  }
}

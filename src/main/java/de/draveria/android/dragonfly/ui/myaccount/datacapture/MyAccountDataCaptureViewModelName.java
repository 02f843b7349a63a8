package de.draveria.android.dragonfly.ui.myaccount.datacapture;

/** Fully qualified class name of {@link MyAccountDataCaptureViewModel}. */
public final class MyAccountDataCaptureViewModelName {
  public static String getViewModelName() {
    // This is a plain string, so renaming or moving the view model class must update it.
    return "de.draveria.android.dragonfly.ui.myaccount.datacapture.MyAccountDataCaptureViewModel";
  }
}

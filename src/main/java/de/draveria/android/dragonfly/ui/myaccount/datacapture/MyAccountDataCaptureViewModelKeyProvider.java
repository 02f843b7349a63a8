package de.draveria.android.dragonfly.ui.myaccount.datacapture;

/** Key for {@link MyAccountDataCaptureViewModel}, derived from its class name. */
public final class MyAccountDataCaptureViewModelKeyProvider {
  public static String getViewModelKey() {
    // The key changes whenever the name string above changes.
    return dagger.internal.Preconditions.checkNotNullFromProvides(MyAccountDataCaptureViewModelName.getViewModelName());
  }
}

package de.draveria.android.dragonfly.ui.cookie.datacapture;

/**
 * Provides the checked key of the data capture view model.
 */
public final class DataCaptureViewModelKey {

  public DataCaptureViewModelKey() {
  }

  /**
   * Recomputed from the class name on every call; nothing is cached here.
   */
  public static String get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        DataCaptureViewModelName.getViewModelClassName());
  }
}

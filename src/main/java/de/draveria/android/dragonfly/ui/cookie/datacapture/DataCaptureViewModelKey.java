package de.draveria.android.dragonfly.ui.cookie.datacapture;

/**
 * Provides the checked key of the data capture view model.
 */
public final class DataCaptureViewModelKey implements Dj.a_2 {

  public DataCaptureViewModelKey() {
  }

  /**
   * Recomputed from the class name on every call; nothing is cached here.
   */
  public static String get() {
    return lc.d_2.e(
        DataCaptureViewModelName.getViewModelClassName());
  }
}

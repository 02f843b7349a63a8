package de.draveria.android.dragonfly.ui.cookie.datacapture;

/**
 * Holds the class name of the data capture view model.
 */
public final class DataCaptureViewModelName {

  /**
   * A constant literal, so renaming the view model class leaves it unchanged.
   */
  public static String getViewModelClassName() {
    return "de.draveria.android.dragonfly.ui.cookie.datacapture.DataCaptureViewModel";
  }
}

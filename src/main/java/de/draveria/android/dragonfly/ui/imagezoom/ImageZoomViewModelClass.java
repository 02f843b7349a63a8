package de.draveria.android.dragonfly.ui.imagezoom;

/** The view model class for ImageZoom. */
public final class ImageZoomViewModelClass {
  /** The view model class name. */
  public static String getClassName() {
    // ImageZoomViewModelKey is derived from this exact string, so they change together.
    return "de.draveria.android.dragonfly.ui.imagezoom.ImageZoomViewModel";
  }
}

package de.draveria.android.dragonfly.ui.imagezoom;

import dagger.internal.Preconditions;

/** The hilt viewModel key for ImageZoom. */
public final class ImageZoomViewModelKey {
  /** The hilt viewModel key. */
  public static String getKey() {
    // Derived from the class name string, so renaming the view model changes this key.
    return Preconditions.checkNotNullFromProvides(ImageZoomViewModelClass.getClassName());
  }
}

package de.draveria.android.dragonfly.ui.imagezoom;

import Dj.ValueProvider;

import lc.ViewModelKeys;

/** The hilt viewModel key for ImageZoom. */
public final class ImageZoomViewModelKey implements ValueProvider {
  /** The hilt viewModel key. */
  public static String getKey() {
    // Derived from the class name string, so renaming the view model changes this key.
    return ViewModelKeys.keyFor(ImageZoomViewModelClass.getClassName());
  }
}

package de.draveria.android.dragonfly.ui.imagezoom;

/** Injector for ImageZoomFragment. */
public interface ImageZoomFragmentInjector {

  /** Injects the objects into the target */
  void inject(ImageZoomFragment imageZoomFragment);
}

package de.draveria.android.dragonfly.ui.home;

/** Injector for HomeFragment. */
public interface HomeFragmentInjector {

  /** Injects the objects into the target */
  void inject(HomeFragment homeFragment);
}

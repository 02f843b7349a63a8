package de.draveria.android.dragonfly.ui.main;

/** Injector for MainActivity. */
public interface MainActivityInjector {

  /** Injects the objects into the target */
  void inject(MainActivity mainActivity);
}

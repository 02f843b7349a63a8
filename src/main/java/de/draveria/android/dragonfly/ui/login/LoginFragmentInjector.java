package de.draveria.android.dragonfly.ui.login;

/** Injector for LoginFragment. */
public interface LoginFragmentInjector {

  /** Injects the objects into the target */
  void inject(LoginFragment loginFragment);
}

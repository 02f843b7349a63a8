/*
 * Component type that RegistrationFragmentBase casts to when injecting a RegistrationFragment.
 */
package de.draveria.android.dragonfly.ui.registration;

public interface RegistrationFragmentInjector {

  void inject(RegistrationFragment fragment);
}

/*
 * Component type that ResetPasswordFragmentBase casts to when injecting a ResetPasswordFragment.
 */
package de.draveria.android.dragonfly.ui.resetpassword;

public interface ResetPasswordFragmentInjector {

  void inject(ResetPasswordFragment fragment);
}

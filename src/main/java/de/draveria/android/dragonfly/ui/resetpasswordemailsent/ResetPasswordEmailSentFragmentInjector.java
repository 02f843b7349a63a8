/*
 * Component type that ResetPasswordEmailSentFragmentBase casts to when injecting its fragment.
 */
package de.draveria.android.dragonfly.ui.resetpasswordemailsent;

public interface ResetPasswordEmailSentFragmentInjector {

  void inject(ResetPasswordEmailSentFragment fragment);
}

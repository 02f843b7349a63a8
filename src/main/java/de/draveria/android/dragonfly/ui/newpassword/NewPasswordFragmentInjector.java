/*
 * Declares the entry point NewPasswordFragmentBase.inject() calls, once, on its generated
 * component.
 */
package de.draveria.android.dragonfly.ui.newpassword;

public interface NewPasswordFragmentInjector {
  void inject(NewPasswordFragment newPasswordFragment);
}

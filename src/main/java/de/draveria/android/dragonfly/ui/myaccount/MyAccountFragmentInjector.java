/*
 * Declares the entry point MyAccountFragmentBase.inject() calls, once, on its generated component.
 */
package de.draveria.android.dragonfly.ui.myaccount;

public interface MyAccountFragmentInjector {
  void inject(MyAccountFragment myAccountFragment);
}

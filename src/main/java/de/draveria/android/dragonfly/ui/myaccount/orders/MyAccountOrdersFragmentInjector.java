/*
 * Declares the entry point MyAccountOrdersFragmentBase.inject() calls, once, on its generated
 * component.
 */
package de.draveria.android.dragonfly.ui.myaccount.orders;

public interface MyAccountOrdersFragmentInjector {
  void inject(MyAccountOrdersFragment myAccountOrdersFragment);
}

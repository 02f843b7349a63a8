/*
 * Declares the entry point MyAccountDataCaptureFragmentBase.inject() calls, once, on its generated
 * component.
 */
package de.draveria.android.dragonfly.ui.myaccount.datacapture;

public interface MyAccountDataCaptureFragmentInjector {
  void inject(MyAccountDataCaptureFragment myAccountDataCaptureFragment);
}

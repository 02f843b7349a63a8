/*
 * Component type PdpDetailsWebViewFragmentBase casts generatedComponent() to, injecting the
 * fragment once on attach.
 */
package de.draveria.android.dragonfly.ui.pdp.detailswebview;

public interface PdpDetailsWebViewFragmentInjector {

  void injectPdpDetailsWebViewFragment(PdpDetailsWebViewFragment fragment);
}

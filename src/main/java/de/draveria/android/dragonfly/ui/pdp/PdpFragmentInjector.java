/*
 * Component type PdpFragmentBase casts generatedComponent() to, injecting the fragment once on
 * attach.
 */
package de.draveria.android.dragonfly.ui.pdp;

public interface PdpFragmentInjector {

  void injectPdpFragment(PdpFragment fragment);
}

/*
 * Component type that PlpFragmentBase casts to when injecting a PlpFragment.
 */
package de.draveria.android.dragonfly.ui.plp;

public interface PlpFragmentInjector {

  void inject(PlpFragment fragment);
}

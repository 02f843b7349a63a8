package de.draveria.android.dragonfly.ui.base;

/**
 * Implemented by the object that app.ui2.BaseFragment casts its generated component to.
 */
public interface OverlayFragmentInjector {
    void inject(OverlayFragment overlayFragment);
}

package de.draveria.android.dragonfly.ui.cookie.datacapture;

/**
 * Injects the dependencies of a DataCaptureFragment.
 */
public interface DataCaptureFragmentInjector {
  /**
   * Called at most once per fragment, guarded by the base class's injected flag.
   */
  void injectDataCaptureFragment(DataCaptureFragment fragment);
}

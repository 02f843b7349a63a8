package de.draveria.android.dragonfly.ui.cop;

/**
 * Injects the dependencies of a ClubFragment.
 */
public interface ClubFragmentInjector {
  /**
   * Called at most once per fragment, guarded by the base class's injected flag.
   */
  void injectClubFragment(ClubFragment fragment);
}

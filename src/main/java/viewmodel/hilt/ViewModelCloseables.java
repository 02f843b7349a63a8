/*
 * Listener registry for one ViewModel scope: notifyCleared sets cleared and calls each added
 * listener, after ThreadChecks.checkThread, like addOnClearedListener.
 */
package viewmodel.hilt;

import listeners.ClearedListener;
import retained.RetainedScope;
import retained.ViewModelRetainedScope;
import threads.ThreadChecks;

import java.util.HashSet;
import java.util.Set;

public final class ViewModelCloseables implements RetainedScope, ViewModelRetainedScope {
  /**
   * A HashSet, so an equal listener added twice is kept once, and the notification order is
   * unspecified.
   */
  private final Set<ClearedListener> closeables = new HashSet<>();
  private boolean cleared = false;

  public void addOnClearedListener(ClearedListener listener) {
    ThreadChecks.checkThread();
    closeables.add(listener);
  }

  public void notifyCleared() {
    ThreadChecks.checkThread();
    cleared = true;
    for (ClearedListener closeable : closeables) {
      closeable.onCleared();
    }
  }
}

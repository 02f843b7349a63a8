package de.draveria.android.dragonfly.ui.myaccount;

/** Key for {@link MyAccountViewModel}, derived from its class name. */
public final class MyAccountViewModelKeyProvider {
  public static String getViewModelKey() {
    // The key changes whenever the name string above changes.
    return dagger.internal.Preconditions.checkNotNullFromProvides(MyAccountViewModelName.getViewModelName());
  }
}

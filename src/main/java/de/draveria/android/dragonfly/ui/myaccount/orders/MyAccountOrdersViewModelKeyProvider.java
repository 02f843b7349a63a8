package de.draveria.android.dragonfly.ui.myaccount.orders;

/** Key for {@link MyAccountOrdersViewModel}, derived from its class name. */
public final class MyAccountOrdersViewModelKeyProvider {
  public static String getViewModelKey() {
    // The key changes whenever the name string above changes.
    return dagger.internal.Preconditions.checkNotNullFromProvides(MyAccountOrdersViewModelName.getViewModelName());
  }
}

package de.draveria.android.dragonfly.ui.newpassword;

/** Key for {@link NewPasswordViewModel}, derived from its class name. */
public final class NewPasswordViewModelKeyProvider {
  public static String getViewModelKey() {
    // The key changes whenever the name string above changes.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NewPasswordViewModelName.getViewModelName());
  }
}

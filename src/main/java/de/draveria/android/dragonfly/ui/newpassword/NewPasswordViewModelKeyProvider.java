package de.draveria.android.dragonfly.ui.newpassword;

/** Key for {@link NewPasswordViewModel}, derived from its class name. */
public final class NewPasswordViewModelKeyProvider implements Dj.a_2 {
  public static String getViewModelKey() {
    // The key changes whenever the name string above changes.
    return lc.d_2.e(NewPasswordViewModelName.getViewModelName());
  }
}

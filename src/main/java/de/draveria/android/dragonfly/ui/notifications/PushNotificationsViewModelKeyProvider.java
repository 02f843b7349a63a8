package de.draveria.android.dragonfly.ui.notifications;

import dagger.internal.Preconditions;

/**
 * Provides the view model's key, passed through Preconditions.
 */
public final class PushNotificationsViewModelKeyProvider {

  /**
   * The key is Preconditions.checkNotNullFromProvides applied to that literal, so both must stay in step.
   */
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(PushNotificationsViewModelKey.viewModelClassName());
  }
}

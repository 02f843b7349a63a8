package de.draveria.android.dragonfly.ui.notifications;

/**
 * Supplies the class name of the view model, used as its key.
 */
public final class PushNotificationsViewModelKey {

  /**
   * This is a string literal, so moving or renaming the view model won't update it.
   */
  public static String viewModelClassName() {
    return "de.draveria.android.dragonfly.ui.notifications.PushNotificationsViewModel";
  }
}

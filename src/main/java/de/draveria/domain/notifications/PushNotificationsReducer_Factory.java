/*
 * Hands out new PushNotificationsReducer objects, which need no dependencies, through a single
 * shared factory.
 */
package de.draveria.domain.notifications;

import dagger.internal.Factory;

public final class PushNotificationsReducer_Factory implements Factory<PushNotificationsReducer> {
  @Override
  public PushNotificationsReducer get() {
    return newInstance();
  }

  public static PushNotificationsReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushNotificationsReducer newInstance() {
    return new PushNotificationsReducer();
  }

  /**
   * Defers creating the shared factory until create() first touches it; JVM class initialization
   * makes that happen once.
   */
  private static final class InstanceHolder {
    private static final PushNotificationsReducer_Factory INSTANCE = new PushNotificationsReducer_Factory();
  }
}

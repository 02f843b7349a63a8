/*
 * Supplies AndroidUrlBuilder instances to Dagger through one shared factory object, while get()
 * builds a new builder on every call.
 */
package de.draveria.android.deeplink;

import dagger.internal.Factory;

public final class AndroidUrlBuilder_Factory implements Factory<AndroidUrlBuilder> {
  @Override
  public AndroidUrlBuilder get() {
    return newInstance();
  }

  public static AndroidUrlBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidUrlBuilder newInstance() {
    return new AndroidUrlBuilder();
  }

  /**
   * The holder class delays creating the shared factory until create() first reads INSTANCE, and
   * the JVM runs this initializer only once.
   */
  private static final class InstanceHolder {
    private static final AndroidUrlBuilder_Factory INSTANCE = new AndroidUrlBuilder_Factory();
  }
}

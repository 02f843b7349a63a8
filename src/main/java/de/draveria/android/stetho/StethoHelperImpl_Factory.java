/*
 * Supplies StethoHelperImpl objects for Dagger: create() returns one shared factory, and each
 * get() builds a new helper.
 */
package de.draveria.android.stetho;

import dagger.internal.Factory;

public final class StethoHelperImpl_Factory implements Factory<StethoHelperImpl> {
  @Override
  public StethoHelperImpl get() {
    return newInstance();
  }

  public static StethoHelperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StethoHelperImpl newInstance() {
    return new StethoHelperImpl();
  }

  /**
   * The holder class delays building the shared factory until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final StethoHelperImpl_Factory INSTANCE = new StethoHelperImpl_Factory();
  }
}

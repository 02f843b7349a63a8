/*
 * Supplies new AssociationFileMapper objects to Dagger through one shared factory that has no
 * dependencies.
 */
package de.draveria.domain.deeplink;

import dagger.internal.Factory;

public final class AssociationFileMapper_Factory implements Factory<AssociationFileMapper> {
  /**
   * The JVM initializes this holder on the first create() call, so INSTANCE is built lazily and
   * only once, without locking.
   */
  private static final class InstanceHolder {
    private static final AssociationFileMapper_Factory INSTANCE = new AssociationFileMapper_Factory();
  }

  public static AssociationFileMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AssociationFileMapper newInstance() {
    return new AssociationFileMapper();
  }

  @Override
  public AssociationFileMapper get() {
    return newInstance();
  }
}

/*
 * Writes the given logger into the activity's brazeLogger field, with no other work.
 */
package de.draveria.android.product;

import de.draveria.domain.braze.BrazeLogger;

public final class ProductDetailsActivity_MembersInjector {
  public static void injectBrazeLogger(ProductDetailsActivity instance, BrazeLogger brazeLogger) {
    instance.brazeLogger = brazeLogger;
  }
}

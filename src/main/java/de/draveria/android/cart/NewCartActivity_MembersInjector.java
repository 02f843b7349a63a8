/*
 * Assigns a LiveShoppingClosePipController into the NewCartActivity field, which must be
 * non-private for this same-package write.
 */
package de.draveria.android.cart;

import de.draveria.domain.bambuser.LiveShoppingClosePipController;

public final class NewCartActivity_MembersInjector {
  public static void injectLiveShoppingClosePipController(NewCartActivity instance,
      LiveShoppingClosePipController liveShoppingClosePipController) {
    instance.liveShoppingClosePipController = liveShoppingClosePipController;
  }
}

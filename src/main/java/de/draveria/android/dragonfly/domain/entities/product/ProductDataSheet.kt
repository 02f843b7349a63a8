/*
 * Serializable pairing of display text with the URL of a product data sheet.
 */
package de.draveria.android.dragonfly.domain.entities.product

import kotlinx.serialization.Serializable

@Serializable
data class ProductDataSheet(val text: String, val url: String) {
  companion object {
    /**
     * Fixed sample whose URL points at a PDF file.
     */
    val example = ProductDataSheet(
      "Produktdatenblatt",
      "https://static.shop.example/image/upload/q_90/simple/52/0561/1511541.pdf"
    )
  }
}

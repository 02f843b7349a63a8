/*
 * Encodes a product sku and its category path into a single String.
 */
package de.draveria.domain.authentication

interface ParamsEncoder {
    fun encodeParams(sku: String, categoryPath: String): String
}

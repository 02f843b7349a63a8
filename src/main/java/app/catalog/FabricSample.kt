/*
 * Fabric sample with name, image, availability flag and sku string.
 */
package app.catalog

data class FabricSample(val name: String, val image: Image, val available: Boolean, val sku: String)

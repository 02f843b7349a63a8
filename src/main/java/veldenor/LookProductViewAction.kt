package veldenor

/**
 * A product of the look was seen (written from its callers: tracked under the look's name).
 */
data class LookProductViewAction(val sku: String) : VeldeNorAction()

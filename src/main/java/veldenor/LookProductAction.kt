package veldenor

/**
 * A product of the look was opened (written from its callers: tracked under the look's name).
 */
data class LookProductAction(val sku: String) : VeldeNorAction()

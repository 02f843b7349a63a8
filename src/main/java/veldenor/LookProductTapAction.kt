package veldenor

/**
 * A product of the look was tapped (written from its callers: tracked under the look's name).
 */
data class LookProductTapAction(val sku: String) : VeldeNorAction()

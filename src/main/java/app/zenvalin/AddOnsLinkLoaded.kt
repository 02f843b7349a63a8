package app.zenvalin

/**
 * The add-to-cart request succeeded and returned the link to the product's add-ons page.
 */
data class AddOnsLinkLoaded(
    val addOnsLink: String
) : CartAction()

package app.menu.model

/**
 * Where an app-link menu entry leads after its screen: a title and an address.
 */
data class MenuRedirect(
    val title: String,
    val href: String
)

package searchui

/**
 * What the search page's items (built by search5.SearchItemFactory) ask of the screen that shows
 * them: open a category's address, open a deeplink, track a promotion's click.
 */
interface SearchItemListener {
    fun openUrl(url: String)

    fun openDeeplink(url: String)

    fun trackItemClick(trackingName: String)
}

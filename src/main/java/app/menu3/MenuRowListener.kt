/*
 * Callbacks that MenuRowViewHolder calls when a menu row is tapped, chosen by the entry's
 * MenuEntryType.
 */
package app.menu3

interface MenuRowListener {
    fun onLaunchDebugView()
    fun onAppLinkClicked(link: String, redirect: app.menu.model.MenuRedirect?, title: String)
    fun onDeeplinkClicked(deeplink: String, title: String)
    fun onLinkClicked(link: String, title: String)
}

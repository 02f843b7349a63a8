/*
 * Carries a URL and is the only action that makes the reducer set loading.
 */
package addons

class OpenUrlAction(val url: String) : NavigationAction()

package app.redirect

/**
 * Because this is sealed, the reducer's when can list every action without an else.
 */
sealed class RedirectAction2

/** A link came in (app.deeplink5.DeeplinkViewModel checks its country). */
data class DeeplinkReceived(val url: String) : RedirectAction2()

/** The link is on the selected country's shop: the app opens it. */
data class CountryMatch(val url: String) : RedirectAction2()

/** The link is on another country's shop: the browser opens it. */
data class CountryMismatch(val url: String) : RedirectAction2()

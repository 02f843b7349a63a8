/*
 * Callback through which a row reports its tapped URL and whether it is a club row.
 */
package app.deeplink2

interface DeeplinkListener {
  fun onUrlSelected(url: String, isClub: Boolean)
}

/*
 * Callback a suggestion row uses to report a click with its link and position.
 */
package app.suggestions

interface SuggestionListener {
    fun onSuggestionClick(url: String, itemPosition: Int)
}

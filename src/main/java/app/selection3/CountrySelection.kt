/*
 * A country choice that is either None or a Selected country held as a string.
 */
package app.selection3

sealed class CountrySelection {

    object None : CountrySelection()

    data class Selected(val country: String) : CountrySelection()
}

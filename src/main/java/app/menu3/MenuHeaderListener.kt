/*
 * Callback that MenuAdapter raises once for every five clicks on its footer text.
 */
package app.menu3

interface MenuHeaderListener {
    fun onHeaderClicked()
}

/*
 * Shared label helpers for selection-dialog mappers, reading strings from the resources provider.
 */
package app.selection2

import javax.inject.Provider
import android.content.res.Resources
import app.res.R

/**
 * Base mapper for any selection dialog.
 */
abstract class BaseSelectionMapper<S>(private val resources: Provider<Resources>) {

    /**
     * Unavailable labels get a suffix: "M" becomes "M - " plus the unavailable string.
     */
    protected fun withAvailability(labelText: String, isAvailable: Boolean): String =
        if (isAvailable) {
            labelText
        } else {
            "$labelText - ${resources.get().getString(R.string.app_selection_unavailable)}"
        }

    /**
     * Only 1 (singular text) or 2..5 (plural text) give a warning; 0, negatives and 6 or more give
     * null.
     */
    protected fun quantityLabel(quantity: Int): String? = when {
        quantity == 1    -> resources.get().getString(R.string.app_selection_remaining_quantity_one)
        quantity in 2..5 -> resources.get().getString(R.string.app_selection_remaining_quantity_many)
        else             -> null
    }
}

package de.draveria.shared

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a snackbar on the anchor with one action button.
 */
fun showSnackbar(anchor: View, message: String, duration: Int, actionText: String, action: () -> Unit) {
    Snackbar.make(anchor, message, duration).setAction(actionText) { action() }.show()
}

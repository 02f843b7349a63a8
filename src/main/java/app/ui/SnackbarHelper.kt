/*
 * Shows styled Material snackbars through three public entry points that differ only in where the
 * message comes from and which color pair they use. All of them go through showSnackbar, which
 * builds the snackbar, attaches the optional action, recolors its layout, applies the optional
 * anchor and then shows it.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import app.nav.ArrayIds
import app.nav.ColorRes
import app.ui.res.BottomSheetIds
import com.google.android.material.snackbar.Snackbar

object SnackbarHelper {

    /**
     * Color arguments are resource ids resolved through the layout's context. When the snackbar
     * view is not a SnackbarLayout, nothing is styled and no tap-to-dismiss is set.
     */
    private fun applyColors(snackbar: Snackbar, textColor: Int, backgroundColor: Int) {
        val snackbarLayout = (snackbar.view as? Snackbar.SnackbarLayout)
            ?.apply {
                val context = context
                // Set background color
                setBackgroundColor(context.getColor(backgroundColor))
                findViewById<TextView>(BottomSheetIds.snackbarText)
                    ?.setTextColor(context.getColor(textColor))
                val actionTextView = findViewById<TextView>(BottomSheetIds.snackbarAction)
                // Set action text color
                actionTextView
                    ?.setTextColor(context.getColor(textColor))
                // Set action text appearance
                actionTextView?.setTextAppearance(ArrayIds.snackbarActionTextAppearance)
            }
        // Tapping anywhere on the snackbar body dismisses it, separately from the action button.
        snackbarLayout?.setOnClickListener { dismissOnClick(snackbar, it) }
    }

    private fun dismissOnClick(snackbar: Snackbar, view: View) {
        snackbar.dismiss()
    }

    private fun showSnackbar(
        view: View,
        message: CharSequence,
        textColor: Int,
        backgroundColor: Int,
        duration: Int,
        actionText: CharSequence?,
        anchorView: View?,
        action: ((View) -> Unit)?
    ) {
        val snackbar = Snackbar.make(view, message, duration)
        // The action is attached only when action text is given; text without a callback passes a
        // null listener.
        actionText?.let {
            snackbar.setAction(actionText, action?.let { callback -> View.OnClickListener { invokeAction(callback, it) } })
        }
        applyColors(snackbar, textColor, backgroundColor)

        // When given, the anchor makes the snackbar appear above that view instead of at the
        // bottom of its parent.
        anchorView
            ?.let { snackbar.setAnchorView(it) }
        snackbar.show()
    }

    private fun invokeAction(action: (View) -> Unit, view: View) {
        action(view)
    }

    /**
     * A null resource id yields null, so showFromResource then attaches no action.
     */
    private fun getActionText(context: Context, actionText: Int?): String? {
        return actionText?.let { context.getString(it) }
    }

    fun showText(
        view: View,
        message: CharSequence,
        duration: Int = Snackbar.LENGTH_LONG,
        actionText: CharSequence? = null,
        anchorView: View? = null,
        action: ((View) -> Unit)? = null
    ) {
        showSnackbar(
            view,
            message,
            ColorRes.snackbarText,
            ColorRes.snackbarBackground,
            duration,
            actionText,
            anchorView,
            action
        )
    }

    /**
     * The message and action text ids are both resolved with the given view's context before
     * delegating.
     */
    fun showFromResource(
        view: View,
        @StringRes
        message: Int,
        duration: Int = Snackbar.LENGTH_LONG,
        @StringRes
        actionText: Int? = null,
        anchorView: View? = null,
        action: ((View) -> Unit)? = null
    ) {
        showSnackbar(
            view,
            view.context.getString(message),
            ColorRes.snackbarText,
            ColorRes.snackbarBackground,
            duration,
            getActionText(view.context, actionText),
            anchorView,
            action
        )
    }

    /**
     * Same as showText but uses the message color pair instead of the default snackbar colors.
     */
    fun showMessage(
        view: View,
        message: CharSequence,
        duration: Int = Snackbar.LENGTH_LONG,
        actionText: CharSequence? = null,
        anchorView: View? = null,
        action: ((View) -> Unit)? = null
    ) {
        showSnackbar(
            view,
            message,
            ColorRes.snackbarMessageText,
            ColorRes.snackbarMessageBackground,
            duration,
            actionText,
            anchorView,
            action
        )
    }
}

/*
 * Shows Material snackbars in one of two color schemes. show uses the standard text and background
 * colors and showAlternate uses the alternate pair, and both pass every other argument unchanged
 * to showSnackbar. showSnackbar builds the bar and adds an optional action. It then applies the
 * colors and a bold action label through applyStyle, sets an optional anchor and displays the bar.
 * A tap on the bar body dismisses it.
 */
package app.widget

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import app.ui.res.BottomSheetIds
import app.ui.util.ColorRes
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

object SnackbarHelper {

    private fun applyStyle(snack: Snackbar, @androidx.annotation.ColorRes textColor: Int, @androidx.annotation.ColorRes backgroundColor: Int) {
        val view = snack.view
        // Colors and the dismiss-on-tap listener are applied only when the view is a
        // SnackbarLayout; otherwise the bar keeps its default look.
        val snackLayout = view as? Snackbar.SnackbarLayout
        if (snackLayout != null) {
            snackLayout.setBackgroundColor(snackLayout.context.getColor(backgroundColor))
            // The text and action views are looked up by id, and safe calls skip either one when
            // it is not found.
            val snackText = snackLayout.findViewById<TextView>(BottomSheetIds.snackbarText)
            snackText?.setTextColor(snackLayout.context.getColor(textColor))
            val snachAction = snackLayout.findViewById<TextView>(BottomSheetIds.snackbarAction)
            snachAction?.setTextColor(snackLayout.context.getColor(textColor))
            // Keeps the current typeface family and only adds the bold style.
            snachAction?.setTypeface(snachAction.typeface, Typeface.BOLD)
        }
        // The tapped view is passed on but dismissOnClick ignores it, so any tap on the body
        // dismisses the bar.
        snackLayout?.setOnClickListener { dismissOnClick(snack, it) }
    }

    private fun dismissOnClick(snackbar: Snackbar, view: View) {
        snackbar.dismiss()
    }

    /**
     * Standard-colored snackbar that defaults to a long duration with no action and no anchor.
     */
    fun show(
        view: View,
        message: CharSequence,
        @BaseTransientBottomBar.Duration duration: Int = Snackbar.LENGTH_LONG,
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
     * Same as show, except that it uses the alternate text and background colors.
     */
    fun showAlternate(
        view: View,
        message: CharSequence,
        @BaseTransientBottomBar.Duration duration: Int = Snackbar.LENGTH_LONG,
        actionText: CharSequence? = null,
        anchorView: View? = null,
        action: ((View) -> Unit)? = null,
    ) {
        showSnackbar(
            view,
            message,
            ColorRes.alternateSnackbarText,
            ColorRes.alternateSnackbarBackground,
            duration,
            actionText,
            anchorView,
            action
        )
    }

    private fun showSnackbar(
        parentView: View,
        text: CharSequence,
        @androidx.annotation.ColorRes textColor: Int,
        @androidx.annotation.ColorRes backgroundColor: Int,
        @BaseTransientBottomBar.Duration duration: Int,
        actionText: CharSequence?,
        anchorView: View?,
        action: ((View) -> Unit)?
    ) {
        Snackbar.make(parentView, text, duration)
            .apply {
                // setAction is called only when actionText is given, and a null action passes a
                // null listener.
                if (actionText != null) {
                    setAction(
                        actionText,
                        action?.let { action ->
                            View.OnClickListener { view -> action.invoke(view) }
                        }
                    )
                }
                // Styling is applied to the built bar before show, so the bar first appears with
                // these colors.
                applyStyle(
                    this,
                    textColor,
                    backgroundColor
                )
                // Without an anchor the bar stays at its default position in the parent.
                anchorView?.let { setAnchorView(it) }
            }
            .show()
    }
}

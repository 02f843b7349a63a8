package app.ui.feedback

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import de.draveria.android.data.entity.response.ApiError
import fonts.FontLoader
import app.campaign2.FontRes
import app.campaign2.StringRes

/**
 * Builds alert dialogs and long snackbars whose text is styled with app typefaces: each string is
 * passed through FontLoader.applyTypeface with a typeface loaded from a font resource. Dialogs are
 * put together in two steps, a base builder carrying the message and an optional title, then
 * buttons. showErrors picks between a generic message and the joined API error texts.
 */
object MessageDisplayer {

    private fun buildAlertDialog(
        context: Context, message: CharSequence, showTitle: Boolean
    ): AlertDialog.Builder {
        // The title uses the title font and a fixed string resource and is set only when showTitle
        // is true.
        return AlertDialog.Builder(context).b(false).e(message).apply {
            if (showTitle) {
                setTitle(
                    FontLoader.applyTypeface(
                        FontLoader.loadTypeface(context, FontRes.titleFont),
                        context.getString(StringRes.dialogTitle)
                    )
                )
            }
        }
    }

    private fun buildDialog(
        context: Context,
        message: String,
        listener: DialogInterface.OnClickListener,
        showTitle: Boolean
    ): AlertDialog {
        // One body typeface is loaded and reused for the message and both button labels.
        val typeface = FontLoader.loadTypeface(context, FontRes.bodyFont)
        // The positive and negative label strings are passed with the same listener, so that
        // listener has to tell the two apart itself.
        return buildAlertDialog(context, FontLoader.applyTypeface(typeface, message), showTitle)
            .h(
                FontLoader.applyTypeface(typeface, context.getString(StringRes.dialogPositiveButton)),
                listener
            )
            .f(
                FontLoader.applyTypeface(typeface, context.getString(StringRes.dialogNegativeButton)),
                listener
            )
            .create()
    }

    fun showDialog(
        context: Context,
        message: String,
        listener: DialogInterface.OnClickListener,
        showTitle: Boolean
    ) {
        buildDialog(context, message, listener, showTitle).show()
    }

    fun showErrors(context: Context, parent: View, errors: List<ApiError>?) {
        // A null or empty list shows the generic error string.
        if (errors == null || errors.isEmpty()) {
            showSnackbar(parent, context.getString(StringRes.genericError))
        } else {
            val errorMsg =
                errors.joinToString(separator = "") { "${it.component2()}\n" }
            if (errorMsg.isNotEmpty()) showSnackbar(parent, errorMsg)
        }
    }

    fun showSnackbar(parent: View, resourceId: Int) {
        // Resolves the string through the view's resources, then uses the String overload, so both
        // paths share the same font styling.
        showSnackbar(parent, parent.resources.getString(resourceId))
    }

    fun showSnackbar(parent: View, message: String) {
        val context = parent.context
        // The message is styled with the body font and the snackbar is made with LENGTH_LONG.
        Snackbar.make(
            parent,
            FontLoader.applyTypeface(FontLoader.loadTypeface(context, FontRes.bodyFont), message),
            Snackbar.LENGTH_LONG
        ).U()
    }
}

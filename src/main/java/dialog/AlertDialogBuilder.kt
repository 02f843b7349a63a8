/*
 * Adapts AlertDialog.Builder to the DialogBuilder interface. Each setter forwards to one shared
 * builder, and show() builds and displays the dialog, so all settings must be applied before
 * show().
 */
package dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable

class AlertDialogBuilder(ctx: Context) : DialogBuilder<AlertDialog> {
    val context: Context = ctx
    private val builder: AlertDialog.Builder = AlertDialog.Builder(context)

    /**
     * The button listener drops the clicked-button index and passes only the dialog to onClicked.
     */
    override fun setNegativeButton(buttonTextResource: Int, onClicked: (DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonTextResource) { di, _ -> onClicked(di) }
    }

    override fun setPositiveButton(buttonTextResource: Int, onClicked: (DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonTextResource) { di, _ -> onClicked(di) }
    }

    override fun setOnDismissListener(handler: (DialogInterface) -> Unit) {
        builder.setOnDismissListener { dialog -> handler(dialog) }
    }

    /**
     * Message and title setters exist only on this class, not on DialogBuilder.
     */
    fun setMessage(value: CharSequence) {
        builder.setMessage(value)
    }

    fun setTitle(value: CharSequence) {
        builder.setTitle(value)
    }

    override fun show(): AlertDialog = builder.show()

    override fun setIcon(value: Drawable) {
        builder.setIcon(value)
    }
}

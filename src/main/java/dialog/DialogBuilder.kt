/*
 * Contract for setting a dialog's buttons, dismiss handler and icon before show() returns the
 * dialog as type D. Button texts are string resource IDs passed as Int.
 */
package dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import androidx.annotation.IdRes
import androidx.annotation.StringRes

@SuppressLint("SupportAnnotationUsage")
interface DialogBuilder<D : DialogInterface> {
    @IdRes fun setNegativeButton(@StringRes buttonTextResource: Int, onClicked: (DialogInterface) -> Unit)
    @IdRes fun setPositiveButton(@StringRes buttonTextResource: Int, onClicked: (DialogInterface) -> Unit)
    fun setOnDismissListener(handler: (DialogInterface) -> Unit)
    fun setIcon(value: Drawable)
    fun show(): D
}

package app.ui

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import app.ui.util.ColorRes
import com.google.android.material.textfield.TextInputLayout

/**
 * Applies error styling to this [TextInputLayout] without showing an error message, by setting
 * the box stroke color and the hint text colors to [errorColor] when [errorEnabled] is `true`
 * or to the default colors otherwise.
 *
 * When [hideErrorAfterTextChange] is set to `true`, the error styling is reset
 * once the user types or modifies the text in the input field.
 *
 * @param errorEnabled Set to `true` to apply error styling. Set to `false` to clear error styling.
 * @param errorColor The color resource to use for error styling. Ignored when [errorEnabled] is `false`.
 * @param hideErrorAfterTextChange If `true`, the error styling will be cleared
 *            automatically upon the first user text change. Defaults to `false`.
 */
fun TextInputLayout.errorWithoutMessage(
    errorEnabled: Boolean,
    errorColor: Int,
    hideErrorAfterTextChange: Boolean = false
) {
    // Use the error color only when the error is enabled
    val newErrorColor = if (errorEnabled) errorColor else null
    // Error color or default stroke color
    val finalColor = this.context.getColor(newErrorColor ?: ColorRes.textInputStroke)
    val stateList =  ColorStateList.valueOf(finalColor)
    this.boxStrokeColor = finalColor
    // Error color or default hint color
    this.defaultHintTextColor = ColorStateList.valueOf(this.context.getColor(newErrorColor ?: ColorRes.textInputHint))
    this.setHintTextColor(stateList)

    if (hideErrorAfterTextChange) {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                errorWithoutMessage(false, ColorRes.textInputStroke)
                // Detach the watcher once the current text change has been handled
                this@errorWithoutMessage
                    .post {
                        this@errorWithoutMessage.editText?.removeTextChangedListener(this)
                    }
            }
        }
        editText?.addTextChangedListener(watcher)
    }
}

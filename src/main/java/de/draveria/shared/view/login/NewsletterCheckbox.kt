/*
 * A MaterialCheckBox that can show an extra error drawable state. Setting errorStateShown to a new
 * value refreshes the drawable state, and onCreateDrawableState then merges in
 * ErrorStateSet.get().
 */
package de.draveria.shared.view.login

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.state.ErrorStateSet
import com.google.android.material.checkbox.MaterialCheckBox

class NewsletterCheckbox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    MaterialCheckBox(context, attrs, defStyleAttr) {

    var errorStateShown: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                refreshDrawableState()
            }
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so the error state can be merged into the array without
        // making a new one.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (errorStateShown) {
            View.mergeDrawableStates(drawableState, ErrorStateSet.get())
        }
        return drawableState
    }
}

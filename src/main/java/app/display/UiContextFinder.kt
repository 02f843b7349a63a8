/*
 * Walks a Context's wrapper chain through baseContext and returns the first Activity or
 * InputMethodService it meets. For example, a ContextThemeWrapper around an Activity yields the
 * Activity. If the chain reaches a context that is not a ContextWrapper, it throws
 * IllegalArgumentException.
 */
package app.display

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.inputmethodservice.InputMethodService
import android.os.Build
import androidx.annotation.RequiresApi

object UiContextFinder {

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun findUiContext(context: Context): Context {
        var currentContext = context
        while (currentContext is ContextWrapper) {
            if (currentContext is Activity) {
                return currentContext
            }
            if (currentContext is InputMethodService) {
                return currentContext
            }

            // A wrapper whose baseContext is null ends the walk and is returned itself instead of
            // causing an exception.
            val baseContext = currentContext.baseContext ?: return currentContext

            currentContext = baseContext
        }
        throw IllegalArgumentException("Context $context is not a UiContext")
    }

}

/*
 * Turns a StringOrResId into display text: literal strings pass through, and resource ids go
 * through Context.getString. The composable property reads the context from the current
 * composition.
 */
package uimodels

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

val StringOrResId.resolved: String
    @Composable get() = resolve(context = LocalContext.current)

fun StringOrResId.resolve(context: Context): String = when (this) {
    is StringOrResId.String -> value
    is StringOrResId.ResId -> context.getString(value)
}

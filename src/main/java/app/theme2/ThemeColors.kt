/*
 * One Compose color constant, declared at package level for the theme.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

val color: Color = Color(0xFFE1E1E1)

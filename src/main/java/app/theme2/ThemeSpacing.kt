/*
 * Fixed spacing steps in dp for Compose layouts, each twice the previous one.
 */
package app.theme2

import androidx.compose.ui.unit.dp

val space4 = 4.dp
val space8 = 8.dp
val space16 = 16.dp
val space32 = 32.dp

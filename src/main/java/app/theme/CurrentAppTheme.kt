/*
 * Exposes the current colors and typography from composition locals, resolved from the nearest
 * provider above the caller; readable only inside composables.
 */
package app.theme

import androidx.compose.runtime.Composable
import de.draveria.bea.foundation.LocalAppColors
import de.draveria.bea.foundation.LocalAppTypography

object CurrentAppTheme {

    val colors: AppColors
        @Composable
        get() = LocalAppColors.current

    val typography: AppTypography
        @Composable
        get() = LocalAppTypography.current
}

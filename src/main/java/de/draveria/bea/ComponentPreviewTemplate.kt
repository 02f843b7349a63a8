/*
 * Lays out a preview as a centered column, with an optional uppercased label above the content.
 * Only the content is themed by AppTheme, 8 dp below the label.
 */
package de.draveria.bea

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import de.draveria.bea.foundation.AppTheme

@Composable
fun ComponentVariantPreview(
    modifier: Modifier = Modifier,
    label: String? = null,
    enabled: Boolean = true,
    composable: @Composable () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (label != null) {
            Text(
                text = label.uppercase(),
                color = if (enabled) Color(0xFF5F8B80) else Color.Unspecified,
            )
        }

        // Only the previewed content is wrapped; the label keeps the surrounding theme.
        AppTheme {
            composable()
        }
    }
}

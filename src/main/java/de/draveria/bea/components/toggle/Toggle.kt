package de.draveria.bea.components.toggle

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.CurrentAppTheme

/**
 * The design system's on/off switch (written from its callers, the data capture screens: modifier,
 * checked and onCheckedChange), a material switch in the raven colours its checkbox sibling takes.
 */
@Composable
fun Toggle(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Switch(
        modifier = modifier,
        checked = checked,
        onCheckedChange = onCheckedChange,
        colors = SwitchDefaults.colors(
            checkedTrackColor = CurrentAppTheme.colors.raven100,
            uncheckedTrackColor = CurrentAppTheme.colors.raven10,
            uncheckedBorderColor = CurrentAppTheme.colors.raven100,
            uncheckedThumbColor = CurrentAppTheme.colors.raven100
        )
    )
}

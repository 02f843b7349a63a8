package de.draveria.bea.components.checkbox

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.CurrentAppTheme

/**
 * DISABLED is the only state that blocks input. Its colour branches below fall to the else arm,
 * but the disabled colours are used whenever the box is not enabled.
 */
@Composable
fun Checkbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    state: CheckboxState = CheckboxState.DEFAULT,
    onCheckedChange: (Boolean) -> Unit
) {
    Checkbox(
        modifier = modifier.testTag("Checkbox").size(20.dp),
        checked = checked,
        enabled = state != CheckboxState.DISABLED,
        colors = CheckboxDefaults.colors(
            checkedColor = when (state) {
                CheckboxState.DEFAULT -> CurrentAppTheme.colors.primary
                CheckboxState.SUCCESS -> CurrentAppTheme.colors.success
                CheckboxState.ERROR -> CurrentAppTheme.colors.error
                else -> CurrentAppTheme.colors.primary
            },
            uncheckedColor = when (state) {
                // The empty box's border uses the same state colour as the ticked box, so success
                // or error shows before the box is checked.
                CheckboxState.DEFAULT -> CurrentAppTheme.colors.primary
                CheckboxState.SUCCESS -> CurrentAppTheme.colors.success
                CheckboxState.ERROR -> CurrentAppTheme.colors.error
                else -> CurrentAppTheme.colors.primary
            },
            disabledCheckedColor = CurrentAppTheme.colors.disabled
        ).copy(
            uncheckedBoxColor = CurrentAppTheme.colors.surface,
            disabledUncheckedBoxColor = CurrentAppTheme.colors.surface
        ),
        onCheckedChange = onCheckedChange
    )
}

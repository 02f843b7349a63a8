/*
 * Wraps the Material 3 checkbox at a fixed 20dp size with a test tag and turns a CheckboxState
 * into the enabled flag and theme colours. The caller owns the checked value and must update it
 * from onCheckedChange, which is passed straight through. DISABLED is the only state that disables
 * the box, and it is also the only state that reaches the else branches.
 */
package de.draveria.bea.components.checkbox

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.CurrentAppTheme

@Composable
fun Checkbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    state: CheckboxState = CheckboxState.DEFAULT,
    onCheckedChange: (Boolean) -> Unit
) {
    // Enabled is false only for DISABLED. In that case the disabled colours apply, and
    // disabledCheckedColor is set to raven50.
    Checkbox(
        modifier = modifier.testTag("Checkbox").size(20.dp),
        checked = checked,
        enabled = state != CheckboxState.DISABLED,
        colors = CheckboxDefaults.colors(
            checkedColor = when (state) {
                CheckboxState.DEFAULT -> CurrentAppTheme.colors.raven100
                CheckboxState.SUCCESS -> CurrentAppTheme.colors.successSustainability100
                CheckboxState.ERROR -> CurrentAppTheme.colors.criticalChristmas100
                else -> CurrentAppTheme.colors.raven100
            },
            uncheckedColor = when (state) {
                // Both colour mappings are identical, so the border keeps its state colour whether
                // the box is checked or not. The copy afterwards sets the unchecked interior to
                // raven10, whether the box is enabled or disabled.
                CheckboxState.DEFAULT -> CurrentAppTheme.colors.raven100
                CheckboxState.SUCCESS -> CurrentAppTheme.colors.successSustainability100
                CheckboxState.ERROR -> CurrentAppTheme.colors.criticalChristmas100
                else -> CurrentAppTheme.colors.raven100
            },
            disabledCheckedColor = CurrentAppTheme.colors.raven50
        ).copy(
            uncheckedBoxColor = CurrentAppTheme.colors.raven10,
            disabledUncheckedBoxColor = CurrentAppTheme.colors.raven10
        ),
        onCheckedChange = onCheckedChange
    )
}

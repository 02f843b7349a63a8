/*
 * Shows one centered caption in the theme's light caption style and raven75 color. The caller's
 * modifier goes on the surrounding box rather than on the text, and the box and the text each get
 * their own test tag.
 */
package de.draveria.bea.components.cell

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import de.draveria.bea.components.StyledText
import app.theme.CurrentAppTheme

@Composable
internal fun OmnibusDirective(
    modifier: Modifier = Modifier,
    contents: String
) {
    Box(
        modifier = modifier.testTag("omnibus_directive_content"),
        contentAlignment = Alignment.Center
    ) {
        StyledText(
            text = contents,
            style = CurrentAppTheme.typography.caption01Light,
            color = CurrentAppTheme.colors.raven75,
            textAlign = TextAlign.Center,
            modifier = Modifier.testTag("omnibus_directive_content.text")
        )
    }
}

/*
 * Renders a domain CtaButton as one of the bea big-button composables chosen by its style, passing
 * its title as text and the caller's modifier and click handler through.
 */
package de.draveria.android.dragonfly.ui.utils.mappers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import de.draveria.android.dragonfly.domain.entities.components.CtaButton
import de.draveria.android.dragonfly.domain.entities.components.CtaButtonStyle
import de.draveria.bea.components.button.PrimaryBigButton
import de.draveria.bea.components.button.SecondaryBigButton
import de.draveria.bea.components.button.NegativeBigButton
import app.ui.mappers.CtaButtonTag

@Composable
fun CtaButton.toBeaComponent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Styles other than these three fall to the else branch and emit nothing, so no button appears
    // in the layout.
    when (style) {
        // Every branch adds the same test tag, so UI tests find the button by that tag whatever
        // its style.
        CtaButtonStyle.NEGATIVE ->
            NegativeBigButton(
                modifier = modifier.testTag(CtaButtonTag.tag),
                text = title,
                onClick = onClick
            )

        CtaButtonStyle.PRIMARY ->
            PrimaryBigButton(
                modifier = modifier.testTag(CtaButtonTag.tag),
                text = title,
                onClick = onClick
            )

        CtaButtonStyle.SECONDARY ->
            SecondaryBigButton(
                modifier = modifier.testTag(CtaButtonTag.tag),
                text = title,
                onClick = onClick
            )

        else -> { /*No-op*/
        }
    }
}

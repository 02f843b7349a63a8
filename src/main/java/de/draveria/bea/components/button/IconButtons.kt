/*
 * Draws round 48 dp icon buttons that, after a click, show a second icon for a set time and then
 * switch back. PrimaryIconButton fixes the style and padding and hands off to the private
 * IconButton. IconButton holds the clicked flag, resets it after IconButtonsDefaults.delayMillis,
 * and passes it to IconButtonContent, which animates between the two icons.
 */
package de.draveria.bea.components.button

import ui.buttonicon.ButtonIcon
import de.draveria.bea.components.util.safeClickable
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import app.linkbutton.ButtonStyle2 as ButtonStyle

@Composable
private fun IconButtonContent(
    visibleIcon: ButtonIcon,
    hiddenIcon: ButtonIcon?,
    transitionSpecs: AnimatedContentTransitionScope<Boolean>.() -> ContentTransform,
    showHidden: Boolean,
) = when {
    // With no hidden icon, a plain icon is drawn with no animation, so the clicked flag changes
    // nothing on screen.
    hiddenIcon == null -> Icon(
        painter = painterResource(visibleIcon.drawableRes),
        contentDescription = visibleIcon.contentDescription,
    )

    else -> Box(contentAlignment = Alignment.Center) {
        // With the default spec, switching to the hidden icon scales it in over 1000 ms after a
        // 200 ms delay while the old one scales out over 200 ms; switching back cross-fades.
        AnimatedContent(
            targetState = showHidden,
            transitionSpec = transitionSpecs,
            label = "IconButtonContent icon animation",
        ) {
            when (it) {
                false -> Icon(
                    painter = painterResource(visibleIcon.drawableRes),
                    contentDescription = visibleIcon.contentDescription,
                )

                true -> Icon(
                    painter = painterResource(hiddenIcon.drawableRes),
                    contentDescription = hiddenIcon.contentDescription,
                )
            }
        }
    }
}

/**
 * Always sizes to its content, and the inner button is fixed at 48 dp.
 */
@Composable
fun PrimaryIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    visibleIcon: ButtonIcon,
    hiddenIcon: ButtonIcon?,
    transitionSpecs: AnimatedContentTransitionScope<Boolean>.() -> ContentTransform
        = IconButtonsDefaults.defaultTransitionSpecs,
) = IconButton(
    modifier = modifier.wrapContentSize(),
    onClick = onClick,
    visibleIcon = visibleIcon,
    hiddenIcon = hiddenIcon,
    style = ButtonStyle.SecondaryStyle,
    contentPadding = IconButtonsDefaults.contentPadding,
    enabled = enabled,
    transitionSpecs = transitionSpecs,
)

@Composable
private fun IconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    visibleIcon: ButtonIcon,
    hiddenIcon: ButtonIcon?,
    style: ButtonStyle,
    contentPadding: PaddingValues,
    enabled: Boolean,
    transitionSpecs: AnimatedContentTransitionScope<Boolean>.() -> ContentTransform,
) {
    val buttonStyle = style.style

    // Plain remembered state, so it resets if the button leaves composition.
    var clicked by remember { mutableStateOf(false) }
    // The effect key is this snapshot of clicked, so the effect restarts each time the flag flips
    // either way.
    val performAction = clicked
    // Shows the hidden icon for a while after a click, then switches back.
    LaunchedEffect(performAction) {
        // The restart caused by the reset to false ends here, so it does not loop.
        if (!clicked) return@LaunchedEffect

        // A second click while the flag is already true leaves the key unchanged, so the timer
        // does not restart; the icon reverts 3000 ms after the first click.
        delay(IconButtonsDefaults.delayMillis)
        clicked = false
    }

    Button(
        onClick = safeClickable(action = { clicked = true; onClick.invoke() }),
        modifier = modifier.size(48.dp),
        enabled = enabled,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors().copy(
            containerColor = buttonStyle.default.backgroundColor,
            contentColor = buttonStyle.default.contentColor,
            disabledContainerColor = buttonStyle.inactive.backgroundColor,
            disabledContentColor = buttonStyle.inactive.contentColor,
        ),
        elevation = null,
        border = when (buttonStyle.showBorder) {
            // The border takes the content colour of the current enabled state, so it always
            // matches the icon.
            true -> BorderStroke(1.dp, if (enabled) buttonStyle.default.contentColor else buttonStyle.inactive.contentColor)
            false -> null
        },
        contentPadding = contentPadding,
        content =  {
            IconButtonContent(
                visibleIcon = visibleIcon,
                hiddenIcon = hiddenIcon,
                transitionSpecs = transitionSpecs,
                showHidden = clicked,
            )
        },
    )
}

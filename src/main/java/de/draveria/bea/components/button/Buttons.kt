/*
 * Renders full-width call-to-action buttons in three variants that all share one rendering path.
 * Each public Big variant stretches its modifier to full width, sets 12dp padding on every side
 * and hands off to a private variant. That variant picks a ButtonStyle and passes everything to
 * CtaButton. CtaButton maps the style's default and inactive color pairs onto a square-cornered
 * Material3 Button with an optional border, and ButtonContent places the optional icon before or
 * after the optional text.
 */
package de.draveria.bea.components.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.draveria.bea.components.attributes.ButtonIconAlignment
import de.draveria.bea.components.util.safeClickable
import ui.buttonicon.ButtonIcon
import app.linkbutton.ButtonStyle2 as ButtonStyle
import app.theme.CurrentAppTheme

/**
 * No tint is taken here, so this variant's icon always falls back to the button's content color.
 */
@Composable
fun PrimaryBigButton(
    modifier: Modifier = Modifier,
    text: String?,
    icon: ButtonIcon? = null,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    PrimaryButton(
        modifier = modifier.fillMaxWidth(),
        text = text,
        icon = icon,
        onClick = onClick,
        paddingValues = PaddingValues(all = 12.dp),
        enabled = enabled
    )
}

/**
 * Of the three Big variants, only this one forwards a caller-supplied tint.
 */
@Composable
fun SecondaryBigButton(
    modifier: Modifier = Modifier,
    text: String?,
    icon: ButtonIcon? = null,
    tint: Color? = null,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    SecondaryButton(
        modifier = modifier.fillMaxWidth(),
        text = text,
        icon = icon,
        tint = tint,
        onClick = onClick,
        enabled = enabled,
        paddingValues = PaddingValues(12.dp)
    )
}

@Composable
fun NegativeBigButton(
    modifier: Modifier = Modifier,
    text: String?,
    icon: ButtonIcon? = null,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    NegativeButton(
        modifier = modifier.fillMaxWidth(),
        text = text,
        icon = icon,
        onClick = onClick,
        enabled = enabled,
        paddingValues = PaddingValues(12.dp)
    )
}

@Composable
private fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String?,
    icon: ButtonIcon? = null,
    tint: Color? = null,
    onClick: () -> Unit,
    paddingValues: PaddingValues,
    enabled: Boolean
) {
    // Variant names and style names differ: the primary variant renders with SecondaryStyle, the
    // secondary with TertiaryStyle and the negative with PrimaryStyle.
    CtaButton(
        modifier = modifier,
        onClick = onClick,
        icon = icon,
        tint = tint,
        text = text,
        style = ButtonStyle.SecondaryStyle,
        paddingValues = paddingValues,
        enabled = enabled
    )
}

@Composable
private fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String?,
    icon: ButtonIcon? = null,
    tint: Color? = null,
    onClick: () -> Unit,
    paddingValues: PaddingValues,
    enabled: Boolean
) {
    CtaButton(
        modifier = modifier,
        onClick = onClick,
        icon = icon,
        tint = tint,
        text = text,
        style = ButtonStyle.TertiaryStyle,
        paddingValues = paddingValues,
        enabled = enabled
    )
}

@Composable
private fun NegativeButton(
    modifier: Modifier = Modifier,
    text: String?,
    icon: ButtonIcon? = null,
    tint: Color? = null,
    onClick: () -> Unit,
    paddingValues: PaddingValues,
    enabled: Boolean
) {
    CtaButton(
        modifier = modifier,
        onClick = onClick,
        icon = icon,
        tint = tint,
        text = text,
        style = ButtonStyle.PrimaryStyle,
        paddingValues = paddingValues,
        enabled = enabled
    )
}

@Composable
private fun CtaButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    icon: ButtonIcon?,
    tint: Color?,
    text: String?,
    style: ButtonStyle,
    paddingValues: PaddingValues,
    enabled: Boolean
) {
    // The style's colors hold a default pair for the enabled state, an inactive pair for the
    // disabled state and a showBorder flag.
    val colors = style.style
    // The click goes through safeClickable instead of straight to Button. The button keeps a
    // height of at least 48dp even when padding and content are smaller, and a null elevation
    // drops the shadow.
    Button(
        onClick = safeClickable(action = { onClick() }),
        enabled = enabled,
        modifier = modifier.heightIn(min = 48.dp),
        shape = RectangleShape,
        colors = ButtonDefaults.buttonColors().copy(
            containerColor = colors.default.backgroundColor,
            contentColor = colors.default.contentColor,
            disabledContainerColor = colors.inactive.backgroundColor,
            disabledContentColor = colors.inactive.contentColor
        ),
        elevation = null,
        border = if (colors.showBorder) {
            // The border uses the text color of the current enabled state.
            BorderStroke(
                width = 1.dp,
                color = (if (enabled) colors.default else colors.inactive).contentColor
            )
        } else {
            // Without showBorder the button has no outline in either state.
            null
        },
        contentPadding = paddingValues
    ) {
        ButtonContent(icon, tint, text)
    }
}

@Composable
private fun ButtonContent(icon: ButtonIcon?, tint: Color?, text: String?) {
    // A null icon makes both alignment checks false, so only text is drawn. The comparison also
    // smart-casts icon to non-null inside the branch.
    if (icon?.alignment == ButtonIconAlignment.START) {
        Icon(
            painter = painterResource(id = icon.drawableRes),
            tint = tint ?: LocalContentColor.current,
            contentDescription = icon.contentDescription,
        )
        // The spacer is added only when text follows, so an icon-only button has no gap beside its
        // icon.
        if (text != null) {
            Spacer(modifier = Modifier.width(ButtonDefaults.IconSpacing))
        }
    }
    // When both text and icon are null, the button is empty but still keeps its minimum height and
    // padding.
    text?.also { Text(it, style = CurrentAppTheme.typography.paragraph01Light) }
    // An icon is drawn only when its alignment is START or END. A null tint falls back to
    // LocalContentColor, which Button sets from its enabled or disabled content color.
    if (icon?.alignment == ButtonIconAlignment.END) {
        if (text != null) {
            Spacer(modifier = Modifier.width(ButtonDefaults.IconSpacing))
        }
        Icon(
            painter = painterResource(id = icon.drawableRes),
            tint = tint ?: LocalContentColor.current,
            contentDescription = icon.contentDescription,
        )
    }
}

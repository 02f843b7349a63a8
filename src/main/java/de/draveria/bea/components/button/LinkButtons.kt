/*
 * Draws an underlined, text-styled link button with an optional icon placed before or after its
 * label. The public entry point fixes the style to LinkButtonStyle2.Default and forwards
 * everything to a private builder. The builder wraps the click handler, gives the container a
 * transparent color in both enabled and disabled states, and passes the content colors on from the
 * style. A row-scoped helper then lays out the icon, spacer and label according to the icon's
 * alignment.
 */
package de.draveria.bea.components.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import de.draveria.bea.components.attributes.ButtonIconAlignment
import de.draveria.bea.components.util.safeClickable
import ui.buttonicon.ButtonIcon
import app.linkbutton.LinkButtonStyle2
import app.linkbutton.LinkButtonTypography

@Composable
public fun PrimaryLinkButton(
  modifier: Modifier = Modifier,
  label: String,
  icon: ButtonIcon? = null,
  iconColor: Color? = null,
  onClick: () -> Unit,
  enabled: Boolean = true,
  isEmphasized: Boolean = false,
) {
  // Arguments go by position, and LinkButton takes onClick before icon, unlike this signature, so
  // any reordering must be matched here.
  LinkButton(modifier, onClick, icon, iconColor, label, LinkButtonStyle2.Default, enabled,
    isEmphasized)
}

@Composable
private fun LinkButton(
  modifier: Modifier = Modifier,
  onClick: () -> Unit,
  icon: ButtonIcon?,
  iconColor: Color?,
  label: String,
  style: LinkButtonStyle2,
  enabled: Boolean,
  isEmphasized: Boolean,
) {
  // Both the enabled and the disabled content colors are read from this nested style.
  val nonNullStyle = style.style

  // TextButton receives the handler returned by safeClickable rather than onClick directly.
  val safeOnClick = safeClickable { onClick() }
  val buttonColors = ButtonDefaults.textButtonColors().copy(
    containerColor = Color.Transparent,
    contentColor = nonNullStyle.default.contentColor,
    disabledContainerColor = Color.Transparent,
    disabledContentColor = nonNullStyle.inactive.contentColor
  )

  // wrapContentSize keeps the button as small as its content, with 7dp padding on every side, no
  // elevation and square corners.
  TextButton(
    onClick = safeOnClick,
    modifier = modifier.wrapContentSize(),
    enabled = enabled,
    shape = RectangleShape,
    colors = buttonColors,
    elevation = null,
    contentPadding = PaddingValues(7.dp)
  ) {
    LinkButtonContent(icon, iconColor, label, isEmphasized)
  }
}

@Composable
private fun RowScope.LinkButtonContent(
  icon: ButtonIcon?,
  iconColor: Color?,
  label: String,
  isEmphasized: Boolean,
) {
  // The icon tint falls back to LocalContentColor, which TextButton sets from buttonColors, so a
  // disabled button's icon takes the inactive color.
  if (icon != null && icon.alignment == ButtonIconAlignment.START) {
    Icon(
      painter = painterResource(icon.drawableRes),
      contentDescription = icon.contentDescription,
      tint = iconColor ?: LocalContentColor.current
    )
    Spacer(Modifier.size(ButtonDefaults.IconSpacing))
  }
  // With fill = false, a long label can shrink to leave room for an icon, while a short label does
  // not stretch.
  Text(
    text = label,
    modifier = Modifier.weight(1f, fill = false),
    style =
      (if (isEmphasized) LinkButtonTypography.buttonMediumEmphasized
      else LinkButtonTypography.buttonLarge)
        .copy(textDecoration = TextDecoration.Underline),
  )
  // An icon whose alignment is neither START nor END is not drawn at all.
  if (icon != null && icon.alignment == ButtonIconAlignment.END) {
    Spacer(Modifier.size(ButtonDefaults.IconSpacing))
    Icon(
      painter = painterResource(icon.drawableRes),
      contentDescription = icon.contentDescription,
      tint = iconColor ?: LocalContentColor.current
    )
  }
}

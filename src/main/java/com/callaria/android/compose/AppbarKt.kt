/*
 * Renders an app bar from an Attributes value as a 56dp row with three slots: navigation icon,
 * weighted title and trailing action. Each slot function switches on the same ToolbarAction mode
 * and emits nothing, or a spacer, where that mode has no content for the slot. Clickable icons go
 * through one icon-button helper, which loads a vector drawable and forwards the click lambda.
 */
package com.callaria.android.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.appbar.Attributes
import app.nav.DimenRes
import app.nav.DrawableRes
import app.ui.theme.FontFamilies
import app.ui.theme.ThemeColors

/**
 * Both text branches of AppBarTitle share this style, so it is built once when the file loads
 * rather than on each recomposition.
 */
private val titleTextStyle: TextStyle = TextStyle(
  fontSize = 18.sp, fontFamily = FontFamilies.getFontFamily2()
)

@Composable
public fun DraveriaAppbar(attributes: Attributes) {
  // Elevation comes from the dimension resource only when the attributes ask for it; otherwise
  // 0.dp keeps the surface flat.
  val appbarElevation =
      if (attributes.elevated) dimensionResource(id = DimenRes.appbar_elevation) else 0.dp
  Surface(
      elevation = appbarElevation
  ) {
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp).background(Color(ThemeColors.getColor17().toULong())),
        verticalAlignment = Alignment.CenterVertically
    ) {
      AppBarNavigationIcon(mode = attributes.mode)
      // weight(1f) gives the title all the width left after the icons and spacers, which pushes
      // the action icon to the end.
      AppBarTitle(mode = attributes.mode, titleModifier = Modifier.weight(1.0f))
      Spacer(modifier = Modifier.width(20.dp))
      AppBarAction(mode = attributes.mode)
      Spacer(modifier = Modifier.width(8.dp))
    }
  }
}

@Composable
public fun AppBarNavigationIcon(mode: ToolbarAction) {
  when (mode) {
    is ToolbarAction.Share ->
      AppBarIcon(mode.iconTypeState.value.res, { mode.onBackClickListener.invoke() })
    is ToolbarAction.TextMenu ->
      AppBarIcon(DrawableRes.ic_back, { mode.onBackClickListener.invoke() })
    is ToolbarAction.Sort ->
      AppBarIcon(DrawableRes.ic_back, { mode.onBackClickListener.invoke() })
    is ToolbarAction.Icon ->
      AppBarIcon(mode.iconType.res, { mode.onClickListener.invoke() })
    is ToolbarAction.Account, is ToolbarAction.Title -> {
    }
  }
}

@Composable
public fun AppBarTitle(mode: ToolbarAction, titleModifier: Modifier) {
  when (mode) {
    is ToolbarAction.Icon ->
      Text(text = mode.title ?: "", modifier = titleModifier, textAlign = TextAlign.Start,
          style = titleTextStyle)
    is ToolbarAction.Title ->
      Text(text = mode.title, modifier = titleModifier, textAlign = TextAlign.Start,
          style = titleTextStyle)
    is ToolbarAction.TextMenu ->
      Text(text = mode.menuItemText, modifier = titleModifier, textAlign = TextAlign.Start,
          style = titleTextStyle)
    is ToolbarAction.Account ->
      Image(imageVector = ImageVector.vectorResource(id = DrawableRes.logo), contentDescription = "",
          modifier = titleModifier, alignment = Alignment.CenterStart)
    is ToolbarAction.Share, is ToolbarAction.Sort ->
      Spacer(modifier = titleModifier)
  }
}

@Composable
public fun AppBarAction(mode: ToolbarAction) {
  when (mode) {
    is ToolbarAction.Share ->
      AppBarIcon(DrawableRes.ic_share, { mode.onShareClickListener.invoke() })
    is ToolbarAction.Account ->
      AppBarIcon(DrawableRes.ic_profile, { mode.onProfileIconClicked.invoke() })
    is ToolbarAction.Sort ->
      AppBarIcon(DrawableRes.ic_sort, { mode.onSortClickListener.invoke() })
    is ToolbarAction.Icon, is ToolbarAction.Title, is ToolbarAction.TextMenu -> {
    }
  }
}

@Composable
public fun AppBarIcon(iconRes: Int, onClick: () -> Unit) {
  // remember keeps the same interaction source across recompositions.
  val interactionSource = remember { MutableInteractionSource() }
  IconButton(
      onClick = onClick,
      modifier = Modifier.defaultMinSize(minHeight = 24.dp)
          .indication(interactionSource, ripple(bounded = false))
          .padding(4.dp)
  ) {
    Icon(imageVector = ImageVector.vectorResource(id = iconRes), contentDescription = "")
  }
}

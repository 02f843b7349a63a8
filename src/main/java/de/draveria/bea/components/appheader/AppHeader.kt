/*
 * Draws the app's top header from a StateFlow of AppHeaderAppearance, choosing one of three
 * layouts by the type of the appearance's start item. AppHeader collects the flow, turns the start
 * and end navigation actions into header icons and passes them on. The three layouts are a logo
 * header that cross-fades between colours, a plain title header, and a secondary header with
 * icons, badges and an animated centred title. Colours travel as strings and are parsed with
 * toColorInt where they are drawn. homepageAppHeaderGlobalHeight returns the logo header's full
 * height in pixels.
 */
package de.draveria.bea.components.appheader

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.core.graphics.toColorInt
import de.draveria.bea.R
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.util.conditional
import de.draveria.bea.components.util.safeClickable
import de.draveria.bea.standalones.header.IconBadge
import de.draveria.bea.uimodels.AppHeaderAppearance
import de.draveria.bea.uimodels.NavigationAction
import de.draveria.bea.uimodels.UIAppHeaderIcon
import uimodels.resolved
import app.theme.CurrentAppTheme
import kotlin.math.max
import kotlinx.coroutines.flow.StateFlow

@Composable
internal fun AppHeader(
    modifier: Modifier = Modifier,
    animateTitle: Boolean = false,
    appHeaderAppearance: StateFlow<AppHeaderAppearance>,
    hasInsets: Boolean = false,
) {
    // collectAsState recomposes the header whenever the flow emits; the current value is read once
    // and used for every branch below.
    val headerAppearance = appHeaderAppearance.collectAsState().value
    val startAction = headerAppearance.startItem
    // Null when the appearance has no start item; only the secondary layout uses this icon.
    val startIcon = startAction?.toHeaderIcon()
    val endIcons = headerAppearance.endItems.map { it.toHeaderIcon() }

    // The else branch covers a null start item as well as any other action type.
    when (startAction) {
        is NavigationAction.LogoAction -> AnimatedContent(
            targetState = headerAppearance.background to headerAppearance.itemsTintColor,
            transitionSpec = { AppHeaderTransitions.getDefaultTransition() },
            label = "Header cross-fade animation"
        ) {
            // The animation key is the pair of background and tint, so a change to either
            // cross-fades the whole header; a change to the end icons alone does not animate. A
            // null tint falls back to white.
            HomepageAppHeader(
                modifier = modifier,
                background = it.first,
                logoTint = it.second ?: "#FFFFFF",
                icons = endIcons
            )
        }

        is NavigationAction.TitleAction -> TitleAppHeader(
            modifier = modifier,
            title = startAction.title.resolved,
            color = headerAppearance.itemsTintColor,
            background = headerAppearance.background
        )

        else -> {
            SecondaryScreenAppHeader(
                modifier = modifier,
                animateTitle = animateTitle,
                icon = startIcon,
                title = headerAppearance.title?.resolved,
                endIcons = endIcons,
                background = headerAppearance.background,
                hasInsets = hasInsets,
                hideTitle = headerAppearance.isTitleInContent
            )
        }
    }
}

@Composable
private fun HomepageAppHeader(
    modifier: Modifier = Modifier,
    logoTint: String,
    background: String,
    icons: List<UIAppHeaderIcon>,
) {
    // The background is applied before statusBarsPadding, so the colour also fills the area behind
    // the status bar. The 48dp height comes after that padding, so the total height is the inset
    // plus 48dp, which is what homepageAppHeaderGlobalHeight computes.
    Row(
        modifier = modifier
            .clickable(enabled = false, onClick = {})
            .background(Color(background.toColorInt()))
            .statusBarsPadding()
            .padding(start = 20.dp, end = 6.dp)
            .fillMaxWidth()
            .height(48.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One parsed colour tints both the logo and every end icon.
        val tint = Color(logoTint.toColorInt())
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.header_logo),
            contentDescription = "",
            colorFilter = ColorFilter.tint(tint)
        )
        Row {
            for (icon in icons) {
                // The 14dp padding sits inside safeClickable, so the touch area includes the
                // padding around each icon.
                Icon(
                    painter = painterResource(icon.drawableRes),
                    contentDescription = null,
                    modifier = Modifier
                        .safeClickable(onClick = icon.onClick)
                        .padding(14.dp),
                    tint = tint
                )
            }
        }
    }
}

/**
 * AppHeader never passes tintColor, so the start icon and the title use the black default here,
 * while the end icons use a theme colour.
 */
@Composable
private fun SecondaryScreenAppHeader(
    modifier: Modifier = Modifier,
    animateTitle: Boolean = false,
    icon: UIAppHeaderIcon? = null,
    title: String? = null,
    endIcons: List<UIAppHeaderIcon> = emptyList(),
    tintColor: String = "#000000",
    background: String = "#FFFFFF",
    hasInsets: Boolean = false,
    hideTitle: Boolean = false
) {
    val itemSize = 48.dp
    // When hasInsets is true the status-bar padding is left out, so the 48dp box begins at the top
    // of the space its caller gives it.
    Box(
        modifier = modifier
            .background(Color(background.toColorInt()))
            .conditional(!hasInsets, { statusBarsPadding() })
            .padding(horizontal = 6.dp)
            .fillMaxWidth()
            .height(itemSize)
    ) {
        // The icon row is the first child of the Box, and the title is drawn over it as a second
        // child.
        Row {
            if (icon != null) {
                Icon(
                    painter = painterResource(icon.drawableRes),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxHeight()
                        .safeClickable(onClick = icon.onClick)
                        .padding(horizontal = 14.dp),
                    tint = Color(tintColor.toColorInt())
                )
            }
            // The weighted spacer takes the leftover width, which pushes the end icons to the
            // right edge.
            Spacer(Modifier.weight(1f))
            for (iconAsset in endIcons) {
                Box(
                    modifier = Modifier
                        .size(itemSize)
                        .safeClickable(onClick = iconAsset.onClick)
                ) {
                    Icon(
                        painter = painterResource(iconAsset.drawableRes),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center),
                        tint = CurrentAppTheme.colors.raven100
                    )
                    val badge = iconAsset.badgeValue
                    // A badge appears only for a positive count; null, zero or negative values
                    // show nothing.
                    if (badge != null && badge > 0)
                        IconBadge(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(top = 8.dp, end = 8.dp),
                            text = badge.toString()
                        )
                }
            }
        }
        // Without a title the lambda returns early, so only the icon row is drawn.
        if (title == null) return@Box
        // Keep the title clear of the icons on both sides.
        val sidePadding = max(if (icon != null) 1 else 0, endIcons.size) * itemSize
        // When hideTitle turns true, the title slides down, shrinks toward the top and fades out;
        // when it turns false, the reverse plays.
        AnimatedVisibility(
            visible = !hideTitle,
            modifier = Modifier
                .fillMaxSize()
                .height(itemSize)
                .padding(horizontal = sidePadding),
            enter = slideInVertically { it } +
                expandVertically(expandFrom = Alignment.Top) +
                fadeIn(),
            exit = slideOutVertically { it } +
                shrinkVertically(shrinkTowards = Alignment.Top) +
                fadeOut()
        ) {
            // Each new title string counts as a new state, so the old title fades into the new
            // one. animateTitle chooses the slow or the fast fade.
            AnimatedContent(
                targetState = title,
                transitionSpec = {
                    if (animateTitle) {
                        AppHeaderTransitions.getSlowFadeTransition()
                    } else {
                        AppHeaderTransitions.getFastFadeTransition()
                    }
                },
                label = "Title animation"
            ) { text ->
                StyledText(
                    text = text,
                    modifier = Modifier.wrapContentWidth(),
                    style = if (hasInsets) {
                        // Headers that already have insets use the larger headline style; the
                        // others use the light paragraph style.
                        CurrentAppTheme.typography.headline04
                    } else {
                        CurrentAppTheme.typography.paragraph01Light
                    },
                    color = Color(tintColor.toColorInt()),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * A 50dp row with the title on the left, 20dp from the start edge, on the given background.
 */
@Composable
private fun TitleAppHeader(
    modifier: Modifier = Modifier,
    title: String,
    color: String? = "#FFFFFF",
    background: String
) {
    Row(
        modifier = modifier
            .background(Color(background.toColorInt()))
            .padding(start = 20.dp)
            .statusBarsPadding()
            .fillMaxWidth()
            .height(50.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null colour falls back to white, the same value as the parameter default.
        val textColor = Color((color ?: "#FFFFFF").toColorInt())
        StyledText(
            text = title,
            style = CurrentAppTheme.typography.headline05,
            color = textColor,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}

// Status bar inset plus the header height, in pixels.
@Composable
fun homepageAppHeaderGlobalHeight(): Float {
    // getTop returns whole pixels, so the 48dp header height is also turned into pixels with the
    // screen density. For example, a 66px inset at density 2.75 gives 66 + 132 = 198px.
    val insets = WindowInsets.statusBars
    val density = LocalDensity.current
    return insets.getTop(density) + 48 * density.density
}

/*
 * Converts a domain ListItem into a UIListItem. The title, text color, separator flag and reviews
 * come from the item. The caller supplies the icons, subtitle content, selection state and click
 * handling, which default to empty.
 */
package de.draveria.android.dragonfly.ui.utils.mappers

import androidx.compose.runtime.Composable
import de.draveria.android.dragonfly.domain.entities.components.ListItem
import uimodels.UIListItem
import uimodels.UIRatingItem

fun ListItem.toUiModel(
    startIcon: Int? = null,
    endIcon: Int? = null,
    titleSubscript: String? = null,
    subtitle: String? = null,
    subtitleView: (@Composable () -> Unit)? = null,
    endView: (@Composable () -> Unit)? = null,
    isSelected: Boolean = false,
    onClick: () -> Unit = {},
) = UIListItem(
    title = title,
    titleColor = textColor,
    rating = reviews?.let {
        // A null reviews value leaves rating null; otherwise average and count are copied
        // unchanged.
        UIRatingItem(
            average = it.average,
            count = it.count,
        )
    },
    hasBottomSeparator = hasLine,
    startIcon = startIcon,
    endIcon = endIcon,
    titleSubscript = titleSubscript,
    subtitle = subtitle,
    subtitleView = subtitleView,
    endView = endView,
    isSelected = isSelected,
    onClick = onClick,
)

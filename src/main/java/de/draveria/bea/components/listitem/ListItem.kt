/*
 * Draws one tappable list row from a UIListItem: an optional search icon, a one-line title with an
 * optional subscript, an optional subtitle, an end slot and an optional divider below. The whole
 * column is clickable and calls the item's onClick, while the modifier argument is applied only to
 * the inner row, not to the clickable column. The end slot shows either a rating or an icon or
 * view, and where that icon or view sits vertically depends on whether there is a subtitle.
 */
package de.draveria.bea.components.listitem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.divider.PrimaryDivider
import de.draveria.bea.components.util.safeClickable
import de.draveria.bea.standalones.markdown.MarkdownText
import icons.R
import app.theme.CurrentAppTheme
import uimodels.UIListItem
import app.util.parseHexColor

@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    uiListItem: UIListItem,
) = with(uiListItem) {
    Column(
        Modifier
            .testTag("ListItem")
            .safeClickable { onClick() }
    ) {
        // SpaceBetween pushes the end slot to the right edge, while the weighted content row takes
        // the remaining width.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp)
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Row(
                modifier = Modifier.weight(1F),
            ) {

                // A set start icon always shows the search icon
                if (startIcon != null) {
                    Icon(
                        modifier = Modifier.padding(end = 12.dp),
                        painter = painterResource(R.drawable.ic_search),
                        contentDescription = "search"
                    )
                }

                Column(
                    modifier = Modifier.weight(1F),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                    ) {
                        MarkdownText(
                            modifier = Modifier
                                .testTag("ListItem.TITLE")
                                .weight(1F, fill = false)
                                .alignByBaseline(),
                            text = title,
                            textStyle = if (!isSelected) CurrentAppTheme.typography.paragraph02Light
                            else CurrentAppTheme.typography.paragraph02Bold,
                            color = titleColor?.let { parseHexColor(it) } ?: CurrentAppTheme.colors.raven100,
                            maxLines = 1,
                        )

                        titleSubscript?.let {
                            StyledText(
                                modifier = Modifier.alignByBaseline(),
                                text = it,
                                style = if (!isSelected) CurrentAppTheme.typography.caption01Light
                                else CurrentAppTheme.typography.caption01Bold,
                                color = CurrentAppTheme.colors.raven75,
                                maxLines = 1,
                            )
                        }
                    }

                    subtitle?.let {
                        StyledText(
                            modifier = Modifier.testTag("ListItem.SUBTITLE"),
                            text = it,
                            style = CurrentAppTheme.typography.paragraph02Light,
                            color = CurrentAppTheme.colors.raven75,
                            maxLines = 2,
                        )
                    } ?: subtitleView?.invoke()
                }
            }

            // A rating appears only when neither endIcon nor endView is set; otherwise those take
            // the end slot and the rating is not shown.
            if (endIcon == null && endView == null) {
                rating?.let {
                    Rating(
                        modifier = Modifier.padding(start = 12.dp),
                        rating = it.average,
                        reviews = it.count
                    )
                }
            } else if (subtitle == null && subtitleView == null) {
                // When both are set, endIcon wins and endView is never invoked.
                endIcon?.let {
                    Icon(
                        modifier = Modifier.padding(start = 12.dp),
                        painter = painterResource(it),
                        contentDescription = "arrow right"
                    )
                } ?: endView?.invoke()
            } else {
                // With a subtitle the row can span several lines, so the box pins the end content
                // to the top, level with the title.
                Box(
                    modifier = Modifier.align(Alignment.Top)
                ) {
                    endIcon?.let {
                        Icon(
                            modifier = Modifier.padding(start = 12.dp),
                            painter = painterResource(it),
                            contentDescription = "arrow right"
                        )
                    } ?: endView?.invoke()
                }
            }
        }

        // The divider is drawn inside the clickable column, below the padded row.
        if (hasBottomSeparator) PrimaryDivider()
    }
}

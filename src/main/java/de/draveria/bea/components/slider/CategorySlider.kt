/*
 * Shows an optional title above a horizontally scrolling row of cells that the caller draws. The
 * caller passes only a count and a lambda that draws the cell at each index, so item data stays
 * outside this component. The column, title and row each carry a test tag for UI tests.
 */
package de.draveria.bea.components.slider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import de.draveria.bea.components.StyledText
import app.theme.CurrentAppTheme

@Composable
fun CategorySlider(
    modifier: Modifier,
    title: String?,
    itemCount: Int,
    categoryCellComposable: @Composable LazyItemScope.(index: Int) -> Unit
) {
    Column(
        modifier = modifier
            .testTag("CategorySlider")
            .fillMaxWidth()
    ) {
        // A null title skips the text entirely, and long titles are cut off after two lines.
        title?.let {
            StyledText(
                text = title,
                style = CurrentAppTheme.typography.headline04,
                color = CurrentAppTheme.colors.raven100,
                modifier = Modifier
                    .testTag("CategorySlider.Title")
                    .padding(start = 20.dp)
                    .fillMaxWidth(),
                maxLines = 2
            )
        }
        // The spacer is added even without a title, so an untitled slider still starts 12dp below
        // the top of the column.
        Spacer(modifier = Modifier.height(12.dp))
        // The 20dp content padding matches the title's start inset, so the first cell lines up
        // with the title while cells can still scroll into the padded edges.
        LazyRow(
            modifier = Modifier
                .testTag("CategorySlider.Slider")
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Cells are composed lazily by index; an itemCount of zero leaves the row empty, while
            // the title and spacer still show.
            items(count = itemCount) { index ->
                categoryCellComposable(index)
            }
        }
    }
}

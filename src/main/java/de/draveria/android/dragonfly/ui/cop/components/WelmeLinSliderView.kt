/*
 * Renders a slider as a white, vertically padded column: the slider's title on top, then a
 * horizontally scrolling row with one cell per campaign. Taps on a cell are passed up to the
 * caller with that cell's campaign information.
 */
package de.draveria.android.dragonfly.ui.cop.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors2
import app.theme.CurrentAppTheme
import de.draveria.android.dragonfly.domain.entities.campaign.CampaignCellInformation
import de.draveria.android.dragonfly.domain.entities.campaign.WelmeLinSlider
import de.draveria.bea.components.StyledText

/**
 * The default onCellSelected ignores taps, so cells stay inert unless the caller supplies a
 * handler.
 */
@Composable
fun UpcomingCampaignCellView(
    modifier: Modifier = Modifier,
    slider: WelmeLinSlider,
    onCellSelected: (CampaignCellInformation) -> Unit = { _ -> }
) {
    // Inside this scope, title and campaigns refer to the slider's own properties.
    with(slider) {
        Column(
            modifier = modifier
                .background(AppColors2.white)
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            StyledText(
                text = title,
                style = CurrentAppTheme.typography.caption01Light,
                modifier = Modifier.padding(12.dp)
            )

            // Only the end edge gets content padding, so the first cell starts flush left while
            // the title is inset 12dp; cells are 8dp apart.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(end = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // No key is given, so rows are identified by position. Each cell calls the
                // UpcomingCampaignCellView overload that takes information and onClick, not this
                // function.
                items(
                    items = campaigns,
                    itemContent = { information ->
                        UpcomingCampaignCellView(
                            information = information,
                            onClick = { onCellSelected(information) }
                        )
                    }
                )
            }
        }
    }
}

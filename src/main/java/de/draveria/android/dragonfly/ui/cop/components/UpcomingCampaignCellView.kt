/*
 * Draws one upcoming-campaign tile: a cropped 200 dp image whose content description includes the
 * campaign title, then the title in upper case and a constant text line, all in one column where a
 * tap anywhere calls onClick.
 */
package de.draveria.android.dragonfly.ui.cop.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import de.draveria.android.dragonfly.domain.entities.campaign.CampaignCellInformation
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.util.safeClickable
import app.theme.CurrentAppTheme

@Composable
fun UpcomingCampaignCellView(
    modifier: Modifier = Modifier,
    information: CampaignCellInformation,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = modifier.safeClickable { onClick() }
    ) {
        AsyncImage(
            information.image.url,
            contentDescription = "Upcoming Campaign Image - ${information.title}",
            modifier = Modifier.height(200.dp),
            contentScale = ContentScale.Crop
        )
        // uppercase() applies locale-invariant rules, and only the shown title is changed, not the
        // description above.
        StyledText(information.title.uppercase(), style = CurrentAppTheme.typography.paragraph02Bold)
        StyledText("14T 08H 07M", style = CurrentAppTheme.typography.paragraph02Bold)
    }
}

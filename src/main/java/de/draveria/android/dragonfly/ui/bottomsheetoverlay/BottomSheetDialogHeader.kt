/*
 * Lays out a full-width column: a row where the title takes all the width the fixed-size close
 * icon leaves, then an optional divider. What closing means is up to the caller; the header only
 * forwards the tap.
 */
package de.draveria.android.dragonfly.ui.bottomsheetoverlay

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.CurrentAppTheme
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.divider.PrimaryDivider
import resources.R

/**
 * The title row of a bottom-sheet dialog: its title, a close button calling onCloseClick, and a
 * divider below unless showDivider is false.
 */
@Composable
fun BottomSheetDialogHeader(
    title: String,
    onCloseClick: () -> Unit,
    showDivider: Boolean = true,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Padding sits only at the start and top and bottom; the close icon's own 48 dp box keeps
        // the end clear.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the title the row's width minus the icon, so a long title narrows
            // instead of pushing the icon off the row.
            StyledText(
                text = title,
                style = CurrentAppTheme.typography.subtitle01Bold,
                modifier = Modifier.weight(1f),
            )
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = "close",
                modifier = Modifier
                    .size(48.dp)
                    .clickable { onCloseClick() },
            )
        }
        if (showDivider) {
            PrimaryDivider()
        }
    }
}

/*
 * Shows the minus icon from the shared icon resources, with "minus" as the content description
 * read by accessibility services.
 */
package de.draveria.android.dragonfly.ui.pdp.view

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import icons.IconResources

internal val MinusIconContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(IconResources.minus),
        contentDescription = "minus"
    )
}

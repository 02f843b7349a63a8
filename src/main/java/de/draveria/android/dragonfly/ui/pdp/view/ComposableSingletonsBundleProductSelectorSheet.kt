/*
 * Holds the minus icon, plus icon and bundle sheet preview lambdas in one object, so callers share
 * the same references.
 */
package de.draveria.android.dragonfly.ui.pdp.view

import androidx.compose.runtime.Composable

object ComposableSingletonsBundleProductSelectorSheet {
    val minusIcon: @Composable () -> Unit = MinusIconContent

    val plusIcon: @Composable () -> Unit = PlusIconContent

    val bundleSheetPreview: @Composable () -> Unit = BundleSheetPreviewContent
}

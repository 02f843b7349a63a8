/*
 * Turns toast data into visuals and picks theme colours and text for each kind. Each when lists
 * every subclass with no else branch, so a new subclass fails compilation until it is handled
 * here. The @Composable helpers read CurrentAppTheme or stringResource, so they must run inside a
 * composition.
 */
package de.draveria.android.dragonfly.ui.toast

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.navigation.ToastData
import app.navigation.ToastMessage
import app.theme.CurrentAppTheme

/**
 * AddToCart swaps the colour pair: raven10 as background with raven100 content. Error and success
 * both use raven10 for content.
 */
@Composable
fun ToastVisuals.getBackgroundColor(): Color = when (this) {
    is ToastVisuals.AddToCartVisuals -> CurrentAppTheme.colors.raven10
    is ToastVisuals.ErrorVisuals -> CurrentAppTheme.colors.criticalChristmas100
    is ToastVisuals.SuccessVisuals -> CurrentAppTheme.colors.successSustainability100
}

@Composable
fun ToastVisuals.getContentColor(): Color = when (this) {
    is ToastVisuals.AddToCartVisuals -> CurrentAppTheme.colors.raven100
    is ToastVisuals.ErrorVisuals -> CurrentAppTheme.colors.raven10
    is ToastVisuals.SuccessVisuals -> CurrentAppTheme.colors.raven10
}

/**
 * A Resource is resolved through stringResource, so it needs composition; Text returns its own
 * get() value.
 */
@Composable
fun ToastMessage.getString(): String = when (this) {
    is ToastMessage.Text -> get()
    is ToastMessage.Resource -> stringResource(resId)
}

/**
 * Not composable, so it can run outside a composition; only AddToCart passes imageUrl and action
 * on.
 */
fun ToastData.toToastVisuals(): ToastVisuals = when (this) {
    is ToastData.AddToCartToast -> ToastVisuals.AddToCartVisuals(message, imageUrl, action)
    is ToastData.ErrorToast -> ToastVisuals.ErrorVisuals(message)
    is ToastData.SuccessToast -> ToastVisuals.SuccessVisuals(message)
}

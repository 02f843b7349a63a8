/*
 * Renders a full-screen app update prompt from an AppUpdateConfig. A cropped background image
 * fills the screen, a panel at the bottom shows the title, body and an optional call-to-action
 * button, and a close icon can appear at the top. AppUpdateScreen observes the view state from its
 * store and forwards close and button taps as payload-free actions. AppUpdateScreenContent is
 * stateless: it takes the config, a tablet flag and two callbacks, so it can be shown without a
 * store.
 */
package de.draveria.android.dragonfly.ui.appupdate

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import de.draveria.android.dragonfly.domain.appupdate.AppUpdateConfig
import de.draveria.android.dragonfly.domain.entities.common.NavigateToDeepLink
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.button.PrimaryBigButton
import de.draveria.bea.components.util.safeClickable
import app.theme.CurrentAppTheme
import app.ui2.ViewStateStore
import de.draveria.shared.isTablet
import resources.R

@Composable
internal fun AppUpdateScreen(
    store: ViewStateStore<AppUpdateViewState, AppUpdateAction> = viewModel<AppUpdateViewModel>()
) {
    // observeAsState yields null until the LiveData first emits. Returning early leaves the screen
    // empty until a state arrives and recomposition draws it.
    val viewState = store.viewState.observeAsState().value ?: return
    // The deep-link string passed to onCtaButtonClicked is dropped here, because
    // AppUpdateMainCtaAction carries no payload; the view model reads the link from its own copy
    // of the config.
    viewState.appUpdateConfig.let { appUpdateConfig ->
        AppUpdateScreenContent(
            appUpdateConfig = appUpdateConfig,
            isTablet = LocalContext.current.isTablet(),
            onCloseClick = { store.sendAction(AppUpdateCloseAction) },
            onCtaButtonClicked = { store.sendAction(AppUpdateMainCtaAction) }
        )
    }
}

/**
 * All content comes from appUpdateConfig. isTablet only decides whether system bar insets are
 * reserved and whether the bottom panel fades in or is opaque.
 */
@Composable
fun AppUpdateScreenContent(
    appUpdateConfig: AppUpdateConfig,
    isTablet: Boolean,
    onCloseClick: () -> Unit,
    onCtaButtonClicked: (String) -> Unit
) {

    // Box stacks its children, so the image is drawn first and the Column is laid over it.
    Box {
            // Cropping with top alignment keeps the image's top edge in view when aspect ratios
            // differ. While loading or after a failure, a flat raven10 color is shown instead.
            AsyncImage(
                model = appUpdateConfig.image.url,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                placeholder = ColorPainter(CurrentAppTheme.colors.raven10),
                error = ColorPainter(CurrentAppTheme.colors.raven10),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop
            )

            Column {
                // The close icon exists only when the config allows dismissal. Otherwise the top
                // is left empty and the panel still sits at the bottom.
                if (appUpdateConfig.dismissible) {
                    // On phones a spacer as tall as the top system bar inset pushes the icon below
                    // it; tablets skip the spacer.
                    if (!isTablet) {
                        Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.systemBars))
                    }

                    Image(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = "close",
                        modifier = Modifier
                            .size(48.dp)
                            .safeClickable {
                                onCloseClick()
                            },
                        contentScale = ContentScale.Fit
                    )

                }

                // The weighted spacer takes all leftover height, which pushes the text panel to
                // the bottom whatever the icon occupies.
                Spacer(modifier = Modifier.weight(1f))

                // On phones the panel fades in over the image; on tablets it is opaque
                Column(modifier = Modifier
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                CurrentAppTheme.colors.background.copy(alpha = if (isTablet) 1f else 0f),
                                CurrentAppTheme.colors.background
                            ),
                            endY = with(LocalDensity.current) { 70.dp.toPx() }
                        )
                    )) {
                    // The gradient reaches the full background color 70 dp below the panel top,
                    // converted to pixels with the current density (at density 3 that is 210 px).
                    // The text block is capped at 300 dp and scrolls past that, which keeps the
                    // button in view under long bodies.
                    Column(modifier = Modifier
                        .padding(bottom = 20.dp)
                        .heightIn(max = 300.dp)
                        .verticalScroll(rememberScrollState())) {
                        // A null title or body is shown as an empty string, so the panel keeps its
                        // padding and layout.
                        StyledText(
                            text = appUpdateConfig.title ?: "",
                            style = CurrentAppTheme.typography.subtitle01Bold,
                            modifier = Modifier
                                .padding(
                                    start = dimensionResource(R.dimen.horizontal_margin),
                                    top = 20.dp,
                                    end = dimensionResource(R.dimen.horizontal_margin),
                                    bottom = 16.dp
                                )
                                .fillMaxWidth(),
                            textAlign = TextAlign.Center
                        )
                        StyledText(
                            text = appUpdateConfig.body ?: "",
                            style = CurrentAppTheme.typography.display02Mobile,
                            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.horizontal_margin)),
                            textAlign = TextAlign.Center
                        )
                    }

                    // The button appears only when its title is non-null and non-empty; otherwise
                    // the panel holds text only.
                    if (!appUpdateConfig.button.title.isNullOrEmpty()) {
                        PrimaryBigButton(
                            modifier = Modifier.padding(
                                start = dimensionResource(R.dimen.horizontal_margin),
                                end = dimensionResource(R.dimen.horizontal_margin),
                                bottom = 32.dp
                            ),
                            text = appUpdateConfig.button.title,
                            onClick = {
                                appUpdateConfig.button.events.onTap.firstOrNull()
                                    ?.let {
                                        // Only the first onTap event is checked, and only a
                                        // NavigateToDeepLink passes its url on. Any other event
                                        // type, or an empty list, makes the tap do nothing.
                                        when (it) {
                                            is NavigateToDeepLink -> {
                                                onCtaButtonClicked(it.url)
                                            }
                                            else -> {}
                                        }
                                    }
                            }
                        )
                    }
                }

                // On phones this matches the top spacer, ending the panel above the bottom system
                // bar inset.
                if (!isTablet) {
                    Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
                }
            }
    }
}

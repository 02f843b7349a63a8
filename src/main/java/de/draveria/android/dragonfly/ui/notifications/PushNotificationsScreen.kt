/*
 * Draws the push notification settings screen as a single list row whose title, toggle and
 * optional link come from the view model's observed state. Taps on the toggle and the link are
 * sent back as actions. Each resume sends OnResumeAction so the view model can re-read the
 * notification state. The screen never changes the state itself; it only re-renders when the view
 * model publishes a new view state.
 */
package de.draveria.android.dragonfly.ui.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import de.draveria.android.dragonfly.domain.entities.notifications.PushNotificationsState
import de.draveria.android.dragonfly.ui.core.OnResume
import de.draveria.bea.components.link.HyperlinkText
import de.draveria.bea.components.listitem.ListItem
import de.draveria.bea.components.toggle.Toggle
import de.draveria.bea.components.util.disableClick
import app.ui2.ViewStateStore
import app.navigation3.Strings
import app.theme.CurrentAppTheme
import uimodels.UIListItem

@Composable
fun PushNotificationsScreen(
    viewModel: ViewStateStore<PushNotificationsViewState, PushNotificationsAction> = viewModel<PushNotificationsViewModel>()
) {
    // Nothing is drawn until the LiveData has a value, because a null state ends the composition
    // early.
    val viewState = viewModel.viewState.observeAsState().value ?: return
    // SYSTEM_DECLINED selects the second UI variant, which has a different title and a description
    // with a settings link.
    val isPushNotificationsSystemDisabled =
        viewState.pushNotificationsState == PushNotificationsState.SYSTEM_DECLINED
    // The switch is on only for ALLOWED, so a system-level decline shows the toggle as off.
    val isSwitchOn = viewState.pushNotificationsState == PushNotificationsState.ALLOWED
    // The title resource is picked here, once per recomposition, so the list item below only
    // receives a plain string.
    val pushNotificationsTitle =
        stringResource(
            if (isPushNotificationsSystemDisabled) Strings.pushNotificationsSystemDisabledTitle else Strings.pushNotificationsTitle
        )

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row adds 12dp of top padding and 16dp of horizontal padding around the single
        // settings item.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Settings are shown through 2 different UI states:
            // 1. Shown when Push Notifications are allowed/declined in the app.
            // 2. Shown when Push Notifications are declined in the System settings.
            ListItem(
                uiListItem = UIListItem(
                    title = pushNotificationsTitle,
                    hasBottomSeparator = false,
                    endView = {
                        Toggle(
                            checked = isSwitchOn,
                            onCheckedChange = {
                                viewModel.sendAction(PushNotificationsAction.UserAction.ToggleNotificationsAction)
                            },
                            modifier = Modifier
                                .testTag("PushNotificationsScreen.Toggle")
                                .padding(start = 12.dp)
                        )
                    },
                    subtitleView = {
                        if (isPushNotificationsSystemDisabled) {
                            // The description is shown only in the system-declined case; in every
                            // other state the subtitle slot stays empty.
                            val description = stringResource(Strings.pushNotificationsSystemDisabledDescription)
                            // The settings link text is mapped to the tag "link". Any link click
                            // sends SettingsLinkAction without checking the tag, and that action
                            // opens the system settings.
                            HyperlinkText(
                                fullText = description,
                                hyperLinks = mapOf(
                                    stringResource(Strings.pushNotificationsSettingsLink) to "link"
                                ),
                                onLinkClick = {
                                    viewModel.sendAction(
                                        PushNotificationsAction.UserAction.SettingsLinkAction
                                    )
                                },
                                style = CurrentAppTheme.typography.display02Mobile
                            )
                        }
                    },
                    onClick = {}
                ),
                modifier = Modifier.fillMaxWidth().disableClick()
            )
        }
    }

    // Resuming, for example after returning from the system settings, asks the view model to
    // re-read the real permission state.
    OnResume {
        viewModel.sendAction(PushNotificationsAction.OnResumeAction)
    }
}

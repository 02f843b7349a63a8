package app.home2

import android.content.Context
import app.space.usecase.SetAppSpaceUseCase
import de.draveria.android.presentation.activities.MainActivity
import de.draveria.shared.domain.space.AppSpace
import javax.inject.Inject

/**
 * Switches from the Shop to the Club: the Club becomes the app's space and the Club main screen
 * opens with the deep link, in a fresh task.
 */
class ClubSwitcherImpl @Inject constructor(
    private val setAppSpaceUseCase: SetAppSpaceUseCase
) : ClubSwitcher {

    override fun switchToClub(context: Context, deepLink: String?, animateBottomNavBar: Boolean) {
        setAppSpaceUseCase.execute(AppSpace.CLUB).subscribe()
        context.startActivity(MainActivity.createIntent(context, deepLink))
    }
}

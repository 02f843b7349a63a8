package common

import android.app.Activity
import de.draveria.android.presentation.activities.ClubBaseActivity

/**
 * A Club web page's close request (DraveriaSharingInterface.onCloseOverlay): the screen closes with
 * RESULT_OK, so the screen below reloads its content. Called from the page's JavaScript thread.
 */
fun ClubBaseActivity.closeClubOverlayWithReloadContent() = runOnUiThread {
    setResult(Activity.RESULT_OK)
    finish()
}

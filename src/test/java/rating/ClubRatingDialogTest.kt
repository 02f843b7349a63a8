/*
 * Drives the Club's rating dialog over a MainActivity reached through the launcher helpers, with a
 * backend started before each test and stopped after it. The dialog is shown in the activity's
 * fragment manager and the review page's buttons are clicked. The outcome is read from the pager's
 * current page and from AppSettings. The second test depends on order: a first dialog answered no
 * sets ratingAppPrefsShown. A later dialog answered "later" must then leave
 * hasRatingAppPrefsBeenShown false.
 */
package rating

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.preferences3.AppSettings
import app.rating2.FeedbackFragment
import app.rating2.RatingPagerDialog
import app.rating2.RatingReviewFragment
import backend.BackendServer
import backend.appSettingsOf
import backend.startAtHostSetting
import clubmain.clubFromLauncher
import clubmain.clubMain
import de.draveria.android.presentation.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.awaitMain

/** The Club's app rating dialog, shown over the Club main screen a user reaches from the launcher (its review page injected by the graph). */
@RunWith(RobolectricTestRunner::class)
class ClubRatingDialogTest {
    private lateinit var server: BackendServer
    private lateinit var settings: AppSettings

    @Before
    fun start() {
        server = startAtHostSetting(RuntimeEnvironment.getApplication())
        settings = appSettingsOf(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        server.stop()
    }

    /** The dialog over [activity]: the Club main screen a new user reaches from the launcher, unless given. */
    private fun showDialog(activity: MainActivity = clubMain(clubFromLauncher())): RatingPagerDialog {
        val dialog = RatingPagerDialog()
        dialog.show(activity.supportFragmentManager, "rating")
        // show only commits a transaction, so the wait covers both the dialog's view and the
        // review page's view; callers can then use review(dialog)!! safely.
        awaitMain { dialog.view != null && review(dialog)?.view != null }
        return dialog
    }

    private fun review(dialog: RatingPagerDialog) =
        dialog.childFragmentManager.fragments.filterIsInstance<RatingReviewFragment>().firstOrNull()

    private fun shownPage(dialog: RatingPagerDialog): Fragment {
        val pager = dialog.requireView() as ViewPager
        // Asking the adapter for the item at currentItem yields that page's fragment, so its type
        // tells which page is shown.
        return pager.adapter!!.instantiateItem(pager, pager.currentItem) as Fragment
    }

    @Test
    fun `answering no on the review page leads to the feedback page and stops further prompts`() {
        val dialog = showDialog()
        assertTrue(shownPage(dialog) is RatingReviewFragment)

        review(dialog)!!.binding.secondButton.performClick()
        // The condition is always true, so this only gives the main thread one pass through
        // awaitMain before the page is read.
        awaitMain { true }

        assertTrue(shownPage(dialog) is FeedbackFragment)
        assertTrue(settings.ratingAppPrefsShown)
    }

    @Test
    fun `answering later closes the dialog and leaves the prompt to be shown again`() {
        // An earlier prompt answered no stopped further prompts.
        val activity = clubMain(clubFromLauncher())
        val earlier = showDialog(activity)
        review(earlier)!!.binding.secondButton.performClick()
        // The flag is written as a result of the click, so the test waits for it rather than
        // reading it at once.
        awaitMain { settings.ratingAppPrefsShown }
        earlier.dismiss()
        // The second dialog is shown under the same "rating" tag, so waiting for the first to
        // detach leaves only one in the fragment manager.
        awaitMain { !earlier.isAdded }
        val dialog = showDialog(activity)

        review(dialog)!!.binding.firstButton.performClick()
        // A DialogFragment's dialog field becomes null once the dismissed fragment tears its
        // Dialog down.
        awaitMain { dialog.dialog == null }

        assertFalse(dialog.isAdded)
        assertFalse(settings.hasRatingAppPrefsBeenShown())
    }
}

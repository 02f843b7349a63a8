/*
 * Hosts the launch screen and routes the user from it. On Android 12 and later it holds the system
 * splash on screen until the activity finishes. onResume hands the launch intent's deeplink and
 * referrer to AppStartViewModel, and the view model's navigation events pick the destination. Each
 * command except NavigateToStart goes through launchActivity, which starts the target, fades and
 * finishes this activity; finishing is also what releases the splash hold.
 */
package de.draveria.android.oneapplication.features.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import app.campaign2.R
import app.language.LanguageChangeBroadcast
import app.navigation5.NavigationCommand
import appstart.AppStartViewModel
import com.callaria.android.base.openDeeplink
import com.callaria.android.base.openUrlInBrowser
import de.draveria.android.oneapplication.features.country.CountrySelectionActivity
import de.draveria.android.oneapplication.features.onboarding.OnboardingActivity
import de.draveria.android.presentation.activities.MainActivity
import de.draveria.shared.base.one.LocalizedBaseActivity
import de.draveria.shared.domain.space.AppSpace
import com.callaria.android.main.MainActivity as DraveriaMainActivity
import de.draveria.android.dragonfly.ui.main.MainActivity as DragonflyMainActivity

class SplashActivity : LocalizedBaseActivity() {

    override val appSpace: AppSpace = AppSpace.UNKNOWN
    private lateinit var viewModel: AppStartViewModel

    /**
     * Only on API 31+ (Build.VERSION_CODES.S), since older versions draw the content at once.
     * Returning false from onPreDraw cancels each frame, so the content stays undrawn and the
     * system splash remains. Once isFinishing is true, the listener removes itself and lets the
     * frame through.
     */
    private fun setupSplashScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val content: View = findViewById<View>(android.R.id.content)!!
            val contentTreeObserver = content.viewTreeObserver
            contentTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Keep the splash screen until the activity is finishing.
                        val canRemove = isFinishing
                        if (canRemove) {
                            content.viewTreeObserver.removeOnPreDrawListener(this)
                            return true
                        }

                        return false
                    }
                }
            )
        }
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        viewModel = viewModelBuilder.get(viewModelFactory, this, AppStartViewModel::class.java)
        // The observer is tied to this activity's lifecycle. NavigateToStart maps to Unit, so for
        // that command nothing is launched and the splash stays up.
        viewModel.events.observe(this) {
            when (it) {
                NavigationCommand.NavigateBack ->
                    launchActivity(CountrySelectionActivity.newIntent(this))
                NavigationCommand.NavigateToStart -> Unit
                is NavigationCommand.NavigateToOnBoarding -> launchActivity(
                    OnboardingActivity.createIntent(this, it.onBoardingData)
                )
                is NavigationCommand.NavigateToClub -> launchActivity(
                    MainActivity.createIntent(
                        this,
                        it.deeplinkUrl,
                        it.referrer
                    )
                )
                is NavigationCommand.NavigateToShop -> launchActivity(
                    DraveriaMainActivity.createIntent(
                        this,
                        it.deeplinkUrl,
                        it.referrer
                    )
                )
                is NavigationCommand.NavigateToBrowserFallback -> {
                    // Both fallback branches first start the shop main screen and then hand the
                    // URL outward, to a browser or to a deeplink handler, so a main screen is
                    // already started beneath the external target.
                    launchActivity(DraveriaMainActivity.createIntent(this))
                    openUrlInBrowser(it.deeplinkUrl)
                }
                is NavigationCommand.NavigateToPlayStore -> {
                    launchActivity(DraveriaMainActivity.createIntent(this))
                    openDeeplink(it.deeplinkUrl)
                }
                is NavigationCommand.NavigateToDragonfly ->
                    launchActivity(
                        DragonflyMainActivity.createIntent(
                            this,
                            it.deeplinkUrl,
                            it.referrer
                        )
                    )
            }
        }
    }

    /**
     * The fade is set right after startActivity. finishAfterTransition makes isFinishing true,
     * which lets the pre-draw listener from setupSplashScreen release drawing.
     */
    private fun launchActivity(intent: Intent) {
        startActivity(intent)
        overridePendingTransition(app.injection.R.anim.fade_in, app.injection.R.anim.fade_out)
        finishAfterTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSplashScreen()
        // If getInstance returns null, a generic error toast is shown and finishAffinity closes
        // the whole task instead of continuing startup.
        LanguageChangeBroadcast.getInstance(this) ?: run {
            Toast.makeText(this, R.string.general_error_message, Toast.LENGTH_LONG).show()
            finishAffinity()
        }
    }

    override fun onResume() {
        super.onResume()
        // Ignore the intent's deeplink when the activity is relaunched from the recent apps
        val relaunchedFromHistory =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
        // Both flags must be set. With flags = NEW_TASK | LAUNCHED_FROM_HISTORY the mask equals
        // the combined value and the result is null; with NEW_TASK alone the mask differs and
        // dataString is kept.
        val deeplinkUrl = if (intent.flags and relaunchedFromHistory == relaunchedFromHistory) {
            null
        } else {
            intent?.dataString
        }
        // This runs on every resume, not only the first, and viewModel is lateinit, so it must
        // already be set. A missing referrer arrives as the text "null", because Kotlin's toString
        // on a null Uri returns that.
        viewModel.onDeeplink(deeplinkUrl, referrer.toString())
    }
}

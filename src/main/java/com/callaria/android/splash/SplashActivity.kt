/*
 * Shows the splash image, slides it in from below and then out above, and routes the user once the
 * view model reports that the intro has finished. onCreate holds back drawing on API 31 and later,
 * inflates the layout and resets the deeplink dispatcher component. onInitialize wires the view
 * model's state to handleViewState and starts the view model, and onStart begins the animation
 * chain. animateIn ends in ExitAnimationListener, which runs animateOut, and the end of animateOut
 * dispatches SplashAction.IntroAnimationFinished back into the view model, so routing waits for
 * the whole sequence.
 */
package com.callaria.android.splash

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.ViewModelProvider
import com.callaria.android.base.ShopBaseActivity
import com.callaria.android.deeplink.DeeplinkDispatcherActivity
import databinding.ImageOverlayBinding
import home.MainViewModel2
import logging.Logger
import res.R
import splash.SplashAction
import splash.SplashState

class SplashActivity : ShopBaseActivity() {

    /**
     * Format string for Logger.error, with the class's simple name in front of the message
     * placeholder.
     */
    private val logTagFormat = "${javaClass.simpleName} %s"

    private lateinit var viewModel: MainViewModel2
    private lateinit var binding: ImageOverlayBinding

    private fun animateOut() {
        val target = binding.imageView

        // Fade it out while moving it up offscreen
        val animAlpha = ObjectAnimator.ofFloat(target, View.ALPHA, 0f)
        // This is negative, so the image moves up by 1.2 times its own height, well past its
        // resting spot; for a 200 px tall image it is -240 px.
        val translation = -target.height * 1.2f
        val animTranslationY = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, translation)
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.duration = 500
        // This leg and the one in animateIn both wait 300 ms and then run 500 ms of decelerating
        // motion, so each takes 800 ms.
        animatorSet.startDelay = 300

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                // Tells the view model that the intro is done; handleViewState routes only after a
                // state carrying this flag arrives.
                viewModel.dispatch(SplashAction.IntroAnimationFinished)
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })

        animatorSet.playTogether(animAlpha, animTranslationY)
        animatorSet.start()
    }

    private fun animateIn() {
        val target = binding.imageView
        // Posted so the block runs after layout, when target.height is known; before layout the
        // height would be 0 and there would be no start offset.
        target.post {
            // Move it down and then animate it back in while fading it in
            target.translationY = target.height * 1.2f

            val animAlpha = ObjectAnimator.ofFloat(target, View.ALPHA, 1f)
            val animTranslationY = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, 0f)
            val animatorSet = AnimatorSet()
            animatorSet.interpolator = DecelerateInterpolator()
            animatorSet.duration = 500
            animatorSet.startDelay = 300

            // Chains the exit, so animateOut starts on the same image when this entrance finishes.
            animatorSet.addListener(ExitAnimationListener(this))

            animatorSet.playTogether(animAlpha, animTranslationY)
            animatorSet.start()
        }
    }

    private fun handleViewState(viewState: SplashState) {
        viewState.error?.let {
            logError(it)
            return
        }
        // States that arrive before the animation chain has dispatched IntroAnimationFinished are
        // ignored.
        if (!viewState.introAnimationFinished) return

        when (viewState.countrySelected) {
            true -> {
                routerViewModel.openHome()
                // overwrite default pending transition animation if present
                overridePendingTransition(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim)

            }
            false -> {
                routerViewModel.openNullRoute()
                overridePendingTransition(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim)
            }
            // No country choice is known yet, so the splash stays until a later state sets one.
            null -> {
            }
        }
    }

    private fun keepSplashUntilFinished() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val content: View = findViewById(android.R.id.content)
            content.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {

                    // Returning false cancels each draw pass, so on API 31 and later the content
                    // view is not drawn until the activity is finishing; at that point the
                    // listener removes itself and lets the frame draw.
                    override fun onPreDraw(): Boolean {
                        return if (isFinishing) {
                            content.viewTreeObserver.removeOnPreDrawListener(this)
                            true
                        } else {
                            false
                        }
                    }
                }
            )
        }
    }

    private fun logError(error: String?) {
        error?.let {
            Logger.error(logTagFormat, "Error = $it")
        }
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        super.onInitialize(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(MainViewModel2::class.java)

        viewModel.observeViewState().observe(this) { viewState ->
            viewState?.let {
                handleViewState(it)
            }
        }

        viewModel.initialize()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        keepSplashUntilFinished()

        binding = ImageOverlayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // restore the DeeplinkDispatcher component's default enabled state
        val packageManager = applicationContext.packageManager
        // Sets the dispatcher activity back to its manifest default, and DONT_KILL_APP keeps the
        // running process alive; an IllegalArgumentException from the package manager is logged
        // instead of ending startup.
        val componentName = ComponentName(packageName, DeeplinkDispatcherActivity::class.qualifiedName.orEmpty())
        try {
            packageManager.setComponentEnabledSetting(
                componentName, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP
            )
        } catch (exception: IllegalArgumentException) {
            Logger.exception(exception)
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so coming back to the activity replays the whole in and out
        // sequence.
        animateIn()
    }

    /**
     * Holds the activity, and its only non-empty callback, onAnimationEnd, starts the exit
     * animation.
     */
    private class ExitAnimationListener(private val activity: SplashActivity) : Animator.AnimatorListener {

        override fun onAnimationEnd(animation: Animator?) {
            activity.animateOut()
        }

        override fun onAnimationStart(animation: Animator?) {
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationRepeat(animation: Animator?) {
        }
    }
}

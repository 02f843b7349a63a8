/*
 * Shows the entry screen for login and registration: a horizontally snapping carousel of splash
 * pages with an indicator, a message and an icon, plus buttons that route to login or registration
 * and then close this screen. onCreate inflates the binding and wires the carousel. initViewModel
 * connects the view model, whose view states show snackbar messages and the cookie consent sheet.
 * Pages advance every five seconds until the user drags. The scroll listener's callback then swaps
 * the message text and animates the icon through SplashGateIconAnimatorListener.
 * intervalDisposable is the auto-scroll handle that onPause and the drag listener both dispose.
 */
package de.draveria.android.login.newversion

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper as t_2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as b_2
import io.reactivex.rxjava3.core.Observable as m_2
import com.google.android.material.snackbar.Snackbar
import de.draveria.android.presentation.activities.ClubBaseActivity
import de.draveria.shared.getFloatResource as getFloatDimen
import de.draveria.shared.isTablet
import de.draveria.shared.screenHeight
import de.draveria.shared.screenWidth
import de.draveria.shared.setDebouncedClickListener
import de.draveria.shared.setTextAnimated
import de.draveria.shared.view.cookies.CookieConsentBottomSheetFragment
import ik.DimenRes
import ik.DrawableRes
import io.reactivex.rxjava3.disposables.Disposable as a_2
import jp.ViewAction
import jp.ViewState
import mm.LoginViewModel
import nm.SplashGateAdapter
import no.IndicatorScrollListener
import xl.LoginBinding
import java.util.concurrent.TimeUnit

class NewLoginRegistrationActivity : ClubBaseActivity() {
    private lateinit var viewModel: LoginViewModel
    lateinit var binding: LoginBinding

    override fun initViewModel(savedInstanceState: Bundle?) {
        viewModel = viewModelFactory.create(viewModelStoreOwner, this, LoginViewModel::class.java)
        viewModel.viewState.observe(this, { viewState ->
            viewState?.let {
                showViewState(it)
            }
        })
        // A missing doi_key extra gives null, and a missing fromCountrySelection extra falls back
        // to false.
        viewModel.initialize(intent.getStringExtra("doi_key"), intent.getBooleanExtra("fromCountrySelection", false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initSplashGateView()
        applyLayoutRatio()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.splashGateRecyclerView.h1(scrollListener)
        // Auto-scroll only starts from onCreate, so disposing it here ends it for the life of this
        // instance.
        intervalDisposable?.dispose()
    }

    override fun onRestart() {
        super.onRestart()
        // Runs each time the activity comes back from the stopped state, not on its first start.
        viewModel.processAction(ViewAction)
    }

    override fun onResume() {
        super.onResume()
        // scrollListener is lazy and reads binding, so this first access only works because
        // onCreate has already inflated binding.
        binding.splashGateRecyclerView.addOnScrollListener(scrollListener)
    }

    private val adapter: SplashGateAdapter by lazy {
        SplashGateAdapter()
    }

    private var intervalDisposable: a_2? = null

    // On tablets the two halves of the layout are split according to the screen's aspect ratio.
    private fun applyLayoutRatio() {
        if (isTablet) {
            // A 1280×800 screen gives a ratio of 1.6, so with a width percentage of 0.2 the start
            // guideline sits at 0.32 and the end guideline at 0.68. The guidelines are nullable in
            // the binding, hence the safe calls.
            val ratio = screenWidth().toFloat() / screenHeight()
            val commonLayoutWidthPercentage = resources.getFloatDimen(DimenRes.splash_gate_width_percentage) * ratio
            (binding.startGuideline?.layoutParams as? ConstraintLayout.LayoutParams)?.guidePercent = commonLayoutWidthPercentage
            (binding.endGuideline?.layoutParams as? ConstraintLayout.LayoutParams)?.guidePercent = 1 - commonLayoutWidthPercentage
        }
    }

    /**
     * Forwards touches on the whole layout to the carousel, so swipes outside the RecyclerView
     * still move the pages.
     */
    private fun onBindingTouch(binding: LoginBinding, view: View, event: MotionEvent): Boolean =
        binding.splashGateRecyclerView.onTouchEvent(event)

    private fun initSplashGateView() {
        // PagerSnapHelper makes each scroll settle on one full page.
        val snapHelper: SnapHelper = t_2()
        setSupportActionBar(binding.toolbar)
        // This cannot be null because the toolbar became the action bar on the line before. The
        // home button it shows is handled in onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = ""
        binding.toolbar.setNavigationIcon(DrawableRes.ic_toolbar_navigation)
        snapHelper.attachToRecyclerView(binding.splashGateRecyclerView)
        binding.splashGateRecyclerView.layoutManager = LinearLayoutManager(this).apply { orientation = RecyclerView.HORIZONTAL }
        binding.splashGateRecyclerView.adapter = adapter
        startAutoScroll(adapter.itemCount)
        binding.splashGateIndicator.attachToRecyclerView(binding.splashGateRecyclerView, snapHelper)
        // Shows the first page's text right away, before any scroll callback has run.
        binding.splashGateMessage.setText(SplashGatePage.values()[0].textRes)
        binding.splashGateRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Stop the automatic scrolling as soon as the user drags the pages.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (intervalDisposable != null && intervalDisposable?.isDisposed() == false) {
                        intervalDisposable?.dispose()
                    }
                }
            }
        })
        binding.loginRegistrationConstraintLayout.setOnTouchListener { view, event ->
            onBindingTouch(binding, view, event)
        }
        binding.loginButton.setDebouncedClickListener { openLogin() }
        binding.registerButton.setDebouncedClickListener { openRegistration() }
    }

    private fun openRegistration() {
        // finish removes this screen, so back navigation does not return to it.
        routerViewModel.navigateToRegistration()
        finish()
    }

    private fun openLogin() {
        routerViewModel.navigateToLogin(clearTask = false, fromSplashGate = true)
        finish()
    }

    private fun startAutoScroll(startFrom: Int) {
        // When auto-scroll is disabled, intervalDisposable stays null, which the safe calls in
        // onPause and in the drag listener allow.
        if (preferences.isAutoScrollDisabled()) return
        val periodInMillis = 5000L
        // intervalRange(1, n - 1) emits the positions 1 to n - 1. With four items it emits 1, 2
        // and 3 at 5, 10 and 15 seconds, then completes, so the carousel stops on the last page
        // instead of wrapping. With one item the count is 0 and nothing is emitted. The ticks
        // arrive on a background scheduler, so observeOn moves the scroll call onto the main
        // thread.
        intervalDisposable = m_2.intervalRange(1, (startFrom - 1).toLong(), periodInMillis, periodInMillis, TimeUnit.MILLISECONDS)
            .observeOn(b_2.mainThread())
            .subscribe { binding.splashGateRecyclerView.smoothScrollToPosition(it.toInt()) }
    }

    private val scrollListener: IndicatorScrollListener by lazy { buildScrollListener() }

    private fun buildScrollListener(): IndicatorScrollListener {
        return IndicatorScrollListener(binding.splashGateIndicator) {
            // Keeps the index within SplashGatePage, so the values() lookups here and in
            // animateIndicatorIcon stay in range.
            if (it >= 0 && it < SplashGatePage.values().size) {
                binding.splashGateMessage.setTextAnimated(SplashGatePage.values()[it].textRes)
                animateIndicatorIcon(it)
            }
        }
    }

    private fun animateIndicatorIcon(position: Int) {
        binding.splashGateIcon.apply icon@{
            val splashItem = SplashGatePage.values()[position]
            val shouldAnimateIn = splashItem.hasImage
            val outAnimator = ObjectAnimator.ofFloat(this, View.SCALE_X, 0f)
            val outAnimator2 = ObjectAnimator.ofFloat(this, View.SCALE_Y, 0f)
            // The duration follows the current scale. A fully shown icon shrinks in 300 ms, one
            // caught at 0.5 shrinks in 150 ms, and one already at 0 ends at once, so the image
            // swap happens without delay.
            val scaleFactor = scaleX
            (tag as? AnimatorSet)?.apply {
                removeAllListeners()
                cancel()
            }
            AnimatorSet().apply {
                duration = (scaleFactor * 300L).toLong()
                interpolator = DecelerateInterpolator()
                addListener(SplashGateIconAnimatorListener(this@icon, splashItem, shouldAnimateIn))
                playTogether(outAnimator, outAnimator2)
                this@icon.tag = this
            }.start()
        }
    }

    fun showViewState(viewState: ViewState) {
        viewState.message?.let {
            Snackbar.make(binding.loginRegistrationConstraintLayout, it, Snackbar.LENGTH_SHORT).show()
        }
        if (viewState.showCookieConsent) {
            // The check uses the same tag string that show registers the sheet under.
            if (supportFragmentManager.k0("CookieConsentBottomSheetFragment") === null) {
                val cookieConsentBottomSheet = CookieConsentBottomSheetFragment()
                cookieConsentBottomSheet.show(supportFragmentManager, "CookieConsentBottomSheetFragment")
            }
        }
    }
}

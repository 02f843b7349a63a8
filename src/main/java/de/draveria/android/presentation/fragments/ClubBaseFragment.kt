/*
 * Base for club-area fragments that wires up connectivity events, pull-to-refresh, a loading
 * indicator and an optional back-press action. Subclasses assign swipeRefreshLayout and
 * loadingIndicator, call enablePullToRefresh and implement refreshContent, which a swipe triggers
 * through onRefresh. From onStart, each connectivity event is forwarded to onConnectivityChanged,
 * and the subscription goes to addDisposable. An action returned from createBackPressedAction is
 * registered for the lifetime of the view.
 */
package de.draveria.android.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.connectivity.ConnectivityEventSource
import de.draveria.android.applyRefreshColors
import de.draveria.shared.base.ViewModelFragment
import de.draveria.shared.domain.space.AppSpace
import de.draveria.shared.view.LoadingIndicator
import javax.inject.Inject
import analytics.club.AnalyticsTracker as SegmentAnalyticsTracker
import app.tracking.AnalyticsTracker

abstract class ClubBaseFragment : ViewModelFragment(), SwipeRefreshLayout.OnRefreshListener {

    protected val appSpace = AppSpace.CLUB

    /**
     * Lazy, so the NavController is looked up on first use. That use must come after the fragment
     * is attached to a navigation host.
     */
    protected val navController: NavController by lazy { findNavController() }

    /**
     * Either view may stay null; the loading helpers and enablePullToRefresh then skip it.
     */
    protected var swipeRefreshLayout: SwipeRefreshLayout? = null
    protected var loadingIndicator: LoadingIndicator? = null

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var segmentAnalytics: SegmentAnalyticsTracker

    @Inject
    lateinit var connectivityStatusObserver: ConnectivityEventSource

    override fun onStart() {
        super.onStart()
        // A new subscription is made on each onStart, so connectivity changes reach subclasses
        // only from then on.
        val disposable = connectivityStatusObserver.events
            .subscribe { onConnectivityChanged(it.isConnected) }
        addDisposable(disposable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is bound to the view's lifecycle, so it is removed when the view is
        // destroyed.
        registerBackPressedCallback()
    }

    private fun registerBackPressedCallback() {
        // A null action registers no callback, which leaves default back handling in place.
        createBackPressedAction()?.let {
            requireActivity()
                .onBackPressedDispatcher
                .addCallback(
                    viewLifecycleOwner,
                    BackPressedCallback(it)
                )
        }
    }

    /**
     * The action receives the callback itself, so it can disable or remove it to let the next back
     * handler run.
     */
    protected open fun createBackPressedAction(): ((OnBackPressedCallback) -> Unit)? = null

    /**
     * Shows both the indicator and the swipe spinner; hideLoading2 reverses both.
     */
    protected fun showLoading2() {
        loadingIndicator?.visibility = View.VISIBLE
        swipeRefreshLayout?.isRefreshing = true
    }

    protected fun hideLoading2() {
        loadingIndicator?.visibility = View.GONE
        swipeRefreshLayout?.isRefreshing = false
    }

    protected abstract fun refreshContent()

    /**
     * Subclasses override this to react to connectivity; by default events are ignored.
     */
    protected open fun onConnectivityChanged(isConnected: Boolean) {
        // No op
    }

    protected fun enablePullToRefresh() {
        swipeRefreshLayout?.applyRefreshColors()
        swipeRefreshLayout?.setOnRefreshListener(this)
    }

    override fun onRefresh() {
        refreshContent()
    }

    /**
     * Created enabled, so it intercepts back presses as soon as it is added.
     */
    class BackPressedCallback(private val action: (OnBackPressedCallback) -> Unit) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            action(this)
        }
    }
}

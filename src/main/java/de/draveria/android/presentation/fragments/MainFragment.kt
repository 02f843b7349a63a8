/*
 * Provides a base for fragments that show a swipe-to-refresh layout and an optional progress bar.
 * Subclasses pass in their views with setRefreshLayout and setProgressBar, then call
 * configureRefreshLayout to apply the colours and register this fragment as the listener. A swipe
 * then calls the subclass's reloadContent, and hideLoading clears both indicators. Both view
 * references are nullable, so every helper does nothing until a view has been set.
 */
package de.draveria.android.presentation.fragments

import android.view.View
import android.widget.ProgressBar

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import de.draveria.android.R
import de.draveria.domain.analytics.Analytics
import de.draveria.shared.base.ViewModelFragment

abstract class MainFragment : ViewModelFragment(), SwipeRefreshLayout.OnRefreshListener {

    private var refreshLayout: SwipeRefreshLayout? = null
    private var progressBar: ProgressBar? = null

    lateinit var analytics: Analytics

    /**
     * Called on swipe refresh
     */
    protected abstract fun reloadContent()

    protected fun setRefreshLayout(layout: SwipeRefreshLayout?) {
        refreshLayout = layout
    }

    /**
     * Must follow setRefreshLayout; the four colours cycle in the order listed.
     */
    protected fun configureRefreshLayout() {
        refreshLayout?.setColorSchemeResources(
            R.color.swipe_refresh_color3,
            R.color.swipe_refresh_color1,
            R.color.swipe_refresh_color4,
            R.color.swipe_refresh_color2
        )
        refreshLayout?.setOnRefreshListener(this)
    }

    /**
     * Shows the loading indicator of the SwipeRefreshLayout
     */
    protected fun startRefreshing() {
        // Only the refresh spinner is shown; the progress bar is not touched.
        refreshLayout?.isRefreshing = true
    }

    override fun onRefresh() {
        reloadContent()
    }

    protected fun getRefreshLayout(): SwipeRefreshLayout? {
        return refreshLayout
    }

    /**
     * Clears both indicators, whichever one was showing; no method here makes the progress bar
     * visible again.
     */
    protected fun hideLoading() {
        progressBar?.visibility = View.GONE
        refreshLayout?.isRefreshing = false
    }

    protected fun setProgressBar(bar: ProgressBar?) {
        progressBar = bar
    }
}

/*
 * Shared base for web view screens. Subclasses assign webView and progressBarView and supply the
 * web view client, offline view and retry button. onStart registers with the event bus, applies
 * the current connectivity and subscribes to the client's error, link and external-app streams,
 * which lead to a snackbar, router navigation or a confirmation dialog; onStop only unregisters
 * from the event bus. Going offline swaps the web view for the offline view, and retry reloads.
 */
package de.draveria.android.presentation.activities

import android.content.pm.ResolveInfo
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.widget.ProgressBar
import app.campaign2.R
import app.core.mvi.unwrapCompositeException
import app.extensions.isOnline
import app.model.OriginalUrl
import app.model.WebError
import app.ui.feedback.FeedbackSnackbar
import de.draveria.android.domain.web.DraveriaWebViewClient
import de.draveria.android.eventbus.EventBusWrapper
import de.draveria.android.getTabletSideMargin
import de.draveria.shared.setMargins as applyMargins
import de.draveria.shared.alert as createAlertDialog
import de.draveria.shared.getResolvedPackageName
import de.draveria.shared.isTablet
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as b_2
import timber.log.Timber

/**
 *  Used as base class for activities containing a webview where according layouts are similar
 */
abstract class ParentWebViewActivity : ClubBaseActivity(), DraveriaWebViewClient.PageLoadListener {

    /**
     * Both views are lateinit and must be set by the subclass before onPostCreate and onStart use
     * them, or access throws.
     */
    protected lateinit var progressBarView: ProgressBar

    protected lateinit var webView: WebView

    /**
     * The reload starts regardless of connectivity, and refreshConnectionState then shows either
     * the web view or an offline snackbar. Of the code here, only the error subscription hides the
     * progress bar again.
     */
    private fun reloadWebView() {
        webView.reload()
        refreshConnectionState()
        progressBarView.visibility = View.VISIBLE
    }

    abstract fun onUrlLoaded(url: String)

    protected abstract fun getWebViewClient(): DraveriaWebViewClient

    protected abstract fun getOfflineView(): View

    protected abstract fun getRetryButton(): View

    private fun showExternalAppOpenDialog(
        resolveInfo: ResolveInfo,
        appName: String,
        acceptAction: () -> Unit,
        declineAction: () -> Unit,
        dismissAction: () -> Unit
    ) {
        val resolvedPackageName = resolveInfo.getResolvedPackageName()
        // Each button runs its caller-supplied callback before logging the choice, and the shown
        // event is logged after show().
        createAlertDialog(
            resources.getString(R.string.web_open_external_app_question, appName),
            appName
        ) {
            setPositiveButton(android.R.string.yes) {
                acceptAction.invoke()
                externalAppAnalytics.trackExternalAppAccepted(appName, resolvedPackageName)
            }
            setNegativeButton(android.R.string.no) {
                declineAction.invoke()
                externalAppAnalytics.trackExternalAppDeclined(appName, resolvedPackageName)
            }
            setOnDismissListener {
                dismissAction.invoke()
            }
            setIcon(resolveInfo.loadIcon(packageManager))
            show()
            externalAppAnalytics.trackExternalAppDialogShown(appName, resolvedPackageName)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        getRetryButton().setOnClickListener { reloadWebView() }
        applyInsets()
        // A click on the offline view only plays a fade-out animation; it neither changes
        // visibility nor reloads.
        getOfflineView().setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out))
        }
    }

    private fun applyInsets() {
        // Only tablets get margins. Both sides use getTabletSideMargin, and top and bottom use
        // padding_default, truncated to whole pixels by toInt().
        if (isTablet(this)) {
            val marginTopAndBottom = resources.getDimension(R.dimen.padding_default).toInt()
            getOfflineView().applyMargins(
                left = getTabletSideMargin(this),
                right = getTabletSideMargin(this),
                top = marginTopAndBottom,
                bottom = marginTopAndBottom
            )
        }
    }

    override fun onBackPressed() {
        // Goes back through the web view's own history first, and closes the screen only when
        // there is no earlier page.
        if (webView.canGoBack()) webView.goBack() else closeScreen()
    }

    fun onEvent(event: OriginalUrl) = Unit

    private fun showWebViewWhenConnected(event: WebError) {
        // The snackbar appears only while online, because offline failures are left to the offline
        // view.
        if (isOnline(this).not()) {
            return
        }
        FeedbackSnackbar.show(this, webView, message = null)
    }

    override fun onStart() {
        super.onStart()
        // Registered here and unregistered in onStop, so event bus delivery is limited to the
        // started state.
        EventBusWrapper.get().register(this)
        onConnectivityChanged(isOnline(this))

        // Each subscription is handed to addDisposable. Stream errors are only logged, with the
        // composite exception unwrapped for its message.
        getWebViewClient().getErrorEvents().subscribe(
            {
                progressBarView.visibility = View.GONE
                showWebViewWhenConnected(it)
            },
            { Timber.e(it, it.unwrapCompositeException().localizedMessage) }
        ).also(::addDisposable)
        getWebViewClient().getUriEvents().subscribe(
            { (uri, utmPlaceholder) ->
                routerViewModel.openExternalLink(uri.toString(), referrerUri = utmPlaceholder)
            },
            { Timber.e(it, it.unwrapCompositeException().localizedMessage) }
        ).also(::addDisposable)
        // Switched to the main thread because the dialog and its views must be built there.
        getWebViewClient().getExternalAppEvents()
            .observeOn(b_2.mainThread())
            .subscribe(
                { (resolveInfo, appName, acceptAction, declineAction, dismissAction) ->
                    showExternalAppOpenDialog(
                        resolveInfo,
                        appName,
                        acceptAction,
                        declineAction,
                        dismissAction
                    )
                },
                { Timber.e(it, it.unwrapCompositeException().localizedMessage) }
            ).also(::addDisposable)

        // Registering this activity sends page loads through onPageUrlLoaded to the subclass's
        // onUrlLoaded.
        getWebViewClient().setPageLoadListener(this)
    }

    override fun onConnectivityChanged(isConnected: Boolean) {
        // Only the disconnected case is handled. A regained connection does not restore the web
        // view here; that happens through refreshConnectionState on retry.
        if (!isConnected) {
            webView.visibility = View.GONE
            getOfflineView().visibility = View.VISIBLE

            val fadeInAnim =
                AnimationUtils.loadAnimation(this, R.anim.anim_translate_up_delayed)
            getOfflineView().startAnimation(fadeInAnim)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBusWrapper.get().unregister(this)
    }

    override fun onPageUrlLoaded(loadedUrl: String) {
        onUrlLoaded(loadedUrl)
    }

    private fun refreshConnectionState() {
        val ctx = this
        when (isOnline(ctx)) {
            true -> {
                webView.visibility = View.VISIBLE
                getOfflineView().visibility = View.GONE
                val fadeOutAnim = AnimationUtils.loadAnimation(ctx, R.anim.fade_out)
                getOfflineView().startAnimation(fadeOutAnim)
            }
            // When still offline on retry, the offline view stays and an error snackbar is
            // anchored to the web view.
            false -> FeedbackSnackbar.showError(webView, R.string.general_error_not_online)
        }
    }
}

/*
 * Shows a rating dialog as a ViewPager that the user cannot swipe, and changes pages or closes
 * only from the AppRatingViewState sent by AppRatingDialogViewModel. Button clicks and feedback
 * text come from RatingAdapter event streams that are subscribed in onStart. handleButtonClick
 * turns clicks into view-model actions and analytics events, and sendFeedbackEmail opens an email
 * and then dispatches DismissAction. The view model is created in initViews and has to exist
 * before onViewCreated calls loadUrl and before onCancel dispatches IdleAction. The binding lives
 * only between onCreateView and onDestroyView.
 */
package com.callaria.android.main.apprating

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.IdRes
import app.R
import app.nav.ColorIds
import com.callaria.android.main.apprating.model.AppRatingDialogPage
import config.ConfigWrapper
import app.binding2.ViewPagerBinding
import de.draveria.shared.base.shop.ShopSharedViewModelDialogFragment
import de.draveria.shared.sendEmail
import java.util.Locale
import javax.inject.Inject
import app.rating.AppRatingViewState
import app.rating.DismissAction
import app.rating.GoToStoreAction
import app.rating.IdleAction
import app.rating.ShowDialogPageAction
import app.analytics2.AnalyticsTracker
import ui.widget.RatingAdapter
import ui.widget.adjustHeightOnPageChange

class AppRatingDialogFragment : ShopSharedViewModelDialogFragment() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var configWrapper: ConfigWrapper

    private val ratingAdapter by lazy { RatingAdapter() }
    private lateinit var appRatingDialogViewModel: AppRatingDialogViewModel
    /**
     * Backing field for the view binding, which is non-null only while the view exists.
     */
    private var _binding: ViewPagerBinding? = null

    /**
     * Reading this outside the view's lifetime throws IllegalArgumentException from
     * requireNotNull.
     */
    val binding: ViewPagerBinding
        get() = requireNotNull(_binding)

    override fun initViews() {
        appRatingDialogViewModel = createViewModel(AppRatingDialogViewModel::class.java)
        // Bound to viewLifecycleOwner so updates stop once the view is destroyed, and null states
        // are skipped.
        appRatingDialogViewModel.observeViewState().observe(viewLifecycleOwner) { viewState ->
            if (viewState != null) {
                render(viewState)
            }
        }
    }

    fun render(viewState: AppRatingViewState) {
        // The store is opened before the dismiss check, so a state with both goToStore and
        // dismissDialog set launches the store and then closes.
        if (viewState.goToStore) {
            openStore()
        }
        if (viewState.dismissDialog) {
            // A dismissing state returns here and leaves the pager page as it was.
            dismiss()
            return
        }
        binding.pager.currentItem = viewState.showDialogPageWithIndex
    }

    private fun openStore() {
        val intent = Intent(Intent.ACTION_VIEW)
        // ACTION_VIEW on the store URL lets the system choose the app that handles it.
        intent.data = Uri.parse(getString(R.string.google_play_store_url))
        startActivity(intent)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling is treated as "later": IdleAction makes the view model put the dialog off and
        // then dismiss it.
        appRatingDialogViewModel.dispatch(IdleAction)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The window is set up before inflation, because requestFeature has to run before the
        // window's content is set.
        dialog?.let { d ->
            d.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            d.window?.requestFeature(Window.FEATURE_NO_TITLE)
            // Taps outside the dialog do not cancel it.
            d.setCanceledOnTouchOutside(false)
        }
        _binding = ViewPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // These subscriptions are made again on every start and passed to the base class's
        // addDisposable.
        ratingAdapter.actionEvents()
            .subscribe(this::handleButtonClick)
            .also { addDisposable(it) }
        ratingAdapter.feedbackEvents()
            .subscribe(this::sendFeedbackEmail)
            .also { addDisposable(it) }
    }

    @SuppressLint("WrongConstant")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pager.apply {
            // Keeps up to three pages on each side alive, and with swiping off, only render can
            // move the pager.
            offscreenPageLimit = 3
            adapter = ratingAdapter
            isUserInputEnabled = false
            // Starts on MAIN without animation; loadUrl then emits MAIN only when no state exists
            // yet or the last state was a dismissal, so a recreated view returns to its current
            // page through render.
            setCurrentItem(AppRatingDialogPage.MAIN.index, false)
            adjustHeightOnPageChange()
        }
        appRatingDialogViewModel.loadUrl()
    }

    /**
     * The first three ids open the store page, open the feedback page or ask for a later reminder,
     * and each one sends its own rating analytics event; the dual and edit-text buttons go to the
     * store or dismiss without tracking.
     */
    private fun handleButtonClick(@IdRes clickedViewId: Int) {
        when (clickedViewId) {
            ColorIds.a0 -> {
                appRatingDialogViewModel.dispatch(ShowDialogPageAction(AppRatingDialogPage.RATE_IN_STORE.index))
                analytics.trackRating("rating_review_answer_yes")
            }
            ColorIds.e4 -> {
                appRatingDialogViewModel.dispatch(ShowDialogPageAction(AppRatingDialogPage.SEND_FEEDBACK.index))
                analytics.trackRating("rating_review_answer_no")
            }
            ColorIds.J7 -> {
                appRatingDialogViewModel.dispatch(IdleAction)
                analytics.trackRating("rating_review_answer_later")
            }
            ColorIds.dualButtonFirst -> appRatingDialogViewModel.dispatch(GoToStoreAction)
            ColorIds.dualButtonSecond, ColorIds.editTextButtonsFirst -> appRatingDialogViewModel.dispatch(
                DismissAction
            )
        }
    }

    private fun sendFeedbackEmail(submittedFeedback: String) {
        // Two line breaks come first, then the app version, SDK level and device model; for
        // version 2.1, SDK 34 and model X, the body ends with the lines "Shop: v2.1", "Android:
        // v34" and "Device: X".
        val userAgent = String.format(
            Locale.ENGLISH,
            "%n%nShop: v%s%nAndroid: v%d%nDevice: %s",
            this@AppRatingDialogFragment.configWrapper.appVersion,
            Build.VERSION.SDK_INT,
            Build.MODEL
        )
        context?.let { it ->
            val recipient = "service@shop.example"
            val subject = getString(R.string.rateapp_subject)
            it.sendEmail(recipient, subject, "$submittedFeedback $userAgent")
        }
        // Dismiss is dispatched even when there was no context and no email was sent.
        appRatingDialogViewModel.dispatch(DismissAction)
    }

    companion object {
        /**
         * Simple name of this class, read once when the class loads.
         */
        val className: String = AppRatingDialogFragment::class.java.simpleName
    }
}

/*
 * Shows a top-anchored, full-width dialog with the cart's countdown and an optional delivery
 * message. It closes on a tap, after a delay, on pause, or when the view state asks for the timer
 * to be highlighted. initViews fetches the cart info view model and sends each view state to
 * handleViewState. That method either dispatches an empty-cart action when time is up or rewrites
 * the caption with the styled remaining time. Each close request goes through closeSignals or
 * straight to popCartDestination, and the view binding exists only between onCreateView and
 * onDestroyView.
 */
package de.draveria.android.cart

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cart.CartTimerDialogArgs
import cartinfo.CartInfoViewState
import cartinfo.EmptyCartInfoAction
import de.draveria.android.toTextUtilsTemplate
import de.draveria.shared.base.club.ClubSharedViewModelDialogFragment
import de.draveria.shared.domain.space.AppSpace
import de.draveria.shared.view.WTypefaceSpan
import font.FontLoader
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import app.campaign2.AppThemeResources
import app.campaign2.FontRes
import app.campaign2.ResourceIdsPrimary
import app.campaign2.StringRes
import app.core.mvi.hasNonEmptyString
import app.ui.binding.GuidelineLayoutBinding
import cartinfo.CartInfoViewModel

internal class CartTimerDialog : ClubSharedViewModelDialogFragment() {

    private var _binding: GuidelineLayoutBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, because _binding is null
     * outside that span.
     */
    val binding: GuidelineLayoutBinding get() = _binding!!

    private val template by lazy {
        getString(StringRes.cartTimerTemplate).toTextUtilsTemplate()
    }
    private val minutesTemplate by lazy {
        getString(StringRes.cartTimerMinutes)
    }
    private val minutesTypeface: Typeface by lazy {
        FontLoader.load(requireContext(), FontRes.cartTimerFont)!!
    }

    private val navArgs: CartTimerDialogArgs by navArgs()

    private val closeSignals = PublishSubject.create<Boolean>()

    /**
     * Assigned in initViews; handleViewState and onResume read it, so reaching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cartInfoViewModel: CartInfoViewModel

    override fun getTheme(): Int {
        return AppThemeResources.cartTimerDialogTheme
    }

    override fun initViews() {
        // Requested with the application cast to ViewModelStoreOwner instead of this fragment; the
        // cast throws if the application does not implement that interface.
        cartInfoViewModel = viewModelBuilder.get(
            viewModelFactory,
            requireActivity().application as ViewModelStoreOwner,
            CartInfoViewModel::class.java
        )
        cartInfoViewModel.observeViewState().observe(viewLifecycleOwner) {
            handleViewState(it)
        }
    }

    fun handleViewState(viewState: CartInfoViewState) {
        when {
            // A state that is expired, or has exactly zero seconds left, dispatches the empty-cart
            // action instead of drawing the timer; a null secondsLeft with expired false falls
            // through to the later branches.
            viewState.expired ||
                    viewState.secondsLeft == 0 -> {
                cartInfoViewModel.dispatch(EmptyCartInfoAction)
            }
            viewState.secondsLeft != null && viewState.cartInfo != null -> {
                viewState.secondsLeft?.let { updateTimerText(it) }
                // When the state asks to highlight the timer, the dialog closes right after its
                // text has been updated.
                if (viewState.highlightTimer) {
                    popCartDestination()
                }
            }
            else -> Unit
        }
    }

    private fun updateTimerText(secondsLeft: Int) {
        // Skips the update while the fragment has no context.
        context?.let {
            binding.caption.text = buildTimerText(secondsLeft.toLong())
        }
    }

    private fun buildTimerText(secondsLeft: Long): CharSequence {
        // formatElapsedTime gives minutes and seconds, adding hours past one hour, so 125 becomes
        // 02:05; a negative count gives an empty time text instead.
        val timeText = if (secondsLeft >= 0L) {
            DateUtils.formatElapsedTime(secondsLeft)
        } else {
            ""
        }
        val fullText = String.format(minutesTemplate, timeText)
        val spanBuilder = SpannableStringBuilder()
        val typefaceSpan = WTypefaceSpan(minutesTypeface)
        // The builder is still empty, so the typeface span covers the whole formatted text from
        // index 0.
        val startIndex = spanBuilder.length
        spanBuilder.append(fullText)
        spanBuilder.setSpan(typefaceSpan, startIndex, spanBuilder.length, SPAN_INCLUSIVE_EXCLUSIVE)
        val timeSpanned = SpannedString(spanBuilder)
        // expandTemplate puts the styled text in place of the template's first placeholder and
        // keeps its span.
        return TextUtils.expandTemplate(template, SpannedString(timeSpanned))
    }

    // Closes the dialog only while it is still the current destination.
    private fun popCartDestination() {
        findNavController().apply {
            // Timeout, tap, pause and highlight can each request a close, so without this check a
            // later request would pop whatever screen is shown after the dialog.
            if (currentDestination?.id == ResourceIdsPrimary.cartTimerDialog) {
                popBackStack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass result is discarded; the inflated binding root becomes the dialog's
        // content.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = GuidelineLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground requests a close, which the subscription made in onStart turns
        // into popCartDestination.
        closeSignals.onNext(true)
    }

    override fun onResume() {
        super.onResume()
        cartInfoViewModel.setAppSpace(AppSpace.CLUB)
    }

    override fun onStart() {
        super.onStart()
        // Anchors the window to the top of the screen at full width, with its height fitting the
        // content.
        dialog?.window?.setGravity(Gravity.TOP)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val deliveryMessage = navArgs.deliveryMessage
        binding.inner.container.isVisible = deliveryMessage.hasNonEmptyString()
        binding.inner.label.text = deliveryMessage

        // The dialog closes by itself after six seconds or when tapped.
        binding.image.postDelayed({
            closeSignals.onNext(true)
        }, 6 * 1000L)
        binding.content.setOnClickListener {
            closeSignals.onNext(true)
        }

        // Subscribed after the delayed post and click listener that emit into closeSignals; events
        // switch to the main thread before navigating.
        addDisposable(closeSignals
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                popCartDestination()
            })
    }
}

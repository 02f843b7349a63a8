/*
 * A bottom-sheet dialog that warns that a cart reservation is about to expire, showing a countdown
 * message with renew and go-to-cart buttons. As a TimerListener, each tick rewrites the countdown
 * text and a timer start closes the sheet. showWithTimeout fills in the first text, shows the
 * dialog and schedules a close five seconds later on a main-looper handler. onCreate wires the
 * buttons, restacks them vertically if their labels wrap, and hands the sheet's measured height to
 * its BottomSheetBehavior on show. The renew button's progress state is undone by dismissIfShowing
 * before each close it performs.
 */
package de.draveria.android.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.draveria.android.R
import de.draveria.android.domain.TimerListener
import de.draveria.android.formatTimerText as formatCountdown
import de.draveria.android.logger.Log
import de.draveria.android.toTextUtilsTemplate as toTemplate
import de.draveria.shared.setMargins
import kotlinx.android.synthetic.main.bottom_sheet_reservation_timeout.*

class ReservationTimeOutBottomSheet(
    context: Context,
    val onRenewClicked: () -> Unit,
    val onGoToCartClicked: () -> Unit,
    val onDismissClicked: () -> Unit
) : BottomSheetDialog(context), TimerListener {

    // Built once on first use and shared by showWithTimeout and onTimerTick.
    private val template by lazy { context.getString(R.string.cart_expires_message).toTemplate() }
    private val sideMargin: Int =
        context.resources.getDimensionPixelSize(R.dimen.reservation_sheet_button_side_margin)
    private val proceedTopMargin: Int =
        context.resources.getDimensionPixelSize(R.dimen.proceed_to_cart_button_top_margin)
    // A handler of its own: a view's removeCallbacks cannot reach a runnable posted while an
    // earlier show was attached once the sheet has been dismissed.
    private val autoDismissHandler = Handler(Looper.getMainLooper())
    // One runnable instance, so removeCallbacks can cancel the pending close by identity.
    private val autoDismiss = Runnable { dismissIfShowing() }

    init {
        setContentView(View.inflate(context, R.layout.bottom_sheet_reservation_timeout, null))
        // Fires on every dismissal, including the auto-close, a timer start and the go-to-cart
        // button, not only a user dismissal.
        setOnDismissListener { onDismissClicked() }
    }

    // Does nothing while already showing, so repeated calls neither rewrite the text nor restart
    // the five-second close.
    fun showWithTimeout(seconds: Int) {
        if (isShowing.not()) {
            timeoutText.text = formatCountdown(context, template, seconds.toLong(), true)
            show()
            // The auto-dismiss runs after 5 seconds; dismissIfShowing makes it a no-op if the
            // sheet was already closed. Any earlier pending auto-dismiss is removed first.
            autoDismissHandler.removeCallbacks(autoDismiss)
            autoDismissHandler.postDelayed(autoDismiss, 5_000)
        }
    }

    // Resetting the renew button first means a later show never opens with the progress state
    // still on. An IllegalArgumentException from dismissing is logged instead of propagated.
    fun dismissIfShowing() {
        if (isShowing) {
            try {
                resetRenewButton()
                dismiss()
            } catch (e: IllegalArgumentException) {
                Log.error(ReservationTimeOutBottomSheet::class.java.name, e.message)
            }
        }
    }

    override fun onTimerStart() {
        dismissIfShowing()
    }

    override fun onTimerTick(countdown: Int) {
        // Written whether or not the sheet is showing.
        timeoutText.text = formatCountdown(context, template, countdown.toLong(), true)
    }

    override fun onTimerFinish() {
        // nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Leaves the screen behind the sheet undimmed.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        renewNow.setOnClickListener {
            // The sheet stays open while renewing; only the button switches to its progress state.
            showRenewingState()
            onRenewClicked()
        }

        proceedToCart.setOnClickListener {
            onGoToCartClicked()
            // Closing here also triggers onDismissClicked through the dismiss listener.
            dismissIfShowing()
        }

        // Stack the buttons vertically once they are measured and their text wraps
        val view: View = renewNow
        val vto = view.viewTreeObserver
        vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // A label with more than one line has wrapped; a missing view counts as zero
                // lines.
                if (renewNow?.lineCount ?: 0 > 1 || proceedToCart?.lineCount ?: 0 > 1) {
                    relayoutButtons()
                }

                // Removed after the first pre-draw, so the check runs at most once; a dead
                // captured observer is replaced by the view's current one.
                if (vto.isAlive) {
                    vto.removeOnPreDrawListener(this)
                } else {
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                }

                // Returning true lets the pending draw go ahead.
                return true
            }
        })

        val bottomSheet = (timeoutContainer.parent as View)
        // BottomSheetBehavior.from throws if the parent does not carry that behavior.
        val behavior = BottomSheetBehavior.from(bottomSheet)
        setOnShowListener {
            // Read when the dialog shows, after layout, and passed to behavior.Q.
            val dim = (timeoutContainer.parent as View).height
            behavior.Q(dim)
        }
    }

    // Stacks the buttons: renewNow spans the parent below timeoutText, and proceedToCart spans the
    // parent below renewNow, pinned to the parent's bottom.
    private fun relayoutButtons() {
        val set = ConstraintSet()
        set.o(timeoutContainer)
        set.connect(renewNow.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        set.connect(renewNow.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        set.connect(renewNow.id, ConstraintSet.TOP, timeoutText.id, ConstraintSet.BOTTOM)

        set.connect(proceedToCart.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        set.connect(proceedToCart.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        set.connect(proceedToCart.id, ConstraintSet.TOP, renewNow.id, ConstraintSet.BOTTOM)
        set.connect(proceedToCart.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        set.i(timeoutContainer)

        // Side margins, and for proceedToCart a top gap, replace the spacing the side-by-side
        // layout had.
        renewNow.setMargins(left = sideMargin, right = sideMargin)
        proceedToCart.setMargins(sideMargin, proceedTopMargin, sideMargin)
    }

    private fun showRenewingState() {
        // Cleared so only the progress indicator shows; resetRenewButton restores the label.
        renewNow.text = ""
        renewCartProgress.visibility = View.VISIBLE
    }

    private fun resetRenewButton() {
        renewNow.setText(R.string.renew_now)
        renewCartProgress.visibility = View.GONE
    }
}

package de.draveria.android.cart

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.core.view.isVisible
import app.cart.CartViewState
import app.cart.DismissLoadingAction
import app.cart.GetCartAction_Value
import cart.CartStore
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import de.draveria.android.R
import de.draveria.shared.base.club.ClubSharedViewModelDialogFragment

/**
 * Written as missing (named by di2.CouponBottomSheetDialogComponent): the cart's coupon overlay, which CartFragment
 * opens (the tab graph's couponBottomSheetDialog) while the cart store's state shows it. The code field of the
 * older CouponFragment (its layout dialog_new_coupon) in a bottom sheet: the code goes to the activity's CartStore,
 * whose state draws the request's progress and the server's refusal, and closes the sheet once the coupon is set.
 */
class CouponBottomSheetDialog : ClubSharedViewModelDialogFragment() {

    private lateinit var viewModel: CartStore

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_new_coupon, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<Button>(R.id.btn_dialog_add_coupon).setOnClickListener {
            // Every space is dropped, as the older coupon dialog did: "AB 12" is sent as "AB12".
            val code = view.requireViewById<EditText>(R.id.coupon_edittext).text.toString().replace(" ", "")
            viewModel.dispatch(GetCartAction_Value(code))
        }
    }

    override fun initViews() {
        viewModel = viewModelBuilder.get(viewModelFactory, requireActivity(), CartStore::class.java)
        viewModel.observeViewState().observe(viewLifecycleOwner, ::render)
    }

    private fun render(viewState: CartViewState) {
        val view = requireView()
        view.requireViewById<View>(R.id.progressbar_coupon).isVisible = viewState.couponOverlayLoading
        view.requireViewById<TextInputLayout>(R.id.coupon_textinputlayout).error = viewState.couponOverlayError
        if (!viewState.showCouponOverlay && !isStateSaved) {
            dismiss()
        }
    }

    /** Closed by the user: the store's state closes the overlay too, so that the cart does not open it again. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.dispatch(DismissLoadingAction)
    }
}

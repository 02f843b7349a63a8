package de.draveria.android.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.cart.CartEmpty
import app.cart.DismissCouponOverlayAction
import cart.CartStore
import de.draveria.android.R
import de.draveria.domain.analytics.Analytics
import de.draveria.shared.base.club.ClubSharedViewModelDialogFragment

/**
 * Written as missing (named by its injector, ExpiredCartDialogFragment_MembersInjector, which writes viewModelFactory
 * and analytics): the dialog for a cart whose reservation ran out, which CartFragment opens (the tab graph's
 * expiredCartDialog). The newer form of presentation.fragments.ExpiredCartDialogFragment, with its layout and
 * buttons, over the activity's CartStore: checking the availability renews the reservation (RenewCartUseCase),
 * emptying clears the cart. It cannot be cancelled, as the older one.
 */
class ExpiredCartDialogFragment : ClubSharedViewModelDialogFragment() {

    lateinit var analytics: Analytics

    private lateinit var viewModel: CartStore

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_expired_cart, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        view.requireViewById<Button>(R.id.btn_dialog_check_availability).setOnClickListener {
            analytics.trackAction(CATEGORY, "check_availability")
            viewModel.dispatch(CartEmpty)
            dismiss()
        }
        view.requireViewById<Button>(R.id.btn_dialog_empty_cart).setOnClickListener {
            analytics.trackAction(CATEGORY, "continue_shopping")
            viewModel.dispatch(DismissCouponOverlayAction)
            dismiss()
        }
    }

    override fun initViews() {
        viewModel = viewModelBuilder.get(viewModelFactory, requireActivity(), CartStore::class.java)
    }

    companion object {
        private const val CATEGORY = "expired_cart"
    }
}

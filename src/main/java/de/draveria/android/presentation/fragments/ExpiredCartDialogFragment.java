/*
 * Modal dialog for an expired cart, hosted only by ShoppingCartActivity, the only type onDismiss
 * accepts. Either button dismisses it. Check availability first requests the cart and posts the
 * result as GetCartResponseEvent. Each dismissal with an attached activity then runs onDismiss,
 * which starts the activity's loading indicators and clears its dialog flag. Unless check
 * availability was chosen, onDismiss also asks the server to clear the cart and posts a
 * ClearCartResponseEvent. Results reach subscribers over EventBus, with null standing for a
 * network failure.
 */
package de.draveria.android.presentation.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;
import de.draveria.android.R;
import de.draveria.android.analytics.DraveriaTracker;
import de.draveria.android.data.entities.CartEntity;
import de.draveria.android.data.entities.CartInfoEntity;
import de.draveria.android.presentation.activities.ShoppingCartActivity;
import de.draveria.android.retrofit.RetrofitClient;
import de.draveria.android.transport.ClearCartResponseEvent;
import de.draveria.android.transport.GetCartResponseEvent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpiredCartDialogFragment extends DraveriaDialogFragment implements DialogInterface.OnDismissListener {

    public static final String TAG = ExpiredCartDialogFragment.class.getSimpleName();
    private Call<CartEntity> cartEntityCall;
    /**
     * True by default, so any dismissal that does not go through onCheckAvailabilityClick clears
     * the cart.
     */
    protected boolean mRequestClearCart = true;

    @OnClick(R.id.btn_dialog_check_availability)
    public void onCheckAvailabilityClick() {
        DraveriaTracker.sendEventCheckAvailabilityClick();
        cartEntityCall = RetrofitClient.getInterface(getContext()).cart(1);
        cartEntityCall.enqueue(new Callback<CartEntity>() {
            @Override
            public void onResponse(Call<CartEntity> call, Response<CartEntity> response) {
                // A canceled call posts nothing; otherwise a null body from an unsuccessful status
                // is posted the same way as a failure.
                if (!call.isCanceled()) {
                    EventBus.getDefault().post(new GetCartResponseEvent(response.body()));
                }
            }

            @Override
            public void onFailure(Call<CartEntity> call, Throwable t) {
                // Network error
                if (!call.isCanceled()) {
                    EventBus.getDefault().post(new GetCartResponseEvent(null));
                }
            }
        });
        // Set before dismiss so that onDismiss, triggered by it, skips the clear-cart request.
        mRequestClearCart = false;
        dismiss();
    }

    @OnClick(R.id.btn_dialog_empty_cart)
    public void onEmptyClick() {
        DraveriaTracker.sendEventContinueShoppingClick();
        dismiss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_expired_cart, container);
        ButterKnife.bind(this, view);
        setupDialog();
        return view;
    }

    @Override
    protected void setupDialog() {
        Dialog dialog = getDialog();
        // Back presses and outside touches cannot close the dialog, leaving the two buttons as the
        // only way out.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        FragmentActivity activity = getActivity();
        // Without an activity the fragment is detached, and nothing is started or cleared.
        if (activity == null) { return; }

        final ShoppingCartActivity shoppingCartActivity = (ShoppingCartActivity) activity;
        shoppingCartActivity.startLoadingIndicators();
        shoppingCartActivity.removeExpiredDialogCreatedFlag();

        if(mRequestClearCart) {
            RetrofitClient.getInterface(getContext()).clearCart().enqueue(new Callback<CartInfoEntity>() {
                @Override
                public void onResponse(Call<CartInfoEntity> call, Response<CartInfoEntity> response) {
                    if (!call.isCanceled()) {
                        EventBus.getDefault().post(new ClearCartResponseEvent(response.body()));
                    }
                }

                @Override
                public void onFailure(Call<CartInfoEntity> call, Throwable t) {
                    if (!call.isCanceled()) {
                        EventBus.getDefault().post(new ClearCartResponseEvent(null));
                    }
                }
            });
        }

        dismissAllowingStateLoss();
    }
}

/*
 * Dialog warning that the cart reservation is expiring, with a live countdown, a renew button and
 * a checkout button. Renew shows a progress dialog and enqueues renewCart; a non-cancelled
 * response is posted as a RenewCartResponseEvent. The fragment receives that event through
 * EventBus while started, and it closes both dialogs. A failure only hides the progress dialog. A
 * TimeResetEvent or a timer stop also closes the dialog. Both buttons and onDismiss mark the timer
 * as dismissed through CartTimerManager.setDismissed.
 */
package de.draveria.android.presentation.fragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;
import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.analytics.DraveriaTracker;
import de.draveria.android.data.entities.CartInfoEntity;
import de.draveria.android.domain.CartTimerManager;
import de.draveria.android.domain.TimerListener;
import de.draveria.android.presentation.activities.ShoppingCartActivity;
import de.draveria.android.retrofit.RetrofitClient;
import de.draveria.android.transport.RenewCartResponseEvent;
import de.draveria.android.transport.TimeResetEvent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimerNotificationDialogFragment extends DraveriaDialogFragment implements TimerListener
{
    public static final String TAG = "TimerNotificationDialogFragment";
    /**
     * Set in onCreate and used only by onDismiss; the other methods call CartTimerManager.get
     * again.
     */
    private CartTimerManager mCartTimerManager;
    @Nullable
    private String mTemplateString = null;
    @Nullable
    @BindView(R.id.dialog_notification_text)
    TextView mTextView = null;

    private ProgressDialog mProgressDialog;

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mTemplateString = getString(R.string.cart_expires_message);
        // Created once per fragment in onCreate so that onRenewClick can show it and the callbacks
        // can dismiss it.
        mProgressDialog = new ProgressDialog(getContext(), R.style.ProgressDailogStyle);
        mCartTimerManager = CartTimerManager.get(getActivity());
    }

    @OnClick(R.id.btn_renew_timer)
    public void onRenewClick() {
        mProgressDialog.show();
        // Set after show, because the first show installs ProgressDialog's own layout, which this
        // call replaces.
        mProgressDialog.setContentView(R.layout.layout_progress_dailog);
        DraveriaTracker.sendEventRenewClickDialog();

        final Call<CartInfoEntity> call = RetrofitClient.getInterface(getContext()).renewCart();
        call.enqueue(new Callback<CartInfoEntity>()
        {
            @Override
            public void onResponse(final Call<CartInfoEntity> call, final Response<CartInfoEntity> response)
            {
                // A cancelled call posts nothing. The post is not sticky, so only subscribers
                // registered at that moment receive it, and a null body from an HTTP error still
                // produces an event.
                if (!call.isCanceled()) EventBus.getDefault().post(new RenewCartResponseEvent(response.body()));
            }

            @Override
            public void onFailure(final Call<CartInfoEntity> call, final Throwable t)
            {
                // Failure only hides the progress dialog and leaves this dialog open, so the user
                // can try again.
                mProgressDialog.dismiss();
            }
        });
        // Registered after enqueue. If the progress dialog is cancelled, the call is cancelled,
        // and a later onResponse then posts nothing.
        mProgressDialog.setOnCancelListener(di -> call.cancel());
        // The timer is marked dismissed as soon as renew is tapped, not when the response arrives.
        CartTimerManager.get(getContext().getApplicationContext()).setDismissed();
    }

    @OnClick(R.id.btn_checkout)
    public void onCheckoutClick()
    {
        DraveriaTracker.sendEventProceedCheckoutClick();
        dismiss();
        // The shopping cart screen is opened after this dialog is dismissed, and the timer is
        // marked dismissed afterwards.
        startActivity(new Intent(getContext(), ShoppingCartActivity.class));
        CartTimerManager.get(getContext().getApplicationContext()).setDismissed();
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState)
    {
        super.onCreateView(inflater, parent, savedInstanceState);
        final View view = inflater.inflate(R.layout.dialog_timer_notification, parent);
        ButterKnife.bind(this, view);
        setupDialog();
        // Fills the text from the current remaining seconds so it is not blank before the first
        // tick. This relies on ButterKnife.bind having set mTextView just above.
        onTick(CartTimerManager.get(getActivity()).getSecondsLeft());
        return view;
    }

    @Override
    public void onDismiss(final DialogInterface dialog)
    {
        super.onDismiss(dialog);
        // Every dismissal path reaches this method, so the renew and checkout paths call
        // setDismissed a second time.
        mCartTimerManager.setDismissed();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        CartTimerManager.get(getActivity()).addListener(this);
        // A plain register, not a sticky one, so a RenewCartResponseEvent posted while the
        // fragment is stopped is not delivered later.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        CartTimerManager.get(getActivity()).removeListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onTick(final int secondsLeft)
    {
        // There is no null check here, so ticks assume that onCreate has set the template and that
        // the view binding has set mTextView.
        mTextView.setText(Utils.format(getContext(), getResources(), secondsLeft, mTemplateString));
    }

    @Override
    public void onTimerStarted(final int seconds) { /* Can be ignored */ }

    @Override
    public void onTimerNotify() { /* Can be ignored */ }

    @Override
    public void onTimerStopped()
    {
        getDialog().dismiss();
    }

    public void onEvent(RenewCartResponseEvent event) {
        // Closes the progress dialog first, then this dialog, regardless of the response content.
        mProgressDialog.dismiss();
        dismiss();
    }

    public void onEvent(final TimeResetEvent event)
    {
        // Closes this dialog when a TimeResetEvent is received.
        dismiss();
    }
}

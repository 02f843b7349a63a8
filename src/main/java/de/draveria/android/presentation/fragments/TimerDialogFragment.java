/*
 * Dialog that shows the remaining cart reservation time. It caches the text template in onCreate
 * and the text view in onCreateView. It listens to CartTimerManager only between onStart and
 * onStop, and each tick reformats the text through Utils.format. The OK button runs the close
 * listener inherited from DraveriaDialogFragment and then posts ClosePDPOverlayEvent. The dialog
 * closes itself when the timer notifies or stops.
 */
package de.draveria.android.presentation.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.domain.CartTimerManager;
import de.draveria.android.domain.TimerListener;
import de.draveria.android.transport.ClosePDPOverlayEvent;

import java.util.IllegalFormatException;

public class TimerDialogFragment extends DraveriaDialogFragment implements TimerListener {
    public static final String TAG = "TimerDialogFragment";

    /**
     * Both fields stay null until onCreate and onCreateView have run; the timer callbacks return
     * early until both are set.
     */
    @Nullable private String mTemplateString = null;
    @Nullable private TextView mTextView = null;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTemplateString = getString(R.string.template_reserved_minutes);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
        super.onCreateView(inflater, parent, savedInstanceState);
        final View view = inflater.inflate(R.layout.dialog_timer, parent);
        view.findViewById(R.id.btn_ok_dialog).setOnClickListener(view1 -> {
                    // The inherited close listener runs first, then the overlay-close event is
                    // posted to every current subscriber.
                    mCloseClickListener.onClick(view1);
                    EventBus.getDefault().post(new ClosePDPOverlayEvent());
                }
        );
        mTextView = (TextView) view.findViewById(R.id.txt_timer_time);
        setupDialog();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The manager is looked up on each call rather than cached. The add here and the remove in
        // onStop keep callbacks limited to the started period.
        CartTimerManager.get(getActivity()).addListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        CartTimerManager.get(getActivity()).removeListener(this);
    }

    @Override
    public void onTick(final int secondsLeft) {
        // Ignores ticks that arrive before the view or the template exists.
        if (mTextView == null || mTemplateString == null) return;
        mTextView.setText(Utils.format(getContext(), getResources(), secondsLeft, mTemplateString));
    }

    @Override
    public void onTimerStarted(final int seconds) {
        if (mTextView == null || mTemplateString == null) return;
        try {
            // Fills the template with an empty string; a template whose format specifiers don't
            // accept that throws IllegalFormatException, which is swallowed and leaves the text
            // unchanged.
            mTextView.setText(String.format(mTemplateString, ""));
        } catch (IllegalFormatException e) {
            // Can be ignored
        }
    }

    @Override
    public void onTimerNotify() {
        // A timer notification dismisses the fragment itself.
        dismiss();
    }

    @Override
    public void onTimerStopped() {
        // A timer stop dismisses the underlying Dialog directly through getDialog.
        getDialog().dismiss();
    }

    @NonNull
    public static TimerDialogFragment newInstance()
    {
        return new TimerDialogFragment();
    }
}

/*
 * Lists upcoming sales campaigns in a pull-to-refresh RecyclerView fed by an UpcomingViewModel,
 * and handles reminder toggles and connectivity changes that arrive over EventBus. onCreateView
 * builds the views and adapter, and onActivityCreated then creates the view model and attaches the
 * campaign observer, so the refresh listener and the event handlers depend on both having run. The
 * observer fills the adapter and scrolls once to the position passed to newInstance. EventBus
 * delivers events to this fragment only between onStart and onStop.
 */
package de.draveria.android.presentation.fragments;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;
import de.draveria.android.R;
import de.draveria.android.appboy.BrazeCustomEventsLogger;
import de.draveria.android.data.entities.Campaign;
import de.draveria.android.domain.authentication.IdentityManager;
import de.draveria.android.presentation.adapters.UpcomingSalesAdapter;
import de.draveria.android.transport.ConnectivityEvent;
import de.draveria.android.transport.UpcomingNotificationEvent;
import de.draveria.android.viewmodel.UpcomingViewModel;

import java.util.ArrayList;
import java.util.List;

public class UpcomingSalesFragment extends Fragment {
    /**
     * Argument key for the list position to scroll to, which the first campaign update consumes.
     */
    public static final String POSITION_KEY = "POSITION_KEY";
    @NonNull
    @BindView(R.id.swipe_upcoming)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @NonNull
    @BindView(R.id.upcoming_recycler_view)
    public RecyclerView mRecyclerView;
    @NonNull
    @BindView(R.id.progressBar)
    public ProgressBar mProgressBar;
    private UpcomingViewModel upcomingViewModel;
    private UpcomingSalesAdapter upcomingSalesAdapter;
    /**
     * Runs on each campaign list emission while the fragment is at least started: it hides the
     * progress bar, ends any pull-to-refresh spinner and hands the list to the adapter.
     */
    private Observer<List<Campaign>> observer = new Observer<List<Campaign>>() {
        @Override
        public void onChanged(@Nullable List<Campaign> campaigns) {
            mProgressBar.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
            upcomingSalesAdapter.setCampaigns(campaigns);
            Bundle bundle = getArguments();
            // The key is removed after scrolling, so later updates such as a refresh keep the
            // user's own scroll position instead of jumping back.
            if (bundle.containsKey(POSITION_KEY)) {
                mRecyclerView.scrollToPosition(bundle.getInt(POSITION_KEY, 0));
                bundle.remove(POSITION_KEY);
            }
        }
    };

    @NonNull
    public static UpcomingSalesFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION_KEY, position);
        UpcomingSalesFragment upcomingSalesFragment = new UpcomingSalesFragment();
        upcomingSalesFragment.setArguments(bundle);
        return upcomingSalesFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The factory receives the application and the customer id from the current user data.
        // ViewModelProviders scoped to this fragment returns the same view model across
        // configuration changes.
        UpcomingViewModel.Factory viewModelFactory = new UpcomingViewModel.Factory(getActivity().getApplication(), IdentityManager.get(getContext()).getUserData().customerId);
        upcomingViewModel = ViewModelProviders.of(UpcomingSalesFragment.this, viewModelFactory)
            .get(UpcomingViewModel.class);
        // With this fragment as lifecycle owner, deliveries stop when the fragment is destroyed.
        upcomingViewModel.getWelmeLin().observe(this, observer);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upcoming_sales, container, false);
        ButterKnife.bind(this, view);
        // The adapter starts with an empty list, and campaigns arrive later through the observer.
        upcomingSalesAdapter = new UpcomingSalesAdapter(getActivity(), new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setAdapter(upcomingSalesAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.turquoise,
            R.color.white_turquoise,
            R.color.dark_turquoise,
            R.color.light_turquoise);
        // Pull-to-refresh calls getWelmeLin() again and resets the adapter's position.
        // setRefreshing(false) happens only in the observer, so the spinner stays until the next
        // emission.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            upcomingViewModel.getWelmeLin();
            upcomingSalesAdapter.resetPosition();
        });
        // Records the screen view through BrazeCustomEventsLogger each time the view is created,
        // including after recreation.
        BrazeCustomEventsLogger.logCUPView(getContext());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This pairs with unregister in onStop. EventBus finds the onEvent methods by their name
        // and parameter type.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A reminder switched on while the app's push preference (on by default) or system
     * notifications is off opens NotificationsSettingsDialog instead of saving. Otherwise the slug
     * is inserted or deleted and a toast confirms it. Example: checked, preference true and system
     * notifications on gives an insert and the enabled toast. Unchecked with notifications off is
     * still deleted, because the dialog path requires isChecked().
     */
    public void onEvent(@NonNull UpcomingNotificationEvent event) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        boolean isPushDisabled = !prefs.getBoolean(getActivity().getString(R.string.key_push_enabled), true);
        boolean isSystemNotificationDisabled = !NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
        boolean showReminderSettingsDialog = isPushDisabled || isSystemNotificationDisabled;
        if (showReminderSettingsDialog && event.isChecked()) {
            NotificationsSettingsDialog.newInstance(event.getSlug(), event.isChecked())
                .show(getChildFragmentManager(), NotificationsSettingsDialog.class.getCanonicalName());
        } else {
            if (event.isChecked()) {
                upcomingViewModel.insert(event.getSlug());
            } else {
                upcomingViewModel.delete(event.getSlug());
            }
            Toast.makeText(getContext(), event.isChecked() ? R.string.upcoming_reminder_enabled : R.string.upcoming_reminder_disabled, Toast
                .LENGTH_SHORT)
                .show();
        }
    }

    public void onEvent(ConnectivityEvent event) {
        // Reloads campaigns when the connection returns, and a disconnect is ignored.
        if (event.isConnected) {
            upcomingViewModel.getWelmeLin();
        }
    }
}

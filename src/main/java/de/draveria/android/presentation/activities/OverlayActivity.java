/*
 * Shows a title, image, description and extra text taken from the launching intent's extras,
 * hiding each part whose extra is absent. When DeviceManager.isTablet is true, the window is sized
 * as a dimmed floating window. When only an image is given, the image is centered and can be
 * zoomed. While the activity is started, it listens for connectivity broadcasts and fades its own
 * offline banner in or out. The lifecycle callbacks also forward resume and pause to Adjust and
 * start and stop screen tracking with DraveriaTracker.
 */
package de.draveria.android.presentation.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

import de.draveria.android.FontUtils;
import de.draveria.android.R;
import de.draveria.android.analytics.DraveriaTracker;
import de.draveria.android.domain.DeviceManager;

public class OverlayActivity extends TimerActivity {

    /**
     * Keys of the String extras that onCreate reads. Any of them may be missing, and then the
     * matching view is hidden.
     */
    public static final String TITLE_KEY = "TITLE_KEY";
    public static final String DESCRIPTION_KEY = "DESCRIPTION_KEY";
    public static final String ADDITIONAL_TEXT_KEY = "ADDITIONAL_TEXT_KEY";
    public static final String IMAGE_KEY = "IMAGE_KEY";
    public static final String TAG = "IMAGE_REQUEST";

    @NonNull
    @BindView(R.id.image_overlay)
    PhotoView image;
    @NonNull
    @BindView(R.id.text_description)
    TextView descriptionView;
    @NonNull
    @BindView(R.id.text_header)
    TextView headerView;
    @NonNull
    @BindView(R.id.additional_text)
    TextView additionalTextView;
    @NonNull
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @NonNull
    @BindView(R.id.stickyScrollView)
    ScrollView mScrollView;
    @NonNull
    @BindView(R.id.internet_offline_view)
    View mOfflineView;

    @NonNull
    @BindView(R.id.root_layout)
    LinearLayout rootLinearLayout;

    /**
     * Wait in milliseconds after the image is ready before the scroll view jumps to its bottom,
     * here 700 ms.
     */
    private static final long SCROLL_DOWN_DELAY = 700l;


    /**
     * Ignores broadcasts with no extras; otherwise shows the state of the active network, and no
     * active network is shown as offline.
     */
    @Nullable
    private final BroadcastReceiver mConnectivityChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, @NonNull Intent intent) {
            if (intent.getExtras() == null) {
                return;
            }
            // Queries the current active network instead of reading the broadcast's extras, so the
            // banner shows the state at the moment of delivery.
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            updateNetworkIndicator(info);
        }
    };

    /**
     * Derives the target visibility: GONE when connected, VISIBLE when disconnected or when info
     * is null. It animates only when that differs from the current visibility, so repeated
     * broadcasts with the same state do not replay the fade. For example, two offline broadcasts
     * in a row fade in once; the second returns early.
     */
    private void updateNetworkIndicator(@Nullable NetworkInfo info) {
        final boolean connected = info != null && info.isConnected();
        final int newVisibility = connected ? View.GONE : View.VISIBLE;
        if (mOfflineView.getVisibility() == newVisibility) {
            // the visibility is already correct - no need to animate
            return;
        }
        if (connected) {
            // we're online, but indicator is still visible
            mOfflineView.setVisibility(View.GONE);
            mOfflineView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));
        } else {
            mOfflineView.setVisibility(View.VISIBLE);
            mOfflineView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        Adjust.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Adjust.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //Detect internet connectivity
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Sets the banner from the current state before the receiver is registered, so it is right
        // even if no broadcast arrives.
        updateNetworkIndicator(cm.getActiveNetworkInfo());
        // Registered here and unregistered in onStop. The two must stay paired, because
        // unregistering a receiver that is not registered throws IllegalArgumentException.
        registerReceiver(mConnectivityChangeReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        DraveriaTracker.startActivityTracking(this, "content_infusion_screen");
        DraveriaTracker.sendEventViewCIOverlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(mConnectivityChangeReceiver);
        DraveriaTracker.stopActivityTracking(this);
    }

    /**
     * No-op: this screen shows no loading indicator.
     */
    @Override
    protected void startLoadingIndicators() {

    }

    @Override
    protected void stopLoadingIndicators() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window attributes are set before the layout is inflated, so the first layout already
        // uses the floating size.
        if (shouldBeFloatingWindow()) {
            setupFloatingWindow();
        }

        setContentView(R.layout.activity_overlay);

        // Must follow setContentView, because the binding searches the decor view for ids from
        // activity_overlay. After this line every bound field is non-null, or binding has thrown.
        ButterKnife.bind(this);

        // Scrollview properties
        mScrollView.setSmoothScrollingEnabled(true);

        // Get data from previous activity
        final Bundle extras = getIntent().getExtras();

        // Bind data to the Layout
        final String title = extras.getString(TITLE_KEY);
        final String imagePath = extras.getString(IMAGE_KEY);
        final String description = extras.getString(DESCRIPTION_KEY);
        final String additionalText = extras.getString(ADDITIONAL_TEXT_KEY);

        // Only-image mode needs all three texts to be null or empty and a non-empty path. A title
        // of "" with an image still qualifies; a title of "A" does not. In that mode the image
        // fills the height, fits centered and can be zoomed. Otherwise it is stretched to its
        // bounds with zoom off.
        boolean onlyImageGiven =
                TextUtils.isEmpty(title) && TextUtils.isEmpty(description) && TextUtils.isEmpty(additionalText) && !TextUtils.isEmpty(imagePath);
        if (onlyImageGiven) {
            rootLinearLayout.setGravity(Gravity.CENTER);
            final ViewGroup.LayoutParams params = image.getLayoutParams();
            // Changes the height on the existing params object before the first layout pass.
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setZoomable(true);
        } else {
            image.setZoomable(false);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        // Show image and description only if they are given
        if (imagePath != null) {
            // Glide loads asynchronously. When the drawable is ready, a scroll to the bottom is
            // posted after SCROLL_DOWN_DELAY. Both callbacks return false, so Glide still updates
            // the target itself on success and on failure.
            Glide.with(this).load(imagePath).listener(new RequestListener<Drawable>() {

                @Override
                public boolean onResourceReady(final Drawable resource, Object model, final Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    mScrollView.postDelayed(() -> mScrollView.fullScroll(ScrollView.FOCUS_DOWN), SCROLL_DOWN_DELAY);
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    //ignore
                    return false;
                }
            }).into(image);
        } else {
            image.setVisibility(View.GONE);
        }

        // These checks test only for null, so an empty string leaves a visible but empty view,
        // unlike the emptiness test used for only-image mode.
        if (description != null) {
            descriptionView.setText(description);
        } else {
            descriptionView.setVisibility(View.GONE);
        }

        //Add Title to Toolbar
        toolbar.setTitle(title);
        // The navigation icon closes the overlay by finishing the activity.
        toolbar.setNavigationOnClickListener(view -> finish());

        if (title != null) {
            headerView.setText(title);
        } else {
            headerView.setVisibility(View.GONE);
        }

        if (additionalText != null) {
            additionalTextView.setText(additionalText);
        } else {
            additionalTextView.setVisibility(View.GONE);
        }

        // Phones pass the toolbar to invertStatusBarColor. Other devices instead replace the
        // navigation icon with a close icon.
        if (getResources().getBoolean(R.bool.is_phone)) {
            invertStatusBarColor(toolbar);
        } else {
            // setup close icon
            toolbar.setNavigationIcon(R.drawable.ic_close);
        }

        FontUtils.applyFontForToolbarTitle(toolbar);
    }

    /**
     * Width comes from the floating_width dimension and height wraps the content. The window stays
     * fully opaque, while FLAG_DIM_BEHIND with dimAmount 0.7 dims whatever is behind it.
     */
    private void setupFloatingWindow() {
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.floating_width);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.alpha = 1.0f;
        params.dimAmount = 0.7f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getWindow().setAttributes(params);
    }

    private boolean shouldBeFloatingWindow() {
        return DeviceManager.isTablet(getApplication());
    }

    @Override
    @Nullable
    protected View getOfflineView() {
        // manually handle ourselves
        return null;
    }

    /**
     * No snackbar host view is offered for this screen.
     */
    @Override
    @Nullable
    protected View getSnackBarParent() {
        return null;
    }

    /**
     * Returning false means no options menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

}

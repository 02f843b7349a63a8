/*
 * Runs the shopping cart screen. It swaps FullCartFragment or EmptyCartFragment into
 * fragment_container and mirrors CartTimerManager's reservation timer through the renew link, the
 * timer text and the restored notice. EventBus events and timer callbacks are received only
 * between onStart and onStop. A tap on the renew link starts an asynchronous Retrofit call whose
 * result comes back as a RenewCartResponseEvent. The expired-cart dialog is guarded by a flag, so
 * it appears once until removeExpiredDialogCreatedFlag clears that flag.
 */
package de.draveria.android.presentation.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import de.greenrobot.event.EventBus;
import de.draveria.android.Constants;
import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.analytics.DraveriaTracker;
import de.draveria.android.data.entities.Cart;
import de.draveria.android.data.entities.CartInfo;
import de.draveria.android.data.entities.CartInfoEntity;
import de.draveria.android.domain.CartTimerManager;
import de.draveria.android.domain.TimerListener;
import de.draveria.android.presentation.fragments.CouponFragment;
import de.draveria.android.presentation.fragments.EmptyCartFragment;
import de.draveria.android.presentation.fragments.ExpiredCartDialogFragment;
import de.draveria.android.presentation.fragments.FullCartFragment;
import de.draveria.android.presentation.fragments.callbacks.CartCallback;
import de.draveria.android.presentation.utils.MessageUtils;
import de.draveria.android.retrofit.RetrofitClient;
import de.draveria.android.transport.CartEmptyEvent;
import de.draveria.android.transport.CartHasSavedItemsEvent;
import de.draveria.android.transport.ClearCartResponseEvent;
import de.draveria.android.transport.CouponCanceledEvent;
import de.draveria.android.transport.GetCheckoutUrlEvent;
import de.draveria.android.transport.GoShoppingEvent;
import de.draveria.android.transport.NavigationToCheckoutStep;
import de.draveria.android.transport.RenewCartResponseEvent;
import de.draveria.android.transport.ScrollToSavedItemsEvent;
import de.draveria.android.transport.ShowCouponsEvent;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class ShoppingCartActivity extends TimerActivity
        implements
                TimerListener,
                CartCallback,
                HasSupportFragmentInjector {

    /**
     * Intent extra read in onNewIntent; when present, its text replaces the timer text.
     */
    public static final String KEY_CHECKOUT_MESSAGE = "de.draveria.android.KEY_CHECKOUT_MESSAGE";

    /**
     * Given to child fragments through supportFragmentInjector so dagger.android can inject them.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;
    private static final String TAG = ShoppingCartActivity.class.getCanonicalName();

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentDispatchingAndroidInjector;
    }

    /**
     * Refers to this activity; it is used as the Context for CartTimerManager, intents and
     * formatting.
     */
    private final Context mContext = this;

    @Nullable
    @BindView(R.id.txt_saved_items_cart_notification)
    TextView mCartNotification;

    @Nullable
    @BindView(R.id.txt_timer)
    TextView mTimerText;

    @Nullable
    @BindView(R.id.txt_products_reserved_again)
    TextView mRestoredText;

    @Nullable
    @BindView(R.id.btn_cart_renew_now)
    TextView mRenewLink;

    @Nullable
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Nullable
    @BindView(R.id.internet_offline_view)
    View mConnectionIndicator;

    @Nullable
    @BindView(R.id.main_cart_layout)
    LinearLayout mMainCartLayout;

    /**
     * Created in onCreate and created again in onEmptyCart if it is null at that point.
     */
    @Nullable
    private EmptyCartFragment mEmptyCartFragment = null;

    /**
     * Created in onCreate; onResume puts this same instance back into the container each time.
     */
    @Nullable
    private FullCartFragment mFullCartFragment = null;

    /**
     * Format template passed to Utils.format on every timer tick.
     */
    @Nullable
    private String mTemplate = null;

    /**
     * Set when the expired dialog is shown; while it is set, further expiry calls show nothing and
     * the saved-items notification stays hidden.
     */
    private boolean mExpiredDialogCreated = false;

    @Override
    public void onBackPressed() {
        getWindow().getDecorView().setBackgroundColor(android.graphics.Color.TRANSPARENT);
        finishWithTransition();
    }

    @OnClick(R.id.txt_saved_items_cart_notification)
    public void onNotificationClick() {
        EventBus.getDefault().post(new ScrollToSavedItemsEvent());
    }

    public void onEvent(CartEmptyEvent event) {
        // The timer text changes even if the fragments do not exist yet; only the fragment swap
        // depends on them.
        mTimerText.setText(R.string.message_cart_empty);

        if (mEmptyCartFragment == null) {
            return;
        }

        toggleCartNotification(false);

        getSupportFragmentManager()
                .beginTransaction()
                .disallowAddToBackStack()
                .replace(R.id.fragment_container, mEmptyCartFragment)
                .commit();
    }

    public void onEvent(@NonNull GetCheckoutUrlEvent event) {
        String checkoutUrl = event.getCheckoutUrl();
        final Cart cart = event.getCart();
        // The checkout event is tracked only when a cart is attached; the activity is started with
        // the URL either way.
        if (cart != null) {
            DraveriaTracker.sendEventEnterCheckout(cart);
        }
        final Intent intent = new Intent(mContext, CheckoutActivity.class);
        intent.putExtra(Constants.INTENT_EXTRA_CHECKOUT_URL, checkoutUrl);

        transitionToActivity(intent);
    }

    public void onEvent(@NonNull NavigationToCheckoutStep step) {
        String url = step.getURL();
        final Intent intent = new Intent(mContext, CheckoutActivity.class);
        intent.putExtra(Constants.INTENT_EXTRA_CHECKOUT_URL, url);

        transitionToActivity(intent);
    }

    public void onEvent(@NonNull  ShowCouponsEvent event) {
        showDraveriaDialog(
                CouponFragment.newInstance(
                                event.getCoupons(), event.getCartTotal(), event.getCoupon()),
                    CouponFragment.TAG
        );
    }

    public void onEvent(GoShoppingEvent event) {
        finishWithTransition();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shopping_cart);
        ButterKnife.bind(this);

        // Sets the entry animation for this activity's appearance.
        overridePendingTransition(R.anim.swipe_in, R.anim.dialog_hide);

        mToolbar.setTitle(R.string.shopping_cart);
        setupCustomActionBar(mToolbar);

        // On phones the toolbar becomes the action bar and Up arrives in onOptionsItemSelected; on
        // other devices the navigation icon closes the screen directly.
        if (getResources().getBoolean(R.bool.is_phone)) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            mToolbar.setNavigationOnClickListener(view -> finishWithTransition());
            mToolbar.setNavigationIcon(R.drawable.ic_back_arrow);
        }

        mRenewLink.setOnClickListener(view -> {
            // Loading indicators stop in onEvent(RenewCartResponseEvent), so a cancelled call,
            // which posts nothing, never stops them here.
            startLoadingIndicators();
            DraveriaTracker.sendEventRenewClickCart();

            // The result is posted through EventBus and handled in
            // onEvent(RenewCartResponseEvent), only while the activity is started. Cancelled calls
            // post nothing. A failure or a non-2xx response posts a null body, which
            // the handler reports as an error.
            retrofit2.Callback<CartInfoEntity> callback = new retrofit2.Callback<CartInfoEntity>() {
                @Override
                public void onResponse(Call<CartInfoEntity> call, Response<CartInfoEntity> response) {
                    if (!call.isCanceled()) {
                        EventBus.getDefault().post(new RenewCartResponseEvent(response.body()));
                    }
                }

                @Override
                public void onFailure(Call<CartInfoEntity> call, Throwable t) {
                    if (!call.isCanceled()) {
                        EventBus.getDefault().post(new RenewCartResponseEvent(null));
                    }
                }
            };

            RetrofitClient.getInterface(getApplication()).renewCart().enqueue(callback);
        });

        // ORing in UNDERLINE_TEXT_FLAG adds an underline and keeps the link's other paint flags.
        mRenewLink.setPaintFlags(mRenewLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        mFullCartFragment = new FullCartFragment();
        mEmptyCartFragment = new EmptyCartFragment();
        mTemplate = getString(R.string.template_reserved_minutes);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finishWithTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The cart UI is not refreshed when the fragments were never created.
        if (mFullCartFragment == null) {
            return;
        }

        syncTimer();
        updateElementVisibility();

        final FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager
                .beginTransaction()
                .disallowAddToBackStack()
                .replace(R.id.fragment_container, mFullCartFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Renew link and timer are visible only while the timer runs, and the link also needs
     * canShowNotification. For example, running with canShowNotification false gives a hidden link
     * and a visible timer; a stopped timer hides both. Each call also hides the restored notice
     * and the saved-items notification.
     */
    public void updateElementVisibility() {
        boolean showRenewLink = false;
        boolean showTimer = false;

        if (CartTimerManager.get(mContext).isRunning()){
            showRenewLink = true;
            showTimer = true;

            if (!CartTimerManager.get(mContext).canShowNotification()) {
                showRenewLink = false;
            } else {
                showTimer = true;
            }
        }

        mRenewLink.setVisibility(showRenewLink ? View.VISIBLE : View.GONE);
        mTimerText.setVisibility(showTimer ? View.VISIBLE : View.GONE);
        mRestoredText.setVisibility(View.GONE);

        toggleCartNotification(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration matches onStop, so events posted while the activity is stopped are not
        // delivered here.
        EventBus.getDefault().register(this);
        DraveriaTracker.startActivityTracking(this, "shoppingCart");
        DraveriaTracker.sendEventViewCart();
        CartTimerManager.get(mContext).addListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        DraveriaTracker.stopActivityTracking(this);
        CartTimerManager.get(mContext).removeListener(this);
    }

    @Override
    public void onTick(final int seconds) {
        // Formats the remaining seconds with the reserved-minutes template loaded in onCreate.
        String formattedTime = Utils.format(mContext, getResources(), seconds, mTemplate);
        mTimerText.setText(formattedTime);
    }

    @Override
    public void onTimerStarted(final int seconds) {
        updateElementVisibility();
    }

    @Override
    public void onTimerStopped() {
        updateElementVisibility();
        // Visibility is refreshed first, then the expired dialog is requested; the flag keeps it
        // to one dialog.
        showExpiredCartDialog();
    }

    @Override
    public void onTimerNotify() {
        // Shows the link directly, without the canShowNotification check that
        // updateElementVisibility applies.
        mRenewLink.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onNewIntent(@NonNull final Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent, not the one that first started
        // the activity.
        setIntent(intent);

        final String checkoutMessage = intent.getStringExtra(KEY_CHECKOUT_MESSAGE);
        if (checkoutMessage != null) {
            mTimerText.setText(checkoutMessage);
        }
    }

    @Override
    public void onEmptyCart() {
        if (mEmptyCartFragment == null) {
            mEmptyCartFragment = new EmptyCartFragment();
        }

        // The ticker stops before visibility is recalculated, and then the empty-cart fragment
        // replaces the current one.
        CartTimerManager.get(mContext).stopTimerTicker();
        updateElementVisibility();

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, mEmptyCartFragment)
                .commit();
    }

    @Override
    public void onEvent(@NonNull RenewCartResponseEvent event) {
        stopLoadingIndicators();

        final CartInfoEntity response = event.getResponse();

        // A failed or cancelled-free error response arrives as a null body and gets the generic
        // error; success false shows the server's errors; missing metadata gets the generic error
        // again.
        if (response == null) {
            MessageUtils.showSnackBar(getSnackBarParent(), getString(R.string.message_error));
            return;
        }

        if (!response.success) {
            MessageUtils.showErrorMessage(mContext, getSnackBarParent(), response.errors);
            return;
        }

        final CartInfo metadata = response.metadata;

        if (metadata == null) {
            MessageUtils.showSnackBar(getSnackBarParent(), getString(R.string.message_error));
            return;
        }

        // The server's remaining seconds, item count and restore flag are passed to
        // CartTimerManager, and then the visible elements are recalculated.
        CartTimerManager.get(mContext).handleTimerUpdate(
                metadata.timerSecondsLeft,
                metadata.totalItems,
                metadata.canRestoreCart
        );

        updateElementVisibility();
    }

    @Override
    public void startLoadingIndicators() {
        // Forwarded only while the full cart fragment is visible; otherwise this does nothing.
        if (mFullCartFragment != null && mFullCartFragment.isVisible()) {
            mFullCartFragment.startLoadingIndicators();
        }
    }

    @Override
    public void stopLoadingIndicators() {
        if (mFullCartFragment != null && mFullCartFragment.isVisible()) {
            mFullCartFragment.stopLoadingIndicators();
        }
    }

    @Override
    @Nullable
    protected View getSnackBarParent() {
        return mMainCartLayout;
    }

    @Override
    @Nullable
    protected View getOfflineView() {
        return mConnectionIndicator;
    }

    @Override
    public void onReservationExpired() {
        showExpiredCartDialog();
    }

    public void onEvent(ClearCartResponseEvent event) {
        stopLoadingIndicators();
        onBackPressed();
    }

    public void onEvent(@NonNull CartHasSavedItemsEvent event) {
        final Resources resources = getResources();
        final boolean canRestore = event.getCartIsEmptyStatus();
        // A true status picks the no-delivery message, and false picks the restricted-delivery
        // message.
        if (canRestore) {
            mCartNotification.setText(resources.getString(R.string.no_delivery_cart_message));
        } else {
            mCartNotification.setText(resources.getString(R.string.restricted_deliver_cart_message));
        }

        // Dismiss saved items notification if Expired dialog is created
        if (!mExpiredDialogCreated) {
            toggleCartNotification(true);
        }
    }

    @Override
    public void updateNetworkIndicator(boolean isConnected) {
        super.updateNetworkIndicator(isConnected);
        // Going offline hides the saved-items notification; coming back online does not show it
        // again.
        if (!isConnected) {
            toggleCartNotification(false);
        }
    }

    public void toggleCartNotification(boolean showNotification) {
        final int visibility = showNotification ? View.VISIBLE : View.GONE;
        mCartNotification.setVisibility(visibility);
    }

    @Override
    public void onRestored(boolean partiallyAdded, boolean hasMaxItems) {
        // updateElementVisibility hides the restored notice, so it is shown only afterwards. For
        // example, partiallyAdded true with hasMaxItems false shows products_partially_added.
        updateElementVisibility();

        if (!hasMaxItems) {
            int resId = partiallyAdded
                    ? R.string.products_partially_added
                    : R.string.products_reserved_again;
            mRestoredText.setText(resId);
            mRestoredText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUpdate() {
        updateElementVisibility();
    }

    public void showExpiredCartDialog() {
        if (!mExpiredDialogCreated) {
            // Unselect any selected coupons
            EventBus.getDefault().post(new CouponCanceledEvent());
            // The flag is set before the dialog is shown, so a later call from onTimerStopped or
            // onReservationExpired does nothing.
            mExpiredDialogCreated = true;
            showDraveriaDialog(new ExpiredCartDialogFragment(), ExpiredCartDialogFragment.TAG);
        }
    }

    /**
     * Clearing the flag lets the next expiry show the dialog again and lets the saved-items
     * notification appear.
     */
    public void removeExpiredDialogCreatedFlag() {
        mExpiredDialogCreated = false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true displays the options menu, but no items are inflated into it.
        return true;
    }
}

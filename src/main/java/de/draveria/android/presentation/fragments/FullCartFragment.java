/*
 * Shows the shopping cart screen: it loads the cart from the backend with Retrofit, shows its
 * totals, coupons, shipping and saved items, and lets the user change quantities, remove items and
 * start checkout. Every request that changes the cart ends in CartInfoListener, which reposts the
 * answer on the default EventBus. The onEvent handlers receive it only while the fragment is
 * registered between onStart and onStop, and they render it through handleCartSuccessResponse and
 * updateFullCart. mCart holds the last successful cart and is shared by rendering, coupon and
 * checkout code. onAttach must run before onCreateView, because the adapters and swipe callbacks
 * it creates are wired to the bound views there.
 */
package de.draveria.android.presentation.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;
import de.draveria.android.Constants;
import de.draveria.android.HostResolver;
import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.analytics.DraveriaTracker;
import de.draveria.android.appboy.BrazeCustomEventsLogger;
import de.draveria.android.data.entities.ApiError;
import de.draveria.android.data.entities.Cart;
import de.draveria.android.data.entities.CartEntity;
import de.draveria.android.data.entities.CartItem;
import de.draveria.android.data.entities.CheckOutUrlEntity;
import de.draveria.android.di.Injectable;
import de.draveria.android.domain.CartTimerManager;
import de.draveria.android.domain.authentication.IdentityManager;
import de.draveria.android.logger.Log;
import de.draveria.android.presentation.activities.IdentityActivity;
import de.draveria.android.presentation.activities.ProductDetailsOverlay;
import de.draveria.android.presentation.adapters.CartItemListAdapter;
import de.draveria.android.presentation.adapters.ItemSwipeHelper;
import de.draveria.android.presentation.fragments.callbacks.CartCallback;
import de.draveria.android.presentation.utils.MessageUtils;
import de.draveria.android.presentation.utils.PdpTransitionCache;
import de.draveria.android.retrofit.RetrofitClient;
import de.draveria.android.transport.CartEmptyEvent;
import de.draveria.android.transport.CartHasSavedItemsEvent;
import de.draveria.android.transport.CheckoutUrlResponseEvent;
import de.draveria.android.transport.GetCartResponseEvent;
import de.draveria.android.transport.GetCheckoutUrlEvent;
import de.draveria.android.transport.NavigationToCheckoutStep;
import de.draveria.android.transport.NetworkErrorEvent;
import de.draveria.android.transport.ProductClickEvent;
import de.draveria.android.transport.RenewCartResponseEvent;
import de.draveria.android.transport.ScrollToSavedItemsEvent;
import de.draveria.android.transport.ShowCouponsEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment itself is the action listener for the main item list and the pull-to-refresh
 * listener; mPdpTransitionCache is filled by field injection.
 */
public class FullCartFragment extends Fragment implements CartItemListAdapter.CartItemActionListener, SwipeRefreshLayout.OnRefreshListener, Injectable {

    private static final String TAG = "FullCartFragment";

    /**
     * Request code for moving a partially logged-in user to a full login before checkout or an
     * address change; a RESULT_OK answer requests the checkout URL and reloads the cart.
     */
    private static final int PARTIAL_TO_FULL_LOGIN_REQUEST_CODE = 1;

    /**
     * Request code for the login started in onCreateView when the user is logged out; RESULT_OK
     * loads the cart, any other result finishes the host activity.
     */
    private static final int LOG_IN_RC = 2;

    /**
     * The bound views below are assigned by ButterKnife in onCreateView, so any method that
     * touches them must run after that call.
     */
    @Nullable
    @BindView(R.id.container_full_cart)
    View mContainerCart;

    @Nullable
    @BindView(R.id.linear_buy)
    View mBottomBar;

    @Nullable
    @BindView(R.id.button_checkout)
    View mCheckoutButton;

    @Nullable
    @BindView(R.id.txt_subtotal_value)
    TextView mSubtotal;

    @Nullable
    @BindView(R.id.layout_cart_subtotal)
    LinearLayout mSubtotalLayout;

    @Nullable
    @BindView(R.id.txt_total_value)
    TextView mTotal;

    @Nullable
    @BindView(R.id.layout_cart_total)
    LinearLayout mTotalLayout;

    /**
     * Both discount views are shown or hidden together through the VISIBILITY setter in
     * updateFullCart.
     */
    @Nullable
    @BindViews({R.id.cart_discount, R.id.line_discount})
    List<View> mDiscountContainers;

    @Nullable
    @BindView(R.id.txt_discount2)
    TextView mDiscountText;

    @Nullable
    @BindView(R.id.txt_total_savings)
    TextView mTotalSavings;

    @Nullable
    @BindView(R.id.txt_grand_total)
    TextView mGrandTotalText;

    @Nullable
    @BindView(R.id.layout_coupon_discout)
    RelativeLayout mCouponDiscountLayout;

    @Nullable
    @BindView(R.id.txt_coupon_discout_value)
    TextView mCouponDiscount;

    @Nullable
    @BindView(R.id.txt_price_installments)
    TextView mInstallments;

    @Nullable
    @BindView(R.id.progress)
    View mProgressView;

    @Nullable
    @BindView(R.id.swipe_full_cart)
    SwipeRefreshLayout mFullCartRefreshLayout;

    @Nullable
    @BindView(R.id.txt_shipping_total)
    TextView mShippingTotalText;

    @Nullable
    @BindView(R.id.layout_cart_shipping_details)
    LinearLayout mLayoutCartShippingDetails;

    @Nullable
    @BindView(R.id.txt_shipping_cost_note)
    TextView mShippingCostNote;

    @Nullable
    @BindView(R.id.txt_saved_items_heading)
    TextView mSavedItemsHeading;

    @Nullable
    @BindView(R.id.btn_new_coupon)
    TextView mAddNewCoupon;

    @Nullable
    @BindView(R.id.layout_saved_items)
    LinearLayout mSavedItemsWrapper;

    @Nullable
    @BindView(R.id.btn_remove_products)
    TextView mRemoveProductsText;

    @Nullable
    @BindView(R.id.btn_change_address)
    TextView mChangeAddressText;

    @Nullable
    @BindView(R.id.layout_cart_summary)
    LinearLayout mCartSummary;

    @Nullable
    @BindView(R.id.scroll_view_area)
    NestedScrollView mScrollViewArea;

    /**
     * Holds the cart's current items, preceded by removed items, or the history items when the
     * reservation has expired.
     */
    @NonNull
    @BindView(R.id.container_items)
    RecyclerView mCartItemRecyclerView;

    @NonNull
    @BindView(R.id.container_saved_items)
    RecyclerView mCartSavedItemRecyclerView;

    @Nullable
    @BindView(R.id.saved_items_checkout)
    LinearLayout mBottomSavedItemsLayout;

    @Nullable
    @BindView(R.id.standard_checkout)
    ViewGroup mBottomStandardLayout;

    /**
     * Set in onAttach only when the host activity implements CartCallback; otherwise it stays
     * null.
     */
    private CartCallback mOnCartCallBack;
    /**
     * Both swipe callbacks are created in onAttach and attached to their lists in onCreateView; a
     * swipe goes through the same confirmation dialog as a removal request.
     */
    private ItemTouchHelper.SimpleCallback itemTouchHelperCallback;
    private ItemTouchHelper.SimpleCallback savedItemTouchHelperCallback;

    /* Holds the cached Cart object as received by the backend. */
    @Nullable
    private Cart mCart = null;

    /**
     * Created in onAttach, so it exists before onCreateView sets it on mCartItemRecyclerView.
     */
    @Nullable
    private CartItemListAdapter mCartItemListAdapter;

    @Nullable
    private CartItemListAdapter mCartSavedItemListAdapter;

    @Inject
    @SuppressWarnings("NullableProblems")
    PdpTransitionCache mPdpTransitionCache;

    /**
     * True while a pull-to-refresh load runs, so startLoadingIndicators does not also show the
     * progress view over the refresh spinner; stopLoadingIndicators resets it.
     */
    private boolean mSwipeRefresh = false;

    /**
     * Sends the new quantity for the SKU at the adapter position; the whole cart returned by the
     * backend is shown again through CartInfoListener and GetCartResponseEvent.
     */
    @Override
    public void onCartItemQuantityChanged(int position, int itemQuantity) {
        startLoadingIndicators();
        RetrofitClient.getInterface(getContext())
                .changeProductQuantity(itemQuantity, mCartItemListAdapter.getItem(position).sku)
                .enqueue(new CartInfoListener());
    }

    /**
     * Listener for the saved-items list; it mirrors the fragment's own listener but calls the
     * saved-item endpoints, so the two lists never share a request.
     */
    private CartItemListAdapter.CartItemActionListener mCartSavedItemActionListener = new CartItemListAdapter.CartItemActionListener() {
        @Override
        public void onCartItemQuantityChanged(int position, int itemQuantity) {
            startLoadingIndicators();
            RetrofitClient.getInterface(getContext())
                    .changeSavedProductQuantity(itemQuantity, mCartSavedItemListAdapter.getItem(position).sku)
                    .enqueue(new CartInfoListener());
        }

        @Override
        public void onCartItemRemoved(int position) {
            // A positive answer removes the saved item on the backend; any other answer puts the
            // row back into the saved-items adapter.
            DialogInterface.OnClickListener dialogListener = (dialog, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The dialog can be answered after the view is gone, and then no request is
                    // sent and no indicator is touched.
                    if (getView() != null) {
                        startLoadingIndicators();
                        if (mCartSavedItemListAdapter != null) {
                            CartItem item = mCartSavedItemListAdapter.getItem(position);
                            RetrofitClient.getInterface(getContext()).removeSavedItem(item.sku).enqueue(new CartInfoListener());
                        }
                    }
                } else {
                    mCartSavedItemListAdapter.restoreItem(position);
                }
            };
            FragmentActivity activity = getActivity();
            String message = getString(R.string.question_remove_item);
            // The dialog is shown only when Utils.canShowDialog accepts the activity.
            if (Utils.canShowDialog(activity)) {
                MessageUtils.showChoiceDialog(activity, message, dialogListener, false);
            }
        }
    };

    @Override
    public void onCartItemRemoved(int position) {
        DialogInterface.OnClickListener dialogListener = (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                if (getView() != null) {
                    removeItem(position);
                }
            } else {
                mCartItemListAdapter.restoreItem(position);
            }
        };
        FragmentActivity activity = getActivity();
        String message = getString(R.string.question_remove_item);
        if (Utils.canShowDialog(getActivity())) {
            MessageUtils.showChoiceDialog(activity, message, dialogListener, false);
        }
    }

    /**
     * Takes the checkout URL from the first metadata entry and posts it with the cached cart as
     * GetCheckoutUrlEvent. A null body, empty metadata or an empty URL stops silently once the
     * indicators are hidden, and an unsuccessful response shows its errors.
     */
    public void onEvent(@NonNull CheckoutUrlResponseEvent event) {
        stopLoadingIndicators();
        CheckOutUrlEntity r = event.getResponse();
        if (r == null) {
            return;
        }
        if (r.success) {
            List<String> metadata = r.metadata;
            if (metadata == null || metadata.isEmpty()) {
                return;
            }
            String checkoutUrl = metadata.get(0);
            if (TextUtils.isEmpty(checkoutUrl)) {
                return;
            }
            EventBus.getDefault().post(new GetCheckoutUrlEvent(mCart, checkoutUrl));
        } else {
            List<ApiError> errors = r.errors;
            MessageUtils.showErrorMessage(getActivity(), mFullCartRefreshLayout, errors);
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // field initialization
        mCartItemListAdapter = new CartItemListAdapter(activity);
        mCartItemListAdapter.setCartItemActionListener(this);

        mCartSavedItemListAdapter = new CartItemListAdapter(activity, true);
        mCartSavedItemListAdapter.setCartItemActionListener(mCartSavedItemActionListener);

        // A swipe on the main list asks for removal at the swiped row's adapter position; the
        // direction is not used.
        itemTouchHelperCallback = new ItemSwipeHelper(getContext()) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                onCartItemRemoved(viewHolder.getAdapterPosition());
            }
        };

        savedItemTouchHelperCallback = new ItemSwipeHelper(getContext()) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                mCartSavedItemActionListener.onCartItemRemoved(viewHolder.getAdapterPosition());
            }
        };
        if (getActivity() instanceof CartCallback) {
            mOnCartCallBack = (CartCallback) getActivity();
        }
    }

    /**
     * Hides the content and shows loading before any request. When the host intent carries the
     * checkout-message extra, no request is made and the host's empty-cart callback runs instead;
     * otherwise the cart is requested and its answer arrives as GetCartResponseEvent.
     */
    private void loadCart() {
        hideTopLevelViews();
        startLoadingIndicators();
        String checkoutMessage = getActivity().getIntent().getStringExtra("de.draveria.android.KEY_CHECKOUT_MESSAGE");
        Log.i(TAG, "message " + checkoutMessage);
        if (checkoutMessage != null) {
            startLoadingIndicators();
            if(mOnCartCallBack != null){
                mOnCartCallBack.onEmptyCart();
            }
        } else {
            RetrofitClient.getInterface(getContext()).cart(0).enqueue(new CartInfoListener());
        }
    }

    /**
     * Shows the bottom bar and cart container once updateFullCart has filled them.
     */
    private void showTopLevelViews() {
        mBottomBar.setVisibility(View.VISIBLE);
        mContainerCart.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the space of the bar and container while a load is running.
     */
    private void hideTopLevelViews() {
        mBottomBar.setVisibility(View.INVISIBLE);
        mContainerCart.setVisibility(View.INVISIBLE);
    }

    /**
     * The progress view is skipped during a swipe refresh; checkout stays disabled until
     * stopLoadingIndicators or updateFullCart enables it again.
     */
    public void startLoadingIndicators() {
        if (!mSwipeRefresh) {
            mProgressView.setVisibility(View.VISIBLE);
        }
        mCheckoutButton.setEnabled(false);
    }

    /**
     * Called at the start of every response handler, so each request ends with indicators off and
     * checkout enabled, whether it succeeds or fails.
     */
    public void stopLoadingIndicators() {
        mProgressView.setVisibility(View.GONE);
        mCheckoutButton.setEnabled(true);
        mFullCartRefreshLayout.setRefreshing(false);
        mSwipeRefresh = false;
    }

    @OnClick(R.id.button_checkout)
    @SuppressWarnings("unused")
    public void onCheckoutClick() {
        // Only the two named login states act; any other state leaves the click without effect.
        if (IdentityManager.get(getContext()).getLoginState().equals("fully_logged_in")) {
            startLoadingIndicators();
            requestCheckoutUrl();
        } else if (IdentityManager.get(getContext()).getLoginState().equals("partially_logged_in")) {
            Intent intent = new Intent(getContext(), IdentityActivity.class);
            intent.putExtra("ww_show_login_extra", true);
            startActivityForResult(intent, PARTIAL_TO_FULL_LOGIN_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == PARTIAL_TO_FULL_LOGIN_REQUEST_CODE) {
            startLoadingIndicators();
            requestCheckoutUrl();
            loadCart();
        } else if (requestCode == LOG_IN_RC) {
            if (resultCode == Activity.RESULT_OK) {
                startLoadingIndicators();
                loadCart();
            } else {
                getActivity().finish();
            }
        }
    }

    /**
     * A response is posted as CheckoutUrlResponseEvent only if the call was not canceled; its body
     * can be null, which onEvent handles. Failures skip the bus and go straight to
     * onErrorResponse.
     */
    private void requestCheckoutUrl() {
        RetrofitClient.getInterface(getContext())
                .checkoutUrl()
                .enqueue(new Callback<CheckOutUrlEntity>() {
                    @Override
                    public void onResponse(Call<CheckOutUrlEntity> call, Response<CheckOutUrlEntity> response) {
                        if (!call.isCanceled()) {
                            EventBus.getDefault().post(new CheckoutUrlResponseEvent(response.body()));
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckOutUrlEntity> call, Throwable t) {
                        onErrorResponse(t);
                    }
                });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife must bind before the refresh layout, lists and swipe helpers are set up
        // below, since all of them are bound fields.
        View view = inflater.inflate(R.layout.fragment_full_cart, container, false);
        ButterKnife.bind(this, view);

        mFullCartRefreshLayout.setColorSchemeResources(R.color.turquoise, R.color.white_turquoise, R.color.dark_turquoise, R.color.light_turquoise);
        mFullCartRefreshLayout.setOnRefreshListener(this);

        mCartItemRecyclerView.setAdapter(mCartItemListAdapter);
        mCartSavedItemRecyclerView.setAdapter(mCartSavedItemListAdapter);

        mCartItemRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayout.VERTICAL, false));
        mCartSavedItemRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayout.VERTICAL, false));

        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(mCartItemRecyclerView);
        new ItemTouchHelper(savedItemTouchHelperCallback).attachToRecyclerView(mCartSavedItemRecyclerView);

        // Content stays hidden until the first cart answer has been rendered.
        hideTopLevelViews();

        // A logged-out user is sent to login first; onStart skips loadCart in that state, so the
        // cart is loaded from onActivityResult instead.
        if (IdentityManager.get(getContext()).isLogout()) {
            Intent intent = new Intent(getContext(), IdentityActivity.class);
            intent.putExtra("ww_show_login_extra", true);
            startActivityForResult(intent, LOG_IN_RC);
        }

        return view;
    }

    @SuppressWarnings("unused")
    public void onErrorResponse(@NonNull Throwable t) {
        stopLoadingIndicators();
        MessageUtils.handleNetworkError(getActivity(), mFullCartRefreshLayout, t);
    }

    /**
     * Every cart-changing request ends here. A success stores the metadata in mCart before
     * rendering, because the rendering and click handlers read mCart. A null body is only logged.
     */
    public void onEvent(@NonNull GetCartResponseEvent r) {
        stopLoadingIndicators();
        CartEntity cart = r.getResponse();
        if (cart == null) {
            Log.e(TAG, "Mobile API response object is null.");
            return;
        }
        if (cart.success) {
            mCart = cart.metadata;
            handleCartSuccessResponse();
        } else {
            handleCartErrorResponse(cart);
        }
    }

    /**
     * Clears the cached transition bitmap before opening the product details overlay.
     */
    public void onEvent(@NonNull ProductClickEvent event) {
        String productId = event.getProductId();

        Intent intent = new Intent(getActivity(), ProductDetailsOverlay.class);
        intent.putExtra(Constants.INTENT_EXTRA_PRODUCT_ID, productId);

        mPdpTransitionCache.setBitmap(null);
        startActivity(intent);
    }

    /**
     * Decides which host callback to fire, then shows the saved-items section, fills the views and
     * sends cart tracking. An empty cart only notifies the host and returns before any view is
     * touched.
     */
    private void handleCartSuccessResponse() {
        if (mCart == null) {
            Log.e(TAG, "Cart object is null.");
            return;
        }
        /* if the cart has nothing to show, switch to the empty cart view */
        if (mCart.canShowEmptyCart()) {
            mOnCartCallBack.onEmptyCart();
            return;
        }

        // The timer manager gets the remaining seconds, item count and restore flag on each
        // successful load, before the host callbacks run.
        CartTimerManager.get(getActivity())
                .handleTimerUpdate(mCart.timer_seconds_left, mCart.total_items, mCart.canRestoreCart);

        if (mCart.canRestoreCart) {
            mOnCartCallBack.onReservationExpired();
        } else {
            if (mCart.wasRestored) {
                // A restored cart counts as changed if any item was removed or partly added. For
                // example, no removed items plus one item with partlyAdded set gives true.
                boolean anyItemChanged = !mCart.removedItems.isEmpty();
                if (!anyItemChanged) {
                    /* Go through the items. If we find any item that was partly added
                        notify the user */
                    for (CartItem item : mCart.items) {
                        if (item.partlyAdded) {
                            anyItemChanged = true;
                            break;
                        }
                    }
                }
                mOnCartCallBack.onRestored(anyItemChanged, mCart.items.isEmpty());

                if (mCart.items.isEmpty()) {
                    mLayoutCartShippingDetails.setVisibility(View.GONE);
                }

            } else {
                mOnCartCallBack.onUpdate();
            }
        }

        // With saved items present, an empty item list gives isVisible GONE. The summary, coupon,
        // address and standard checkout bar are then hidden, while the remove-products text and
        // saved-items checkout bar are shown. With items present it is the other way round.
        if (!mCart.savedItems.isEmpty()) {
            int isVisible = mCart.items.isEmpty() ? View.GONE : View.VISIBLE;
            // CartHasSavedItemsEvent is posted only while online and tells listeners whether the
            // current item list is empty.
            if (Utils.isOnline(getContext())) {
                EventBus.getDefault().post(new CartHasSavedItemsEvent(mCart.items.isEmpty()));
            }
            mSavedItemsWrapper.setVisibility(View.VISIBLE);
            mCartSummary.setVisibility(isVisible);
            mAddNewCoupon.setVisibility(isVisible);
            mChangeAddressText.setVisibility(isVisible);
            mBottomStandardLayout.setVisibility(isVisible);
            mRemoveProductsText.setVisibility(toggleVisibility(isVisible));
            mBottomSavedItemsLayout.setVisibility(toggleVisibility(isVisible));
        } else {
            mSavedItemsWrapper.setVisibility(View.GONE);
        }

        updateFullCart(mCart);
        ArrayList<CartItem> items = mCart.items;
        String coupon = mCart.coupon;
        // Ecommerce tracking runs only after rendering, and only when the item list is non-null;
        // it gets the current coupon.
        if (items != null) {
            DraveriaTracker.sendEcommerceEventCart(getActivity(), items, coupon);
        }
    }

    /**
     * Only the first error's code is examined. "CART_PRODUCT_NOT_EXISTS" stops the cart timer and
     * posts CartEmptyEvent; any other code shows all errors to the user.
     */
    private void handleCartErrorResponse(@NonNull CartEntity cart) {
        Log.e(TAG, "Mobile API answered with error response.");
        List<ApiError> errors = cart.errors;
        if (errors == null || errors.isEmpty()) {
            Log.e(TAG, "Mobile API error object is null.");
            return;
        }
        if (errors.get(0).errorCode.equals("CART_PRODUCT_NOT_EXISTS")) {
            CartTimerManager.get(getActivity()).stopTimer();
            EventBus.getDefault().post(new CartEmptyEvent());
        } else {
            MessageUtils.showErrorMessage(getActivity(), mFullCartRefreshLayout, errors);
            Log.e(TAG, "Error occurred " + errors.toString());
        }
    }

    @Override
    public void onRefresh() {
        // The flag must be set before loadCart so startLoadingIndicators leaves the progress view
        // hidden.
        mSwipeRefresh = true;
        loadCart();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        if (!IdentityManager.get(getContext()).isLogout()) {
            loadCart();
        }
    }

    @Override
    public void onStop() {
        // Once unregistered, the fragment no longer receives responses that arrive while it is
        // stopped; the next onStart reloads the cart.
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The bounds check drops positions that no longer exist in the adapter. The backend removal
     * and the removal tracking events are sent only for a non-null item.
     */
    private void removeItem(int position) {
        int itemCount = mCartItemListAdapter.getItemCount();
        if (position < itemCount) {
            CartItem item = mCartItemListAdapter.getItem(position);
            startLoadingIndicators();
            if (item != null) {
                /* send the message to backend about the product deletion */
                RetrofitClient.getInterface(getContext())
                        .removeProduct(item.sku)
                        .enqueue(new CartInfoListener());
            }
            if (item != null) {
                DraveriaTracker.sendEventRemoveFromCart(getActivity(), item);
                DraveriaTracker.sendProductRemovalECommerceEvent(getContext(), item);
                BrazeCustomEventsLogger.logProductRemovedFromCartEvent(getContext(), item, item.campaign);
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    private void updateFullCart(@NonNull Cart cart) {
        mGrandTotalText.setText(cart.grand_total_formatted);

        mCartItemListAdapter.clear();
        mCartSavedItemListAdapter.clear();

        List<CartItem> historyItems = null;
        List<CartItem> savedItems = null;
        // For a restorable cart the main list shows historyItems and the saved list stays empty.
        // Otherwise removedItems come first, followed by the current items: removed [A] and items
        // [B, C] give rows A, B, C.
        if (cart.canRestoreCart) {
            historyItems = cart.historyItems;
        } else {
            historyItems = cart.removedItems;
            historyItems.addAll(cart.items);

            savedItems = cart.savedItems;
        }
        if (historyItems != null && !historyItems.isEmpty()) {
            mCartItemListAdapter.setItems(historyItems);
        }
        if (savedItems != null && !savedItems.isEmpty()) {
            mCartSavedItemListAdapter.setItems(savedItems);
        }

        mSubtotal.setText(cart.cart_total_formatted);
        mTotal.setText(cart.grand_total_formatted);

        mSubtotalLayout.setVisibility(View.VISIBLE);
        mTotalLayout.setVisibility(View.VISIBLE);

        if (mCart.installments != null) {
            mInstallments.setText(cart.installments);
            mInstallments.setVisibility(View.VISIBLE);
        } else {
            mInstallments.setVisibility(View.GONE);
        }
        // The savings amount is put into the total_savings string template, and the savings line
        // is always shown.
        String savingsText = String.format(getString(R.string.total_savings), cart.cartTotalSavings);
        mTotalSavings.setText(savingsText);
        mTotalSavings.setVisibility(View.VISIBLE);

        if(!mCart.savedItems.isEmpty()){
            mSavedItemsHeading.setVisibility(View.VISIBLE);
        }

        // The discount row needs both a non-empty formatted text and a numeric value above zero; a
        // discount of 0.0 hides it even when text is present.
        String discountText = cart.cartRuleTotalDiscount_formatted;
        Float discount = cart.cartRuleTotalDiscount;
        if (!TextUtils.isEmpty(discountText) && discount != null && discount > 0) {
            ButterKnife.apply(mDiscountContainers, VISIBILITY, View.VISIBLE);
            mDiscountText.setText(discountText);
        } else {
            ButterKnife.apply(mDiscountContainers, VISIBILITY, View.GONE);
        }


        // Shipping details appear only for a non-restorable cart with items. The threshold note is
        // added only when Utils.isAmountPositive accepts the shipping cost.
        String shippingCost = cart.total_shipping_cost;
        if (!cart.canRestoreCart && !cart.items.isEmpty()) {
            mShippingTotalText.setText(cart.total_shipping_cost_formatted);

            mLayoutCartShippingDetails.setVisibility(View.VISIBLE);

            if (Utils.isAmountPositive(shippingCost)) {
                displayShippingNote(cart);
            }
        }

        // The coupon row shows when a discount or a coupon code exists. With a code but a null
        // discount, the value text is empty. The coupon button label switches between modify and
        // add.
        if (cart.couponDiscount != null || !TextUtils.isEmpty(cart.coupon)) {
            String couponDiscountText = cart.couponDiscount != null ? "- " + cart.couponDiscount : "";
            mCouponDiscount.setText(couponDiscountText);
            mCouponDiscountLayout.setVisibility(View.VISIBLE);
            mAddNewCoupon.setText(getResources().getString(R.string.modify_coupon));
        } else {
            mCouponDiscountLayout.setVisibility(View.GONE);
            mAddNewCoupon.setText(getResources().getString(R.string.add_coupon));
        }

        // Content becomes visible and checkout is enabled only after all values are set.
        showTopLevelViews();
        mCheckoutButton.setEnabled(true);
    }

    /**
     * The note appears only while cart_total is below the free-shipping threshold. For example,
     * with a threshold of 49.5 the text is "49.5", but for the locale name "cs" it is rounded with
     * "%.0f" to "50".
     */
    private void displayShippingNote(@NonNull Cart cart) {
        String shippingCostNote = String.valueOf(cart.shipping_note_order_amount);
        String template = getString(R.string.shipping_cost_note);
        if (cart.cart_total < cart.shipping_note_order_amount) {
            String cs = Utils.getCurrentLocaleName(getContext());
            if (cs.equals("cs")) {
                shippingCostNote = String.format("%.0f", cart.shipping_note_order_amount);
            }
            mShippingCostNote.setText(String.format(template, shippingCostNote));
            mShippingCostNote.setVisibility(View.VISIBLE);
        } else {
            mShippingCostNote.setVisibility(View.GONE);
        }
    }

    /**
     * Posts a copy of the customer's coupons, the cart total and the active coupon; before the
     * first successful load mCart is null and the click does nothing.
     */
    @OnClick(R.id.btn_add_coupon)
    @SuppressWarnings("unused")
    public void onAddCouponClick() {
        if (mCart != null) {
            ArrayList cupons = new ArrayList<>(mCart.customerCoupons);
            EventBus.getDefault().post(
                    new ShowCouponsEvent(
                            cupons,
                            mCart.cart_total,
                            mCart.coupon
                    )
            );
        }
    }

    /**
     * The cart answer after voucher removal comes back through CartInfoListener and redraws the
     * coupon row.
     */
    @OnClick(R.id.btn_remove_coupon)
    @SuppressWarnings("unused")
    public void onRemoveCoupon() {
        startLoadingIndicators();

        RetrofitClient.getInterface(getContext())
                .removeVoucher()
                .enqueue(new CartInfoListener());
    }

    /**
     * Any renewal response leads to a full reload; the event's payload is not read.
     */
    @SuppressWarnings("unused")
    public void onEvent(RenewCartResponseEvent responce) {
        loadCart();
    }

    @OnClick(R.id.btn_change_address)
    @SuppressWarnings("unused")
    public void onChangeAddressTextClick() {
        changeAddress();
    }

    /**
     * Calls the saved-item removal endpoint with a null SKU and, unlike single removal, shows no
     * confirmation dialog.
     */
    @OnClick(R.id.btn_remove_products)
    @SuppressWarnings("unused")
    public void onRemoveSavedItemsClick() {
        RetrofitClient
                .getInterface(getContext())
                .removeSavedItem(null)
                .enqueue(new CartInfoListener());
    }

    /**
     * The standard checkout bar leads to the same address and checkout step as the change-address
     * text.
     */
    @OnClick(R.id.standard_checkout)
    @SuppressWarnings("unused")
    public void onChangeAddressButtonClick() {
        changeAddress();
    }

    /**
     * A partial login goes through MessageUtils with PARTIAL_TO_FULL_LOGIN_REQUEST_CODE, so
     * success reaches the same onActivityResult branch as checkout and requests the checkout URL.
     */
    private void changeAddress(){
        if (IdentityManager.get(getContext()).getLoginState().equals("fully_logged_in")) {
            startLoadingIndicators();
            requestCheckoutStep1Url();
        } else if (IdentityManager.get(getContext()).getLoginState().equals("partially_logged_in")) {
            MessageUtils.partialLoginToFullLogin(getContext(), getActivity(), PARTIAL_TO_FULL_LOGIN_REQUEST_CODE);
        }
    }

    public void requestCheckoutStep1Url() {
        Uri uri = new Uri.Builder()
                .scheme("https")
                .authority(HostResolver.getHost(getContext()))
                .appendEncodedPath("checkout/payment/step1/")
                .appendQueryParameter("add_saved_items", "1")
                .appendQueryParameter("device", "androidapp")
                .appendQueryParameter("appVersion", Utils.getApplicationVersion(getContext()))
                .build();
        String checkOutUrlStep1 = uri.toString();
        EventBus.getDefault().post(new NavigationToCheckoutStep(checkOutUrlStep1));
    }

    @SuppressWarnings("unused")
    public void onEvent(ScrollToSavedItemsEvent event) {
        // Posting to the scroll view defers the scroll until queued layout work has run, so view
        // offsets are current.
        mScrollViewArea.post(() -> scrollToView(mScrollViewArea, mSavedItemsHeading));
    }

    /**
     * Turns every cart response into GetCartResponseEvent and every failure into
     * NetworkErrorEvent. For non-2xx responses Retrofit's body() is null, which onEvent logs and
     * ignores. Going through the bus means answers are handled only while the fragment is
     * registered.
     */
    private class CartInfoListener implements Callback<CartEntity> {

        @Override
        public void onResponse(Call<CartEntity> call, Response<CartEntity> response) {
            EventBus.getDefault().post(new GetCartResponseEvent(response.body()));
        }

        @Override
        public void onFailure(Call<CartEntity> call, Throwable t) {
            EventBus.getDefault().post(new NetworkErrorEvent(t));
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(@NonNull NetworkErrorEvent error) {
        onErrorResponse(error.getError());
    }

    /**
     * Scrolls vertically so the target view's top reaches the scroll view's top edge; the
     * horizontal offset is computed but not used.
     */
    private void scrollToView(@NonNull final NestedScrollView scrollViewParent, @NonNull final View view) {
        Point childOffset = new Point();
        getDeepChildOffset(scrollViewParent, view.getParent(), view, childOffset);
        scrollViewParent.smoothScrollTo(0, childOffset.y);
    }

    /**
     * Adds each view's left and top within its parent while walking up to mainParent. For a
     * heading with top 40 in a wrapper with top 300, inside a child of mainParent with top 0, y
     * becomes 340. The target must be a descendant of mainParent, since each parent up the chain
     * is cast to ViewGroup.
     */
    private void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent, @NonNull final View child, @NonNull final Point accumulatedOffset) {
        ViewGroup parentGroup = (ViewGroup) parent;
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();
        if (parentGroup.equals(mainParent)) {
            return;
        }
        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }

    /**
     * VISIBLE becomes GONE, and any other value, INVISIBLE included, becomes VISIBLE.
     */
    private int toggleVisibility(int currentVisibilityStatus) {
        return currentVisibilityStatus == View.VISIBLE ? View.GONE : View.VISIBLE;
    }

    /**
     * Used with ButterKnife.apply to set one visibility on every view in a bound list; the index
     * is ignored.
     */
    static final ButterKnife.Setter<View, Integer> VISIBILITY = (view, value, index) -> view.setVisibility(value);
}

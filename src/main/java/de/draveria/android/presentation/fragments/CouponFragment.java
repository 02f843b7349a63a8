/*
 * Shows a dialog where a coupon can be typed as a code or picked from a spinner of the customer's
 * coupons, then sends it to the server as the cart voucher. The coupon list comes from the
 * fragment arguments and is filtered against the cart total and the coupon already applied.
 * availableCoupons holds the kept coupons in spinner order, without the placeholder row. Both
 * input paths set couponType and call addCoupon, whose Retrofit callback posts the result on the
 * default EventBus. The onEvent handlers, registered only between onStart and onStop, hide the
 * progress bar and either dismiss the dialog or show an error chosen by couponType.
 */
package de.draveria.android.presentation.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import de.greenrobot.event.EventBus;
import de.draveria.android.FontUtils;
import de.draveria.android.R;
import de.draveria.android.data.entities.CartEntity;
import de.draveria.android.data.entities.CustomerCoupon;
import de.draveria.android.presentation.utils.MessageUtils;
import de.draveria.android.retrofit.RetrofitClient;
import de.draveria.android.transport.CouponCanceledEvent;
import de.draveria.android.transport.GetCartResponseEvent;
import de.draveria.android.transport.NetworkErrorEvent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponFragment extends DraveriaDialogFragment {
    public static final String TAG = "CouponFragment";
    private static final String ARG_COUPONS = "Coupons";
    private static final String ARG_CART_TOTAL = "Total";
    private static final String ARG_SELECTED_COUPON = "SelectedCoupon";
    /**
     * Values for couponType: a rejected coupon shows its error on the text input for TYPE_CODE and
     * on the selected spinner row for TYPE_LIST.
     */
    private static final String TYPE_CODE = "code";
    private static final String TYPE_LIST = "list";
    /**
     * The view fields are optional bindings, so each may be null when the inflated layout lacks
     * that id.
     */
    @Nullable
    @BindView(R.id.coupon_edittext)
    EditText couponEditText;
    @Nullable
    @BindView(R.id.layout_new_coupon)
    LinearLayout couponLinearLayout;
    @Nullable
    @BindView(R.id.progressbar_coupon)
    ProgressBar couponProgressbar;
    @Nullable
    @BindView(R.id.spinner_coupon_list)
    Spinner couponList;
    @Nullable
    @BindView(R.id.txt_coupon_list_title)
    TextView couponListTitle;
    @Nullable
    @BindView(R.id.layout_coupon_list)
    LinearLayout couponListLayout;
    @Nullable
    @BindView(R.id.coupon_textinputlayout)
    TextInputLayout couponTextInput;
    /**
     * Set to a fresh list once addCouponsToList gets a non-empty list, and null before that.
     */
    @Nullable
    private ArrayList<CustomerCoupon> availableCoupons = null;
    /**
     * Stays empty until the first coupon is sent; while it is empty, a rejected response falls to
     * the default branch in onEvent and dismisses the dialog.
     */
    @NonNull
    private String couponType = "";

    @NonNull
    public static CouponFragment newInstance() {
        return new CouponFragment();
    }

    @NonNull
    public static CouponFragment newInstance(ArrayList<CustomerCoupon> coupons, Float total, String selectedCoupon) {
        CouponFragment fragment = new CouponFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ARG_COUPONS, coupons);
        bundle.putFloat(ARG_CART_TOTAL, total);
        bundle.putString(ARG_SELECTED_COUPON, selectedCoupon);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.dialog_new_coupon, container);
        ButterKnife.bind(this, root);

        // These arguments are the ones the three-argument newInstance stores; the spinner list is
        // only built when coupons were supplied.
        ArrayList<CustomerCoupon> coupons = getArguments().getParcelableArrayList(ARG_COUPONS);
        float total = getArguments().getFloat(ARG_CART_TOTAL);
        String selectedCoupon = getArguments().getString(ARG_SELECTED_COUPON);
        if (coupons != null) {
            addCouponsToList(coupons, total, selectedCoupon);
        }

        setupDialog();

        Typeface font = FontUtils.loadFont(getContext(), R.font.font_regular);
        couponEditText.setTypeface(font);
        couponTextInput.setTypeface(font);

        return root;
    }

    @OnClick(R.id.btn_dialog_add_coupon)
    public void onAddCouponClick() {
        String coupon = couponEditText.getText().toString();
        // Only spaces are stripped, so "AB 12" is sent as "AB12" while other whitespace is kept.
        coupon = coupon.replace(" ", "");
        couponType = TYPE_CODE;
        addCoupon(coupon);
    }

    @OnItemSelected(R.id.spinner_coupon_list)
    public void onCouponSelected(int position) {
        // Spinner row n maps to availableCoupons index n-1, so row 2 sends the second kept coupon;
        // nothing is sent before the list is built or for row 0.
        if (availableCoupons == null || position == 0) return;

        // Position 0 is the "select voucher" placeholder
        CustomerCoupon coupon = availableCoupons.get(position - 1);
        couponType = TYPE_LIST;

        String couponCode = coupon.code;
        // A coupon with an empty code is skipped without a request or an error.
        if (!TextUtils.isEmpty(couponCode)) {
            addCoupon(couponCode);
        }
    }

    /**
     * The progress bar is hidden by the onEvent handlers, not here, because the result only
     * arrives as an event; callbacks for a canceled call post nothing.
     */
    public void addCoupon(@NonNull String coupon) {
        couponProgressbar.setVisibility(View.VISIBLE);

        Call<CartEntity> setVoucherCall = RetrofitClient.getInterface(getContext()).setVoucher(coupon);
        setVoucherCall.enqueue(new Callback<CartEntity>() {
            @Override
            public void onResponse(Call<CartEntity> call, Response<CartEntity> response) {
                if (call.isCanceled()) return;

                // A non-2xx response has a null body, which the cart handler drops after hiding
                // the progress bar.
                GetCartResponseEvent event = new GetCartResponseEvent(response.body());
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFailure(Call<CartEntity> call, Throwable t) {
                if (call.isCanceled()) return;

                NetworkErrorEvent event = new NetworkErrorEvent(t);
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Hides the progress bar and reports a non-null throwable against the coupon layout; a null
     * throwable only hides the bar.
     */
    public void onEvent(@Nullable Throwable t) {
        couponProgressbar.setVisibility(View.GONE);
        if (null != t) {
            MessageUtils.handleNetworkError(getActivity(), couponLinearLayout, t);
        }
    }

    /**
     * Keeps a coupon only if it is non-null, its subtotal does not exceed the total, and its code
     * is non-null and differs from selectedCoupon; with a total of 50, coupons with subtotals 30
     * and 80 keep only the first. The label is the formatted discount, or the frontend description
     * when that is null.
     */
    public void addCouponsToList(@Nullable ArrayList<CustomerCoupon> coupons, float total, String selectedCoupon) {
        if (coupons == null || coupons.isEmpty()) return;

        List<String> couponNames = new ArrayList<>();
        int couponsSize = coupons.size();
        CustomerCoupon coupon;
        String couponName;
        String couponCode;
        String selectVoucherPlaceholder = getString(R.string.select_voucher);
        availableCoupons = new ArrayList<>(couponsSize);

        for (int i = 0; i < couponsSize; i++) {
            coupon = coupons.get(i);
            if (null != coupon) {
                if (coupon.subtotal > total) continue;

                couponName = coupon.discount_amount_formatted;
                if (null == couponName) {
                    couponName = coupon.frontend_description;
                }

                couponCode = coupon.code;
                if (null != couponCode && !couponCode.equals(selectedCoupon)) {
                    availableCoupons.add(coupon);
                    couponNames.add(couponName);
                }
            }
        }

        // When coupons were given but none passed the filter, the list section shows a
        // not-available title and the spinner is hidden.
        if (couponsSize != 0 && couponNames.isEmpty()) {
            couponListTitle.setText(getString(R.string.coupon_not_available));
            couponListLayout.setVisibility(View.VISIBLE);
            couponList.setVisibility(View.GONE);
        }

        if (couponNames.isEmpty()) return;

        // The placeholder goes first, so each coupon label sits one row below its index in
        // availableCoupons.
        couponNames.add(0, selectVoucherPlaceholder);

        ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), R.layout.item_dropdown, couponNames);
        couponList.setAdapter(adapter);
        couponListLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Success dismisses the dialog, and a failure with errors is shown according to couponType. A
     * failure without errors leaves the dialog open, and a null body returns once the progress bar
     * is hidden.
     */
    public void onEvent(@NonNull GetCartResponseEvent event) {
        couponProgressbar.setVisibility(View.GONE);
        // This is the row the spinner currently shows, which receives the error for a coupon
        // picked from the list.
        TextView couponTextView = (TextView) couponList.getSelectedView();
        CartEntity response = event.getResponse();
        if (response == null) return;
        if (response.success) {
            this.dismiss();
        } else if (response.errors != null) {
            switch (couponType) {
                case TYPE_CODE:
                    MessageUtils.showInputError(couponTextInput, getString(R.string.coupon_not_valid));
                    break;
                case TYPE_LIST:
                    couponTextView.setError("");
                    break;
                default:
                    this.dismiss();
            }
        }
    }

    public void onEvent(CouponCanceledEvent event) {
        this.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are delivered only while the fragment is started, so a response that arrives
        // after onStop never reaches these handlers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog closes whenever the fragment pauses, so it does not outlive the screen going
        // to the background.
        this.dismiss();
    }
}

/*
 * A dialog that checks whether a product, identified by its sku, can be delivered to a city, and
 * then lets the user save that city or add the product to the cart anyway. The arguments built by
 * newInstance decide which layouts updateView shows. Typing at least two characters starts a city
 * autocomplete request, and its result comes back through EventBus as a CityListResponse that
 * refills the adapter. Picking a suggestion starts a delivery status request, whose
 * DeliveryStatusResponse switches between the success views and the error views. The currentCity
 * field links the lookup to the save and add-to-cart buttons, and events reach the onEvent
 * handlers only between onStart and onStop.
 */
package de.draveria.android.presentation.fragments;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;
import de.draveria.android.FontUtils;
import de.draveria.android.R;
import de.draveria.android.data.entities.CityEntity;
import de.draveria.android.data.entities.DeliveryStatusEntity;
import de.draveria.android.presentation.utils.MessageUtils;
import de.draveria.android.retrofit.RetrofitClient;
import de.draveria.android.transport.AddToCartEvent;
import de.draveria.android.transport.CityListResponse;
import de.draveria.android.transport.DeliverySettingsEvent;
import de.draveria.android.transport.DeliveryStatusResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckRestrictedDeliveryFragment extends DraveriaDialogFragment {

    private static final String ARG_CITY = "city";
    private static final String ARG_DELIVERY = "hasDelivery";
    private static final String ARG_TARGET = "target";
    public static final String ARG_SKU = "sku";
    public static final String TAG = "CheckRestrictedDeliveryFragment";
    public static final String TEXT_LINK_FLAG = "link";
    public static final String ADD_TO_CART_BUTTON_FLAG = "button";
    /**
     * Used both as the dropdown threshold and in the filter's length check, so "Be" sends a
     * request and "B" does not.
     */
    private static final int CITY_THRESHOLD = 2;
    /**
     * Lets ButterKnife.apply set one visibility value on every view in a bound list, as
     * showResponseMessage does.
     */
    static final ButterKnife.Setter<View, Integer> VISIBILITY = (view, value, index) -> view.setVisibility(value);

    @BindView(R.id.layout_check_city)
    @Nullable
    LinearLayout checkCityLayout;
    @BindView(R.id.layout_no_delivery)
    @Nullable
    LinearLayout noDeliveryLayout;
    @BindView(R.id.layout_restricted_delivery)
    @Nullable
    LinearLayout restrictedDeliveryLayout;
    @BindView(R.id.autocomplete_check_city)
    @Nullable
    AutoCompleteTextView checkCityAutocomplete;
    @BindView(R.id.btn_save_city)
    @Nullable
    TextView saveCityTextView;
    @BindView(R.id.txt_delivery_message)
    @Nullable
    TextView deliveryMessageTextView;
    @BindView(R.id.txt_no_delivery_message)
    @Nullable
    TextView noDeliveryMessageTextView;
    @BindView(R.id.txt_no_delivery_content)
    @Nullable
    TextView addToCartWithNoDeliveryTextView;
    @BindView(R.id.btn_add_to_card)
    @Nullable
    TextView addToCartTextView;
    @BindView(R.id.txt_check_city_intro)
    @Nullable
    TextView checkCityIntroTextView;
    /**
     * The delivery message and the add-to-cart button are shown or hidden together when a city
     * turns out to be deliverable.
     */
    @BindViews({R.id.txt_delivery_message, R.id.btn_add_to_card})
    @Nullable
    List<View> successLayoutList;
    /**
     * The no-delivery message and the save button are shown together when delivery is not possible
     * or the city is unknown.
     */
    @BindViews({R.id.txt_no_delivery_message, R.id.btn_save_city})
    @Nullable
    List<View> errorLayoutList;

    @Nullable
    private ArrayAdapter<String> adapter;
    @Nullable
    private String sku;
    @Nullable
    private String target;
    /**
     * The city most recently passed to getDeliveryStatus, or null until a suggestion is picked;
     * the response check, onEvent, onCSaveCity and onAddToCart all read it.
     */
    private String currentCity;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.dialog_check_restricted_delivery, container);
        // Binding has to come before updateView and setupDialog, which use the bound fields.
        ButterKnife.bind(this, view);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // target must be non-null, because the switch in updateView throws a NullPointerException
        // on a null String.
        target = getArguments().getString(ARG_TARGET);
        sku = getArguments().getString(ARG_SKU);
        updateView();
        setupDialog();
        return view;
    }

    @NonNull
    public static CheckRestrictedDeliveryFragment newInstance(final String city, final boolean hasDelivery, final String target, final String sku) {
        final CheckRestrictedDeliveryFragment fragment = new CheckRestrictedDeliveryFragment();
        final Bundle arguments = new Bundle();
        arguments.putString(ARG_CITY, city);
        arguments.putBoolean(ARG_DELIVERY, hasDelivery);
        arguments.putString(ARG_TARGET, target);
        arguments.putString(ARG_SKU, sku);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Example: with the button flag, a city "Köln" and hasDelivery false, the no-delivery text is
     * formatted with "Köln" and the add-to-cart button is shown. With the button flag and a null
     * city, only the city check layout appears. With a city and hasDelivery true, nothing is
     * changed. The link flag always shows the city check.
     */
    public void updateView() {
        setupAutoCompleteTextView();
        final boolean hasDelivery = getArguments().getBoolean(ARG_DELIVERY);
        final String city = getArguments().getString(ARG_CITY);
        final String addToCartMessage = getString(R.string.add_to_cart_with_no_delivery);
        switch (target) {
            case ADD_TO_CART_BUTTON_FLAG:
                if (hasCity(city) && !hasDelivery) {
                    addToCartWithNoDeliveryTextView.setText(String.format(addToCartMessage, city));
                    noDeliveryLayout.setVisibility(View.VISIBLE);
                    addToCartTextView.setVisibility(View.VISIBLE);
                }
                if(!hasCity(city)) {
                    checkCityLayout.setVisibility(View.VISIBLE);
                }
                break;
            case TEXT_LINK_FLAG:
                checkCityLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @SuppressLint("StringFormatInvalid")
    public void showResponseMessage(final boolean isDeliverable, final @Nullable String city) {
        final String successMessage = getString(R.string.delivery_possible_message);
        final String errorMessage = getString(R.string.delivery_not_possible_message);
        final String unknownCityMessage = getString(R.string.city_not_available_message);
        final String originalMessage = (city != null ) ?
            String.format(errorMessage, city) : unknownCityMessage;
        final int successVisibility = isDeliverable ? View.VISIBLE : View.GONE;
        final int errorVisibility = isDeliverable ? View.GONE : View.VISIBLE;
        if (isDeliverable) {
            deliveryMessageTextView.setText(String.format(successMessage, city));
        } else {
            noDeliveryMessageTextView.setText(originalMessage);
        }
        ButterKnife.apply(successLayoutList, VISIBILITY, successVisibility);
        ButterKnife.apply(errorLayoutList, VISIBILITY, errorVisibility);
        checkCityIntroTextView.setVisibility(View.GONE);
    }

    public void setupAutoCompleteTextView() {
        // Custom arrayadapter to set font on AutocompleteTextView
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1) {
            @Override
            @NonNull
            public View getDropDownView(final int position, @Nullable final View dropDownView, @NonNull final ViewGroup parent) {
                final TextView view = (TextView) super.getDropDownView(position, dropDownView, parent);
                // The font is loaded again for every row the adapter hands out.
                final Typeface fontFamily = FontUtils.loadFont(getContext(), R.font.font_regular);
                view.setTypeface(fontFamily);
                return view;
            }

            @Override
            @NonNull
            public View getView(final int position, @Nullable final View dropDownView, @NonNull final ViewGroup parent) {
                final TextView view = (TextView) super.getView(position, dropDownView, parent);
                final Typeface fontFamily = FontUtils.loadFont(getContext(), R.font.font_regular);
                view.setTypeface(fontFamily);
                return view;
            }

            @NonNull
            @Override
            public Filter getFilter() {
                // Android runs performFiltering on a worker thread. Here it only starts the
                // network request and returns null, and publishResults does nothing, so the
                // dropdown changes only when updateAutocompleteList refills the adapter.
                return new Filter() {
                    @Nullable
                    @Override
                    protected FilterResults performFiltering(@Nullable final CharSequence constraint) {
                        if (constraint != null && constraint.length() >= CITY_THRESHOLD) {
                            getCityList(constraint.toString());
                        }
                        return null;
                    }

                    @Override
                    protected void publishResults(final CharSequence constraint, final FilterResults results) {
                    }
                };
            }
        };

        checkCityAutocomplete.setAdapter(adapter);
        checkCityAutocomplete.setThreshold(CITY_THRESHOLD);
        // Choosing a suggestion starts the delivery lookup for that city and this dialog's sku.
        checkCityAutocomplete.setOnItemClickListener((parent, view, position, id) -> {
            String cityName = parent.getItemAtPosition(position).toString();
            getDeliveryStatus(cityName, this.sku);
        });
    }

    /**
     * The response body may be null. It is wrapped in a CityListResponse and posted, and
     * onEvent(CityListResponse) handles that case.
     */
    public void getCityList(@NonNull final String enteredCity) {
        RetrofitClient.getInterface(getContext())
                .autoCompleteShippingCity(enteredCity)
                .enqueue(new Callback<CityEntity>() {
                    @Override
                    public void onResponse(final Call<CityEntity> call, final Response<CityEntity> response) {
                        // Replies to canceled calls are dropped, so they neither post a list nor
                        // show an error.
                        if (!call.isCanceled()) {
                            EventBus.getDefault().post(new CityListResponse(response.body()));
                        }
                    }

                    @Override
                    public void onFailure(final Call<CityEntity> call, final Throwable t) {
                        if (!call.isCanceled()) {
                            MessageUtils.handleNetworkError(getActivity(), restrictedDeliveryLayout, t);
                        }
                    }
                });
    }

    public void getDeliveryStatus(@NonNull final String city, @NonNull final String sku) {
        RetrofitClient.getInterface(getContext())
                .canDeliverProductToCity(city, sku)
                .enqueue(new Callback<DeliveryStatusEntity>() {
                    @Override
                    public void onResponse(final Call<DeliveryStatusEntity> call, final Response<DeliveryStatusEntity> response) {
                        // Only the latest lookup is posted. For example, if "Bonn" is picked and
                        // then "Berlin" before Bonn's reply arrives, currentCity is "Berlin" and
                        // the Bonn reply is ignored.
                        if (city.equals(currentCity)) {
                            EventBus.getDefault().post(new DeliveryStatusResponse(response.body()));
                        }
                    }

                    @Override
                    public void onFailure(final Call<DeliveryStatusEntity> call, final Throwable t) {
                        MessageUtils.handleNetworkError(getActivity(), restrictedDeliveryLayout, t);
                    }
                });
        // This is set after enqueue, but the callbacks run later, so by the time one runs,
        // currentCity already holds this call's city unless a newer lookup has replaced it.
        currentCity = city;
    }

    public void onEvent(@NonNull final CityListResponse cityListResponse) {
        final CityEntity response = cityListResponse.getResponse();
        // A null body, a failed response or an empty city list all show the unknown-city message
        // in place of suggestions.
        if (response != null && response.success && response.metadata.cities.size() != 0) {
            updateAutocompleteList(response.metadata.cities);
        } else {
            showResponseMessage(false, null);
        }
    }

    public void onEvent(@NonNull final DeliveryStatusResponse deliveryStatus) {
        DeliveryStatusEntity response = deliveryStatus.getResponse();
        if (response != null && response.success) {
            // The city shown is currentCity, which the check in getDeliveryStatus makes equal to
            // the city this response was requested for.
            showResponseMessage(response.metadata.isDeliverable, currentCity);
        } else {
            showResponseMessage(false, null);
        }
    }

    public void updateAutocompleteList(@NonNull ArrayList<String> cities) {
        // The old suggestions are removed before the new list is added, so results from earlier
        // inputs never mix with the latest ones.
        adapter.clear();
        adapter.notifyDataSetInvalidated();
        // addAll exists on ArrayAdapter only from Honeycomb on, so older versions add the cities
        // one at a time.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            adapter.addAll(cities);
        } else {
            for (String city:cities) {
                adapter.add(city);
            }
        }
        adapter.notifyDataSetChanged();
        // Setting the adapter again makes the view refresh its dropdown with the new items.
        checkCityAutocomplete.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // While the fragment is stopped it is unregistered, so responses posted in that time reach
        // no onEvent handler here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btn_save_city)
    public void onCSaveCity() {
        if (currentCity != null) {
            updateDeliveryCity(currentCity);
            EventBus.getDefault().post(new DeliverySettingsEvent(currentCity, false));
        }
        dismiss();
    }

    /**
     * A successful reply is ignored; only a failure is reported, through the network error
     * message.
     */
    public void updateDeliveryCity(@NonNull final String city) {
        RetrofitClient.getInterface(getContext())
                .updateOrderCity(city)
                .enqueue(new Callback<DeliveryStatusEntity>() {
                    @Override
                    public void onResponse(final Call<DeliveryStatusEntity> call, final Response<DeliveryStatusEntity> response) {
                    }

                    @Override
                    public void onFailure(final Call<DeliveryStatusEntity> call, final Throwable t) {
                        MessageUtils.handleNetworkError(getActivity(), restrictedDeliveryLayout, t);
                    }
                });
    }

    @OnClick(R.id.btn_add_to_card)
    public void onAddToCart() {
        // The dialog is dismissed before the events are posted. currentCity is only set by
        // getDeliveryStatus; when no city was looked up in this dialog, the city from the
        // arguments, which the no-delivery message names, is posted.
        final String city = currentCity != null ? currentCity : getArguments().getString(ARG_CITY);
        dismiss();
        // Subscribers receive the add-to-cart event before the settings event, and here the
        // settings event carries true, whereas onCSaveCity posts false.
        EventBus.getDefault().post(new AddToCartEvent(city));
        EventBus.getDefault().post(new DeliverySettingsEvent(city, true));
    }

    @OnClick(R.id.btn_close_dialog)
    public void onCloseDialog() {
        dismiss();
    }

    /**
     * Only null counts as "no city", so an empty string is treated as a known city.
     */
    public boolean hasCity(@Nullable final String city) {
        return city != null;
    }

    /**
     * With SOURCE retention, this annotation is discarded at compile time and cannot be read at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Referrer {}
}

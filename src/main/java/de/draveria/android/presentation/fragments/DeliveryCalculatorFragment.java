/*
 * Lets the user enter a postal code for the SKU given to newInstance, checks its format locally,
 * then asks the delivery-period endpoint for that SKU and code. A response does not touch the
 * views directly. It is posted as a DeliveryCalculatorResponseEvent, which onEvent receives only
 * between onStart and onStop. onEvent hides the loading view and either shows the period or marks
 * the field with an error. Network failures are handled in the callback itself.
 */
package de.draveria.android.presentation.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;
import de.draveria.android.FontUtils;
import de.draveria.android.R;
import de.draveria.android.analytics.DraveriaTracker;
import de.draveria.android.data.entities.DeliveryTimeEntity;
import de.draveria.android.domain.deliverycalculator.CharacterPositionInserter;
import de.draveria.android.presentation.utils.FieldValidator;
import de.draveria.android.presentation.utils.MessageUtils;
import de.draveria.android.retrofit.RetrofitClient;
import de.draveria.android.transport.DeliveryCalculatorResponseEvent;
import de.draveria.android.transport.GetDeliveryTimeEvent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This dialog fragment will allow 'getting the delivery time from postalcode' for SKU
 */

public class DeliveryCalculatorFragment extends DraveriaDialogFragment {

    public static final String TAG = DeliveryCalculatorFragment.class.getSimpleName();
    @Nullable @BindView(R.id.calculator_layout) LinearLayout calculatorLayout;
    @Nullable @BindView(R.id.delivery_layout) LinearLayout deliveryLayout;
    @Nullable @BindView(R.id.txt_delivery_time) TextView deliveryTime;
    @Nullable @BindView(R.id.textinput_postal_code) TextInputLayout postalCodeTextInput;
    @Nullable @BindView(R.id.txt_postal_code) EditText postalCodeText;
    @Nullable @BindView(R.id.loading_layout) LinearLayout loadingLayout;
    private static final String ARG_SKU = "sku";
    /**
     * The length filter caps the field at this many characters, and validatePostalCode rejects any
     * other length.
     */
    private static final int ZIP_CODE_LENGTH = 9;
    private static final char ZIP_CODE_SEPARATOR = '-';
    /**
     * Handed to CharacterPositionInserter together with REPLACEMENT_POSITION; formatAsPostalCode
     * removes every occurrence of it before validation.
     */
    private static final char REPLACEMENT_CHARACTER = '—';
    private static final int REPLACEMENT_POSITION = 5;

    @NonNull
    public static DeliveryCalculatorFragment newInstance(String sku) {
        DeliveryCalculatorFragment deliveryCalculatorFragment = new DeliveryCalculatorFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SKU, sku);
        deliveryCalculatorFragment.setArguments(args);
        return deliveryCalculatorFragment;
    }

    @OnClick(R.id.btn_calculate)
    public void onCalculateClick() {
        // The tracker event is sent on every click, even when validation then fails.
        DraveriaTracker.sendEventDeliveryCalculatorDialog();
        String postalCode = postalCodeText.getText().toString();
        if (validatePostalCode(postalCode)) {
            sendAPIRequest(postalCode);
        }
    }

    @OnClick(R.id.btn_close_calculator)
    public void onCalculatorCloseClick() {
        dismiss();
    }

    /**
     * Returns true only for a non-null string of exactly ZIP_CODE_LENGTH characters whose
     * formatted form passes validatePostalCodeBR. A true result clears the field error and a false
     * one shows postal_code_error. Example: a four-character entry fails on length without
     * reaching the validator.
     */
    private boolean validatePostalCode(@Nullable String postalCode) {
        if (postalCode != null && postalCode.length() == ZIP_CODE_LENGTH) {
            final boolean validPostalCode = FieldValidator.validatePostalCodeBR(formatAsPostalCode(postalCode));
            if (!validPostalCode) {
                MessageUtils.showInputError(postalCodeTextInput, getString(R.string.postal_code_error));
                return false;
            }
            MessageUtils.clearInputError(postalCodeTextInput);
            return true;
        }
        MessageUtils.showInputError(postalCodeTextInput, getString(R.string.postal_code_error));
        return false;
    }

    /**
     * Strips every REPLACEMENT_CHARACTER and, when exactly eight characters remain, puts
     * ZIP_CODE_SEPARATOR after the fifth. Example: "12345—678" becomes "12345678", then
     * "12345-678"; strings of any other remaining length are returned just stripped.
     */
    @NonNull
    private static String formatAsPostalCode(@NonNull String cep) {
        String result = cep.replace(String.valueOf(REPLACEMENT_CHARACTER), "");
        if (result.length() == 8) {
            result = result.substring(0, 5) + ZIP_CODE_SEPARATOR
                    + result.substring(5, result.length());
        }
        return result;
    }

    private void sendAPIRequest(String postalCode) {
        // Hides any earlier result and shows progress before the request goes out.
        showLoadingIndicator();
        RetrofitClient.getInterface(getContext())
                .deliveryPeriod(getArguments().getString(ARG_SKU), postalCode).enqueue(new Callback<DeliveryTimeEntity>() {
            @Override
            public void onResponse(Call<DeliveryTimeEntity> call, Response<DeliveryTimeEntity> response) {
                // Any HTTP response becomes an event; for an unsuccessful status body() is null,
                // which onEvent treats as an invalid code.
                EventBus.getDefault().post(new DeliveryCalculatorResponseEvent(response.body()));
            }

            @Override
            public void onFailure(Call<DeliveryTimeEntity> call, Throwable t) {
                // Failures bypass the event bus, so the loading view is hidden here and the error
                // is shown against calculatorLayout.
                hideLoadingIndicator();
                MessageUtils.handleNetworkError(getActivity(), calculatorLayout, t);
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_delivery_calculator, container);
        ButterKnife.bind(this, view);
        InputFilter[] filters = new InputFilter[1];
        // setFilters replaces any filters from the layout with this single length limit.
        filters[0] = new InputFilter.LengthFilter(ZIP_CODE_LENGTH);
        postalCodeText.setFilters(filters);
        postalCodeText.addTextChangedListener(new CharacterPositionInserter(REPLACEMENT_CHARACTER, REPLACEMENT_POSITION));

        final Typeface font = FontUtils.loadFont(getContext(), R.font.font_regular);
        postalCodeTextInput.setTypeface(font);
        postalCodeText.setTypeface(font);

        setupDialog();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        postalCodeText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the soft keyboard for the focused postal code field each time the
        // dialog resumes.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * EventBus calls this by its onEvent name while the fragment is registered. A null entity or a
     * false success flag both end in postal_code_error; a successful entity has its metadata read,
     * so metadata must then be non-null.
     */
    public void onEvent(@NonNull DeliveryCalculatorResponseEvent responseEvent) {
        DeliveryTimeEntity deliveryTimeEntity = responseEvent.getResponse();
        hideLoadingIndicator();
        if (deliveryTimeEntity != null && deliveryTimeEntity.success) {
            updateDeliveryTime(deliveryTimeEntity.metadata.deliveryPeriod);
        } else {
            MessageUtils.showInputError(postalCodeTextInput, getString(R.string.postal_code_error));
        }
    }

    private void updateDeliveryTime(String deliveryPeriod) {
        // The period is also broadcast as GetDeliveryTimeEvent for other subscribers before this
        // dialog shows it.
        EventBus.getDefault().post(new GetDeliveryTimeEvent(deliveryPeriod));
        deliveryTime.setText(deliveryPeriod);
        deliveryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop bound when onEvent can fire; a response
        // arriving while the fragment is stopped does not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void showLoadingIndicator() {
        loadingLayout.setVisibility(View.VISIBLE);
        deliveryLayout.setVisibility(View.GONE);
    }

    public void hideLoadingIndicator() {
        loadingLayout.setVisibility(View.GONE);
    }

}

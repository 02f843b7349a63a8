/*
 * Shows the list of shops, marks the current one and, on selection, switches the shop through the
 * country handler. It finishes with RESULT_OK only when that switch succeeds; closing, pressing
 * back and picking the current shop finish with RESULT_CANCELED. Every exit runs through
 * finishWithResult with the same fade animation. A nested dialog stores a host override with
 * optional credentials in the default shared preferences, then switches to the custom shop. Adjust
 * and the tracker are told of the activity's lifecycle.
 */
package de.draveria.android.presentation.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.adjust.sdk.Adjust;

import de.draveria.android.FontUtils;
import de.draveria.android.HostResolver;
import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.analytics.DraveriaTracker;
import de.draveria.android.data.entities.Shop;
import de.draveria.android.di.Injectable;
import de.draveria.android.domain.deeplinking.CountryHandler;
import de.draveria.android.domain.persistence.SettingsPersistence;
import de.draveria.android.logger.Log;
import de.draveria.android.presentation.adapters.ShopAdapter;

import java.util.Locale;

import javax.inject.Inject;

public class ChangeShopActivity extends BaseActivity implements Injectable {

    public static final String EXTRA_FROM_INSIDE = "extra_from_inside";

    @NonNull
    @BindView(R.id.list)
    ListView mListView;

    @NonNull
    @BindView(R.id.configure_host)
    TextView configure;

    @NonNull
    @BindView(R.id.custom_host)
    TextView currentStage;

    private static final String TAG = ChangeShopActivity.class.getSimpleName();

    /**
     * Holds a reference to this activity; it is usable as a Context only after the activity is
     * attached.
     */
    private final Context mContext = ChangeShopActivity.this;

    @Inject
    protected CountryHandler mCountryHandler;

    private void addTestingUI() {
        configure.setVisibility(View.VISIBLE);
        configure.setOnClickListener((v) -> {
            ConfigureHostsFragment fragment = new ConfigureHostsFragment();
            fragment.show(getSupportFragmentManager(), ConfigureHostsFragment.TAG);
        });

        currentStage.setVisibility(View.VISIBLE);
        currentStage.setText(HostResolver.getHost(mContext));
    }

    private void changeLocaleAndFinish(@NonNull final String shop) {
        DraveriaTracker.sendEventChangeCountry(this, shop); // Track this click event.

        // The continuation runs after the change task ends, whatever the outcome. Only a completed
        // task that is neither faulted nor cancelled counts as success, so an error or cancel
        // yields RESULT_CANCELED.
        mCountryHandler.changeShop(shop, TAG)
                .continueWith(task1 -> {
                    // Verify if country change has succeeded.
                    if (task1.isCompleted() && !task1.isFaulted() && !task1.isCancelled()) {
                        finishWithResult(RESULT_OK);
                    } else {
                        finishWithResult(RESULT_CANCELED);
                    }
                    return null;
                });
    }

    @OnClick(R.id.imageview_close)
    public void onCloseClick() {
        finishWithResult(RESULT_CANCELED);
    }

    /**
     * Sets the result before finish so the caller receives it, then replaces the default exit
     * animation with a fade.
     */
    private void finishWithResult(int result) {
        setResult(result);

        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        finishWithResult(RESULT_CANCELED);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same fade on entry that finishWithResult uses on exit.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setTheme(R.style.AppTheme_NoActionBar);
        setContentView(R.layout.activity_change_shop);
        ButterKnife.bind(this);
        invertStatusBarColor(mListView);

        ShopAdapter shopAdapter = new ShopAdapter(mContext);
        mListView.setAdapter(shopAdapter);

        String locale = Utils.getCurrentLocaleName(mContext);
        Log.d(TAG, locale);

        // Checks each row whose locale equals the preferred value; when the app locale is English,
        // the saved shop choice is used instead. For example, with locale "en" and saved shop "at"
        // the "at" row is checked, and with locale "de" the "de" row is.
        for (int i = 0; i < shopAdapter.getCount(); i++) {
            String countries = shopAdapter.getItem(i).getLocale();

            String preferredCountry = Locale.ENGLISH.getLanguage().equals(locale) ? new SettingsPersistence(mContext).getSelectedShop() : locale;

            if (countries.equals(preferredCountry)) {
                mListView.setItemChecked(i, true);
            }
        }
    }

    @OnItemClick(R.id.list)
    public void onItemClick(@NonNull final AdapterView<?> parent, final View view,
                            final int position) {
        Shop shop = (Shop) parent.getItemAtPosition(position);
        String countries = shop.getLocale();

        // A shop with an empty locale is ignored and the screen stays open.
        if (TextUtils.isEmpty(countries)) {
            return;
        }

        // The "be" entry is replaced by "fr" when the device's default language is French
        // (compared case-insensitively) and by "nl" for any other language; for example, "de"
        // gives "nl".
        if (countries.equals("be")) {
            Locale locale = Locale.getDefault();
            if (locale.getLanguage().equalsIgnoreCase("fr")) {
                countries = "fr";
            } else {
                countries = "nl";
            }
        }

        final String locale = Utils.getCurrentLocaleName(mContext);

        // Choosing the shop already in use changes nothing and cancels; any other choice starts
        // the change, which finishes the activity later.
        if (!locale.equals(countries)) {
            changeLocaleAndFinish(countries);
        } else {
            finishWithResult(RESULT_CANCELED);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with Adjust.onResume below, so the Adjust SDK counts a session only while this
        // activity is in the foreground.
        Adjust.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Adjust.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Tracking starts in onStart and stops in onStop, covering the visible period.
        DraveriaTracker.startActivityTracking(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        DraveriaTracker.stopActivityTracking(this);
    }

    /**
     * Dialog with host, username and password fields. Its views are found in onStart, once the
     * dialog exists, and onResume then fills them from preferences, falling back to the currently
     * resolved host. OK saves the values and triggers the custom-shop change.
     */
    public static class ConfigureHostsFragment
            extends DialogFragment
            implements DialogInterface.OnClickListener {
        public static final String TAG = "ChangeShopActivity$ConfigureHostsFragment";

        @Nullable private EditText textHost = null;
        @Nullable private EditText textUsername = null;
        @Nullable private EditText textPassword = null;

        @Override
        public void onClick(@NonNull final DialogInterface dialog, final int which) {
            final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            final SharedPreferences.Editor editor = preferences.edit();

            // Nothing is saved or dismissed if the dialog views were never found.
            if (textHost == null) {
                return;
            }

            final String host = textHost.getText().toString();
            // An empty host clears the override and both credentials, all in one apply.
            if (TextUtils.isEmpty(host)) {
                editor.remove("key_host").remove("key_username").remove("key_password");
            } else {
                editor.putString("key_host", host);

                final String username = textUsername.getText().toString();
                final String password = textPassword.getText().toString();
                if (textUsername != null && textPassword != null) {
                    editor.putString("key_username", username).putString("key_password", password);
                }
            }
            editor.apply();
            dialog.dismiss();

            ((ChangeShopActivity) getActivity()).changeLocaleAndFinish(Shop.CUSTOM);
        }

        @Override
        @NonNull public Dialog onCreateDialog(final Bundle savedInstanceState) {
            final View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_stage_access, null);

            final Typeface typeface = FontUtils.loadFont(getContext(), R.font.font_title);
            // Cancel has no listener and only dismisses; OK calls onClick.
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setTitle(FontUtils.applyTextTypeFace(typeface, "Configure Host"))
                    .setView(view)
                    .setNegativeButton(FontUtils.applyTextTypeFace(typeface, getString(android.R.string.cancel)), null)
                    .setPositiveButton(FontUtils.applyTextTypeFace(typeface, getString(android.R.string.ok)), this);

            return builder.create();
        }

        @Override
        public void onResume() {
            super.onResume();

            final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            final String host = preferences.getString("key_host", null);
            final String user = preferences.getString("key_username", null);
            final String password = preferences.getString("key_password", null);

            // An unset or empty stored host shows the currently resolved host, so saving it
            // unchanged stores that host as an explicit override.
            if (TextUtils.isEmpty(host)) {
                textHost.setText(HostResolver.getHost(getActivity()));
            } else {
                textHost.setText(host);
            }

            if (textUsername != null && !TextUtils.isEmpty(user)) {
                textUsername.setText(user);
            }
            if (textPassword != null && !TextUtils.isEmpty(password)) {
                textPassword.setText(password);
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            final Typeface typeface = FontUtils.loadFont(getContext(), R.font.font_regular);
            // Looked up here because onStart runs after the dialog is created and before onResume,
            // which reads these fields.
            textHost = (EditText) getDialog().findViewById(R.id.hostname);
            textHost.setTypeface(typeface);
            textUsername = (EditText) getDialog().findViewById(R.id.username);
            textUsername.setTypeface(typeface);
            textPassword = (EditText) getDialog().findViewById(R.id.password);
            textPassword.setTypeface(typeface);
        }
    }

}

/*
 * Decides from a deep link's host whether the link points at a different country shop, and if so
 * switches the app to that shop. Each public check reduces the URI to its last host label with
 * getTopLevelDomain, maps it with mapToLocale and tests it against SHOPS and the shop stored in
 * SettingsPersistence. ensureCountry and changeShop first end any server session through logout.
 * Only when that task succeeds does onLogoutSuccess clear local login state, store the new shop
 * and apply its language with setLocale. onCreate and onConfigurationChanged apply the stored
 * shop's language again.
 */
package de.draveria.android.domain.deeplinking;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.facebook.FacebookSdk;

import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.analytics.PushNotificationTracking;
import de.draveria.android.data.entities.BaseEntity;
import de.draveria.android.domain.authentication.IdentityManager;
import de.draveria.android.domain.persistence.RemoteConfigurationPersistence;
import de.draveria.android.domain.persistence.SettingsPersistence;
import de.draveria.android.retrofit.RetrofitClient;
import de.draveria.android.toggle.FeatureToggle;
import de.draveria.android.toolbox.ContextWrapper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CountryHandler {

    @NonNull
    private final SettingsPersistence mSettingsPersistence;
    @NonNull
    private final RemoteConfigurationPersistence mRemoteConfigurationPersistence;

    @NonNull
    private final Context mContext;

    /**
     * Locale codes that have a shop. A link whose mapped TLD is not in this set never changes the
     * country and counts as missing shop data; "cs" is reached from a "cz" host through
     * mapToLocale.
     */
    @NonNull
    private static Set<String> SHOPS = new HashSet<>(Arrays.asList("ch", "de", "es", "fr",
            "it",
            "nl", "pl", "ru", "br", "at",
            "kz", "cs", "sk", "eu"));

    /**
     * Only the Context comes from the injector; both persistence helpers are built here from it.
     */
    @Inject
    public CountryHandler(@NonNull Context context) {
        mSettingsPersistence = new SettingsPersistence(context);
        mRemoteConfigurationPersistence = new RemoteConfigurationPersistence(context);
        mContext = context;
    }

    private static boolean existsShop(@NonNull String locale) {
        return SHOPS.contains(locale);
    }

    /**
     * Map the top level domain given of a deep link to the corresponding country code. Most cases
     * should be a 1:1 mapping. Unless the app somehow alternations country codes a mapping is
     * obsolete. Only the TLD "cz" is special here.
     */
    @NonNull
    private static String mapToLocale(@NonNull final String tld) {
        if(tld.equals("cz")) {
            return "cs";
        }
        return tld;
    }

    @Nullable
    private static String getLocale(@NonNull final Uri uri) {
        final String tld = getTopLevelDomain(uri);
        return (tld != null) ? mapToLocale(tld) : null;
    }

    /**
     * Returns the last dot-separated label of the host, or null when the URI has no host or the
     * host yields no labels. Example: "shop.example.fr" gives "fr", while "." splits into an empty
     * array, so tldPos is -1 and null is returned.
     */
    @Nullable
    private static String getTopLevelDomain(@NonNull final Uri uri) {
        final String host = uri.getHost();
        if (host == null) {
            return null;
        }

        final String[] domainParts = host.split("\\.");
        final int tldPos = domainParts.length - 1;
        if (tldPos < 0) {
            return null;
        }

        // NOTE: Yes this might contain something other than the TLD but at this point it's
        // not possible to tell.
        return domainParts[tldPos];
    }

    /**
     * The Locale pairs the mapped code as language with the raw TLD as country. For a "cz" link
     * that is language "cs" and country "cz", so getDisplayCountry names that country in the app's
     * current language.
     */
    @NonNull
    public String getMessage(@NonNull final Uri uri) {
        final String msgTemplate = mContext.getString(R.string.AlertViewCountryChangeText);
        final Locale currentLocale = Utils.getCurrentLocale(mContext);
        final String locale = getLocale(uri);
        return String.format(msgTemplate, new Locale(locale, getTopLevelDomain(uri)).getDisplayCountry(currentLocale));
    }

    /**
     * Resolves at once with null when the link stays in the current shop or names no known shop.
     * Otherwise the task finishes after changeShop's logout and switch, or fails if the server
     * logout fails.
     */
    public Task<Void> ensureCountry(@NonNull final Uri uri, @NonNull String appId) {
        if (!linkChangesCountry(uri)) {
            return Task.forResult(null);
        }

        final String locale = getLocale(uri);
        if (locale == null) {
            return Task.forError(new Exception("New country is not valid."));
        }

        return changeShop(locale, appId);
    }

    /**
     * True when the host gives no TLD or the mapped code is not in SHOPS; for example
     * "example.com" yields "com".
     */
    public boolean isShopDataMissing(@NonNull final Uri uri) {
        final String locale = getLocale(uri);
        return locale == null || !existsShop(locale);
    }

    /**
     * Example: with "de" stored, a link to "shop.example.cz" maps to "cs", which is in SHOPS and
     * differs from "de", so this returns true. A link to "shop.example.de" returns false.
     */
    public boolean linkChangesCountry(@NonNull final Uri uri) {
        final String locale = getLocale(uri);
        return (locale != null) && existsShop(locale) && isDifferentShop(locale);
    }

    /**
     * Also true when no shop is selected yet, because equals(null) is false.
     */
    private boolean isDifferentShop(@NonNull final String locale) {
        return !locale.equals(mSettingsPersistence.getSelectedShop());
    }

    public boolean isCountrySet() {
        return mSettingsPersistence.getSelectedShop() != null;
    }

    /**
     * onSuccess skips the continuation when logout fails and passes its error on, so the stored
     * shop and the language then stay unchanged.
     */
    public Task<Void> changeShop(@NonNull final String locale, @NonNull final String uriHostName) {
        return logout().onSuccess(task -> {
            onLogoutSuccess(locale);
            return null;
        });
    }

    /**
     * Local logout runs first; the new shop is persisted and the stored consent flag dropped
     * before the language changes.
     */
    private void onLogoutSuccess(@NonNull final String locale) {
        Utils.logout(mContext);

        mSettingsPersistence.putSelectedShop(locale);
        mRemoteConfigurationPersistence.removeConsentEnabled();

        setLocale(locale);
    }

    /**
     * When IdentityManager already reports "logged_out", no request is made and the task resolves
     * at once with null.
     */
    private Task<BaseEntity> logout() {
        final TaskCompletionSource<BaseEntity> tcs = new TaskCompletionSource<>();

        if (!IdentityManager.get(mContext).getLoginState().equals("logged_out")) {
            RetrofitClient.getInterface(mContext).logout().enqueue(new Callback<BaseEntity>() {
                @Override
                public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                    // Any HTTP response completes the task successfully, including an error status
                    // whose body is null; only onFailure makes it fail.
                    tcs.setResult(response.body());
                }

                @Override
                public void onFailure(Call<BaseEntity> call, Throwable t) {
                    tcs.setError(new Exception(t));
                }
            });
        } else {
            tcs.setResult(null);
        }

        return tcs.getTask();
    }

    /**
     * A configuration change can reset the resources' locale, so the stored shop's language is
     * applied again and push tracking is told the country. Nothing happens while no shop is
     * selected.
     */
    public void onConfigurationChanged() {
        if (isCountrySet()) {
            setLocale(mSettingsPersistence.getSelectedShop());
            PushNotificationTracking.updateCountry(mContext);
        }
    }

    /**
     * Applies the stored shop's language at startup; without a selected shop the system language
     * stays.
     */
    public void onCreate() {
        if (isCountrySet()) {
            setLocale(mSettingsPersistence.getSelectedShop());
        }
    }

    /**
     * Set the locale to the given locale.
     * @param languageCode locale code.
     *
     * TODO This currently can't be used to select a country! It does only change the
     * language. To change the country the shop associated to the country needs to be selected.
     */
    public void setLocale(@Nullable final String languageCode) {
        if (languageCode == null) {
            return;
        }

        final Resources res = mContext.getResources();
        final Configuration conf = res.getConfiguration();
        if (conf == null) {
            return;
        }

        // Only the language is set, so "cs" becomes a Locale with language "cs" and no country.
        // API 24 and later take a LocaleList, older versions the locale field.
        final Locale newLocale = new Locale(languageCode);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conf.setLocales(new LocaleList(newLocale));
        } else {
            conf.locale = newLocale;
        }
        res.updateConfiguration(conf, null);
        // Read after updateConfiguration so the app id resolves against the new locale's
        // resources; FeatureToggle is then updated through a context wrapped in the same locale.
        FacebookSdk.setApplicationId(res.getString(R.string.app_id));
        FeatureToggle.updateWith(ContextWrapper.wrap(mContext, new Locale(languageCode)));
    }
}

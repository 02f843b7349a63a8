/*
 * Sends tracking events to the Adjust SDK, one public static method per user action: login state,
 * activity start, session duration, purchase, add to cart, user identification, app launch and
 * session loss. Each method builds a fresh AdjustEvent from a fixed event token and attaches
 * callback parameters, then calls Adjust.trackEvent. Most methods attach the same device block:
 * app version, display size, manufacturer, model and phone or tablet type. Shop country and user
 * id come from Utils, SettingsPersistence or the IdentityManagerImpl singleton, so those must be
 * ready before any call.
 */
package de.draveria.android.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.data.entity.dto.PurchaseDto;
import de.draveria.android.data.persistence.SettingsPersistence;
import de.draveria.android.data.preferences.DraveriaAppPreferences;
import de.draveria.android.domain.authentication.IdentityManagerImpl;
import de.draveria.domain.entities.product.Product;
import de.draveria.domain.user.User;
import de.draveria.shared.ContextExtensionsKt;

import java.util.HashMap;
import java.util.Map;

public class DraveriaTracker {

    private static void logEvent(String eventName, Map<String, String> properties) {
    }

    /**
     * Returns "androidapp_tablet" when ContextExtensionsKt.isTablet reports a tablet, otherwise
     * "androidapp_phone", and fills the "device" parameter in every event here.
     */
    private static String getDeviceType(Context context){
        return ContextExtensionsKt.isTablet(context) ? "androidapp_tablet" : "androidapp_phone";
    }

    private static String getShopCountry(Context context){
        return Utils.getShopCountry(context);
    }

    /**
     * Reads the shop country from SettingsPersistence rather than Utils.getShopCountry, unlike the
     * other methods.
     */
    public static void trackLoginState(Activity activity, User instance){
        boolean isLoggedin = instance.isLogin();
        String user_id = instance.getCustomerId();
        String shopCountry = new SettingsPersistence(activity).getShopCountry();
        DraveriaAppPreferences appSharedPreferences = new DraveriaAppPreferences(PreferenceManager.getDefaultSharedPreferences(activity));
        long tmstmp = System.currentTimeMillis();
        // The first launch time is written only when the read, given the current time as its
        // argument, returns that same value; any other returned value leaves the stored time as it
        // is.
        if(appSharedPreferences.getFirstLaunchTime(tmstmp) == tmstmp) appSharedPreferences.setFirstLaunchTime(tmstmp);

        // Picks one of two event tokens depending on isLogin, so logged-in and logged-out users
        // are reported as separate events with the same parameters.
        AdjustEvent event = null;
        if(isLoggedin) event = new AdjustEvent("cn3ic3");
        else event = new AdjustEvent("o1ejji");

        event.addCallbackParameter("shop_country", shopCountry);
        event.addCallbackParameter("user_id", user_id);
        event.addCallbackParameter("app_version", "1.12.25");
        event.addCallbackParameter("display_size", Utils.getDisplaySize(activity));
        event.addCallbackParameter("device_manufacturer", android.os.Build.MANUFACTURER);
        event.addCallbackParameter("device_model", android.os.Build.MODEL);
        event.addCallbackParameter("device", getDeviceType(activity));
        Adjust.trackEvent(event);
    }

    public static void trackActivityStart(Activity activity){
        AdjustEvent event = new AdjustEvent("tuaa3r");
        event.addCallbackParameter("shop_country", getShopCountry(activity));
        // The user id comes from the current IdentityManagerImpl user, so a null user here throws
        // before the event is sent.
        event.addCallbackParameter("user_id", IdentityManagerImpl.getInstance(activity).getUser().getCustomerId());
        event.addCallbackParameter("app_version", "1.12.25");
        event.addCallbackParameter("display_size", Utils.getDisplaySize(activity));
        event.addCallbackParameter("device_manufacturer", android.os.Build.MANUFACTURER);
        event.addCallbackParameter("device_model", android.os.Build.MODEL);
        event.addCallbackParameter("device", getDeviceType(activity));
        Adjust.trackEvent(event);
    }

    /**
     * Sends no shop country or user id; the duration is passed through as the caller's string
     * without parsing.
     */
    public static void trackDuration(Activity activity, String millis){
        AdjustEvent event  = new AdjustEvent("79kks0");
        event.addCallbackParameter("duration", millis);
        event.addCallbackParameter("app_version", "1.12.25");
        event.addCallbackParameter("display_size", Utils.getDisplaySize(activity));
        event.addCallbackParameter("device_manufacturer", android.os.Build.MANUFACTURER);
        event.addCallbackParameter("device_model", android.os.Build.MODEL);
        event.addCallbackParameter("device", getDeviceType(activity));
        Adjust.trackEvent(event);
    }

    public static void trackPurchase(Activity activity, PurchaseDto dto){
        // A null purchase returns at once and no event is sent.
        if(dto == null) return;

        AdjustEvent event  = new AdjustEvent("or7fmo");
        event.addCallbackParameter("shop_country", getShopCountry(activity));
        // The currency_symbol string resource is used both as the currency_code parameter and as
        // the revenue currency.
        String currencyString = activity.getString(R.string.currency_symbol);
        event.addCallbackParameter("currency_code", currencyString);
        event.addCallbackParameter("app_version", "1.12.25");
        event.addCallbackParameter("display_size", Utils.getDisplaySize(activity));
        event.addCallbackParameter("device_manufacturer", android.os.Build.MANUFACTURER);
        event.addCallbackParameter("device_model", android.os.Build.MODEL);
        event.addCallbackParameter("device", getDeviceType(activity));
        event.addCallbackParameter("user_id", dto.getUserId());
        event.addCallbackParameter("transaction_id", dto.getOrderId());
        // Float.parseFloat throws on a null or non-numeric total, for example "19,99", and then
        // trackEvent is never reached; "19.99" gives revenue 19.99.
        event.setRevenue(Float.parseFloat(dto.getTotal()), currencyString);
        Adjust.trackEvent(event);
    }

    public static void trackAddToCart(Activity activity, Product p, int quantity){

        // The line total is the unit price times quantity as a float, turned into text; a price of
        // 2.5 and quantity 4 give "10.0".
        String total = String.valueOf(Float.valueOf(p.getPrice().floatValue() * quantity));
        String currencyString = activity.getString(R.string.currency_symbol);

        Map<String, String> data = new HashMap<>();
        data.put("shop_country", getShopCountry(activity));
        data.put("user_id", IdentityManagerImpl.getInstance(activity).getUser().getCustomerId());
        data.put("app_version", "1.12.25");
        data.put("display_size", Utils.getDisplaySize(activity));
        data.put("device_manufacturer", android.os.Build.MANUFACTURER);
        data.put("device_model", android.os.Build.MODEL);
        data.put("device", getDeviceType(activity));
        data.put("sku", p.getSku());
        data.put("currency_code", currencyString);
        data.put("price", total);

        AdjustEvent event = new AdjustEvent("koueyn");
        // HashMap gives no fixed key order, so the callback parameters are added in an unspecified
        // order.
        for(String k : data.keySet()){
            event.addCallbackParameter(k, data.get(k));
        }

        Adjust.trackEvent(event);
    }

    public static void trackUserIdentified(Activity activity, String uid){
        AdjustEvent event = new AdjustEvent("nw5nsc");
        event.addCallbackParameter("shop_country", getShopCountry(activity));
        event.addCallbackParameter("user_id", uid);
        event.addCallbackParameter("app_version", "1.12.25");
        event.addCallbackParameter("display_size", Utils.getDisplaySize(activity));
        event.addCallbackParameter("device_manufacturer", android.os.Build.MANUFACTURER);
        event.addCallbackParameter("device_model", android.os.Build.MODEL);
        event.addCallbackParameter("device", getDeviceType(activity));
        Adjust.trackEvent(event);
    }

    /**
     * Takes a plain Context instead of an Activity and omits display_size, the only event here
     * without it.
     */
    public static void trackAppLaunch(Context context){
        AdjustEvent event = new AdjustEvent("ot6yaj");
        event.addCallbackParameter("shop_country", getShopCountry(context));
        event.addCallbackParameter("user_id", IdentityManagerImpl.getInstance(context).getUser().getCustomerId());
        event.addCallbackParameter("app_version", "1.12.25");
        event.addCallbackParameter("device_manufacturer", android.os.Build.MANUFACTURER);
        event.addCallbackParameter("device_model", android.os.Build.MODEL);
        event.addCallbackParameter("device", getDeviceType(context));
        Adjust.trackEvent(event);
    }

    public static void trackSessionLoss(Activity activity, String calledMethod){
        String shopCountry = getShopCountry(activity);
        String user_id = IdentityManagerImpl.getInstance(activity).getUser().getCustomerId();
        String email = IdentityManagerImpl.getInstance(activity).getUser().getEmail();

        Map<String, String> tracking = new HashMap<>();
        tracking.put("user_email", email);
        tracking.put("shop_country", shopCountry);
        tracking.put("user_id", user_id);
        tracking.put("app_version", "1.12.25");
        tracking.put("display_size", Utils.getDisplaySize(activity));
        tracking.put("device_manufacturer", android.os.Build.MANUFACTURER);
        tracking.put("device_model", android.os.Build.MODEL);
        tracking.put("device", getDeviceType(activity));
        // original_url is added only when calledMethod is neither null nor empty.
        if(!TextUtils.isEmpty(calledMethod)) tracking.put("original_url", calledMethod);

        logEvent("Session Loss", tracking);
    }


}

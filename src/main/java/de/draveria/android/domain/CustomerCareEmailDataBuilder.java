/*
 * Supplies the address, subject and body for a customer support email. buildEmailBody lays out a
 * block framed by dashed lines. It holds a headline string resource, then one line each for:
 * customer ID, a fixed app version, device maker and model, Android release, upper-cased country
 * code, and the default locale's display language. The customer ID comes from the current user
 * held by IdentityManagerImpl.
 */
package de.draveria.android.domain;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.domain.authentication.IdentityManagerImpl;

import java.util.Locale;

public class CustomerCareEmailDataBuilder {

    public static String getServiceEmail(Context context) {
        return context.getString(R.string.service_email);
    }

    public static String buildEmailBody(final Context context) {
        return "\n" +
                "-----" +
                "\n" +
                getHeadline(context) +
                "\n\n" +
                String.format("Customer ID: %s", getCustomerId3(context)) +
                "\n" +
                String.format("App Version: %s", "1.12.25") +
                "\n" +
                String.format("Device: %s %s", Build.MANUFACTURER, Build.MODEL) +
                "\n" +
                String.format("Android Version: %s", Build.VERSION.RELEASE) +
                "\n" +
                String.format("Country: %s", getCountryCode(context)) +
                "\n" +
                String.format("Device Language: %s", getDeviceLanguage()) +
                "\n" +
                "-----";
    }

    public static String getSubject(final Context context) {
        return "Android App | " + context.getString(R.string.customer_service_email);
    }

    private static String getCountryCode(final Context context) {
        // The no-argument toUpperCase uses the default locale's rules, so "de" becomes "DE".
        return Utils.getCountryCode(context).toUpperCase();
    }

    private static String getDeviceLanguage() {
        return Locale.getDefault().getDisplayLanguage();
    }

    private static String getHeadline(final Context context) {
        return context.getString(R.string.CustomerCareSupportEmailHeadline);
    }

    private static String getCustomerId3(final Context context) {
        String customerId = IdentityManagerImpl.getInstance(context).getUser().getCustomerId();
        // TextUtils.isEmpty covers both null and empty, so a missing ID shows as "Guest" and that
        // line always has a value.
        return TextUtils.isEmpty(customerId) ? "Guest" : customerId;
    }

}

/*
 * Holds one lazily built ApiClient, and the Retrofit service proxies made from it, in static
 * fields, so every caller shares the same clients, cookies and cache. The time-machine value, app
 * version and device type are read once, when the ApiClient is first built.
 */
package de.draveria.android.retrofit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.draveria.android.Utils;
import de.draveria.android.domain.DeviceManager;
import de.draveria.android.domain.TimeMachine;

import okhttp3.OkHttpClient;

public class RetrofitClient {

    @Nullable private static ApiInterface apiInterface;
    @Nullable private static ApiClient apiClient;
    private static YahooCurrencyInterface currencyInterface;

    private RetrofitClient() {
    }

    /**
     * Once built, the proxy is reused even when a different Context is passed.
     */
    @NonNull public static ApiInterface getInterface(@NonNull final Context context) {
        if (apiInterface == null) {
            apiInterface = getApiClient(context).WWRETROFIT.create(ApiInterface.class);
        }
        return apiInterface;
    }

    public static YahooCurrencyInterface getCurrencyInterface(@NonNull final Context context) {
        if (currencyInterface == null) {
            currencyInterface = getApiClient(context).YAHOORETROFIT.create(YahooCurrencyInterface.class);
        }
        return currencyInterface;
    }

    @NonNull
    private static ApiClient getApiClient(@NonNull final Context context) {
        if (apiClient == null) {
            TimeMachine timeMachine = TimeMachine.from(context);
            final String timeMachineValue = timeMachine.isRunning() ? timeMachine.getTimeMachineParameterValue() : "0";
            String appVersion = Utils.getApplicationVersion(context);
            String currentDeviceType = DeviceManager.getCurrentDeviceType(context);
            apiClient = new ApiClient(context, appVersion, currentDeviceType, timeMachineValue);
        }
        return apiClient;
    }

    public static OkHttpClient getStaticOkHttpClient(@NonNull final Context context) {
        return getApiClient(context).getStaticOkHttpClient();
    }
    /**
     * Clears the client and the main interface so the next call rebuilds them with current values.
     * currencyInterface is not cleared and keeps using the earlier client.
     */
    public static void reset() {
        apiInterface = null;
        apiClient = null;
    }


    public static OkHttpClient getOkHttpClient(Context context) {
        return getApiClient(context).getWwOkHttpClient();
    }
}

/*
 * Query parameter names and fixed values shared by the ApiClient interceptor and
 * AuthApiSecretBuilder. ALICE_API_TOKEN is appended to the timestamp before encoding into
 * apiSecurityToken, and APP_SECRET_VALUE keys the HMAC.
 */
package de.draveria.android.retrofit;

public interface Consts {
    interface PARAMS_KEYS {
        String APP_VERSION = "appVersion";
        String DEVICE = "device";
        String TIME_MACHINE = "timemachine";
        String APP_ID = "app_id";
        String API_SECRET = "apiSecurityToken";
        String API_TIME_STAMP = "apiTimestamp";
        String USER_TOKEN = "LoginForm[userToken]";
        String USER_EMAIL = "LoginForm[email]";
        String REQUEST_HASH = "request_hash";
    }

    interface PARAMS_VALUES {
        String ALICE_API_TOKEN = "YOUR_API_TOKEN";
        String APP_ID_VALUE = "YOUR_APP_ID";
        String APP_SECRET_VALUE = "YOUR_APP_SECRET";
    }
}

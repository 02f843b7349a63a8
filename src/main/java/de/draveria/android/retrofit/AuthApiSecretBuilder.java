/*
 * Computes a keyed MD5 HMAC signature over request parameter values. The GET part starts with the
 * timestamp, security token, app version, device, time-machine value and app id. Callers then
 * append further GET and POST values, and appHashCode signs all GET text followed by all POST text
 * with the app secret. Values are joined with no separator, so append order matters, and "ab"+"c"
 * signs the same as "a"+"bc".
 */
package de.draveria.android.retrofit;

import android.content.Context;
import android.support.annotation.NonNull;

import de.draveria.android.Utils;
import de.draveria.android.domain.DeviceManager;
import de.draveria.android.domain.TimeMachine;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

/**
 * Helper class for hash-generation which is used for the api-signature check.
 */
public class AuthApiSecretBuilder {

    private final static String HMAC_MD5 = "HmacMD5";
    private StringBuilder allGetParams = new StringBuilder(); // apiTimestamp, apiSecurityToken, appVersion, device, timemachine, app_id, then appended values
    private StringBuilder allPostParams = new StringBuilder();

    public AuthApiSecretBuilder(Context context) {
        TimeMachine timeMachine = TimeMachine.from(context);
        String apiTimestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String apiSecurityToken = Utils.encode(apiTimestamp + Consts.PARAMS_VALUES.ALICE_API_TOKEN);
        // Sends "0" when the time machine is off, as RetrofitClient does.
        final String timeMachineValue = timeMachine.isRunning() ? timeMachine.getTimeMachineParameterValue() : "0";
        String appVersion = Utils.getApplicationVersion(context);
        String currentDeviceType = DeviceManager.getCurrentDeviceType(context);

        init(apiTimestamp, apiSecurityToken, appVersion, currentDeviceType, timeMachineValue, Consts.PARAMS_VALUES.APP_ID_VALUE);
    }

    public AuthApiSecretBuilder(String apiTimestamp, String apiSecurityToken, String appVersion, String device, String timemachine, String appId) {
        init(apiTimestamp, apiSecurityToken, appVersion, device, timemachine, appId);
    }

    /**
     * Resets both buffers, so values appended before a later init call are discarded.
     */
    public void init(String apiTimestamp, String apiSecurityToken, String appVersion, String device, String timemachine, String appId) {
        this.allGetParams = new StringBuilder();
        this.allPostParams = new StringBuilder();

        this.allGetParams.append(apiTimestamp)
                .append(apiSecurityToken)
                .append(appVersion)
                .append(device)
                .append(timemachine)
                .append(appId);
    }

    public void appendGetParamValue(String value) {
        allGetParams.append(value);
    }

    public void appendPostParamValue(String value) {
        allPostParams.append(value);
    }

    /**
     * Returns null instead of throwing when the MAC cannot be computed.
     */
    public String appHashCode()
    {
        try {
            return encodeHMAC(allGetParams.toString() + allPostParams.toString(), Consts.PARAMS_VALUES.APP_SECRET_VALUE);
        } catch (Exception exception) {
            return null;
        }
    }

    @NonNull
    private String encodeHMAC(@NonNull final String message, @NonNull final String keyString) throws Exception {
        Mac sha256_HMAC = Mac.getInstance(HMAC_MD5);
        // Key bytes and message bytes use the platform default charset.
        SecretKeySpec secret_key = new SecretKeySpec(keyString.getBytes(), HMAC_MD5);
        sha256_HMAC.init(secret_key);

        byte[] digest = sha256_HMAC.doFinal(message.getBytes());

        // The 16-byte digest becomes 32 lowercase hex characters.
        return new String(Hex.encodeHex(digest));
    }

    public String getAllGetParams() {
        return allGetParams.toString();
    }

    public String getAllPostParams() {
        return allPostParams.toString();
    }

    public String getAllParams() {
        return allGetParams.toString() + allPostParams.toString();
    }
}

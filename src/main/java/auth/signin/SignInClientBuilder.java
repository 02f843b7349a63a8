/*
 * Builds the client for SignIn.API. buildClient casts the options object to SignInOptions, then
 * returns a new a_2 made from the context, the looper, true, the settings, a_2.c(settings) and
 * both connection listeners.
 */
package auth.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.a_2;

final class SignInClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object object, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        SignInOptions options = (SignInOptions) object;
        return new a_2(context, looper, true, settings, a_2.c(settings), connectionCallbacks, listener);
    }

}

/*
 * Api client builder behind SignIn.INTERNAL_API, which SignInConstants pairs with
 * INTERNAL_CLIENT_KEY. The Api framework passes buildClient the options that were added with that
 * Api.
 */
package auth.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.a_2;

final class InternalSignInClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object object, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        // The options object must be an InternalSignInOptions; any other type fails here with
        // ClassCastException.
        InternalSignInOptions options = (InternalSignInOptions) object;
        int f = a_2.f;
        throw null;
    }

}

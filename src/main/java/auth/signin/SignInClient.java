/*
 * Client contract for the sign-in Api: it takes sign-in callbacks, saves a default account through
 * an IAccountAccessor, and starts or completes authorization.
 */
package auth.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.IAccountAccessor;

public interface SignInClient extends Api.Client {
    void setCallbacks(com.google.android.gms.signin.internal.e_2 callbacks);

    void saveDefaultAccount(IAccountAccessor accountAccessor, boolean save);

    void startAuthorization();

    void completeAuthorization();
}

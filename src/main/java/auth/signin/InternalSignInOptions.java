/*
 * Options type for SignIn.INTERNAL_API; because it is HasOptions, an instance must be supplied
 * when that Api is added.
 */
package auth.signin;

import com.google.android.gms.common.api.Api;

public final class InternalSignInOptions implements Api.ApiOptions.HasOptions {
    @Override
    public final boolean equals(Object object) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}

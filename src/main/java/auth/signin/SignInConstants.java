/*
 * Declares the two sign-in Api definitions. SignIn.API pairs SignInClientBuilder with CLIENT_KEY,
 * and SignIn.INTERNAL_API pairs the internal builder with INTERNAL_CLIENT_KEY; the profile and
 * email scopes sit alongside them.
 */
package auth.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.signin.internal.a_2;

public final class SignInConstants {
    public static final Api.ClientKey<a_2> CLIENT_KEY = new Api.ClientKey<a_2>();
    @ShowFirstParty
    public static final Api.ClientKey<a_2> INTERNAL_CLIENT_KEY = new Api.ClientKey<a_2>();
    public static final Api.AbstractClientBuilder<a_2, SignInOptions> CLIENT_BUILDER = new SignInClientBuilder();
    static final Api.AbstractClientBuilder<a_2, InternalSignInOptions> INTERNAL_CLIENT_BUILDER = new InternalSignInClientBuilder();
    public static final Scope PROFILE_SCOPE = new Scope("profile");
    public static final Scope EMAIL_SCOPE = new Scope("email");
    /**
     * Static fields initialize in source order, so the builders and keys above must stay declared
     * before these Api fields, or null is passed in.
     */
    public static final Api<SignInOptions> API = new Api<SignInOptions>("SignIn.API", CLIENT_BUILDER, CLIENT_KEY);
    public static final Api<InternalSignInOptions> INTERNAL_API = new Api<InternalSignInOptions>("SignIn.INTERNAL_API", INTERNAL_CLIENT_BUILDER, INTERNAL_CLIENT_KEY);

}

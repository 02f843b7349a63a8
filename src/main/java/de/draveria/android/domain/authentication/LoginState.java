/*
 * String constants for the three login states, plus a source-only Flag annotation that lets lint
 * restrict annotated strings to exactly these values.
 */
package de.draveria.android.domain.authentication;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoginState {

    public static final String LOGIN = "fully_logged_in";
    public static final String PARTIAL = "partially_logged_in";
    public static final String LOGOUT = "logged_out";

    @StringDef({LOGIN, PARTIAL, LOGOUT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Flag {
    }

}

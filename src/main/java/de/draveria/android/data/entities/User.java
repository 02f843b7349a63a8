/*
 * Account and login state of the current user, with nullability annotations marking which fields
 * may be missing. The annotations only guide tooling and the public fields can be set freely.
 */
package de.draveria.android.data.entities;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class User {
    @Nullable
    public String userToken;
    @Nullable
    public String firstName;
    @Nullable
    public String lastName;
    @Nullable
    public String gender;
    @NonNull
    public String customerId;
    @Nullable
    public String email;
    public boolean isLogin;
    @Nullable
    public String loginHash;
    public boolean partialLogin;

    @Override
    public String toString() {
        // Prints one labelled line per field, token and login hash included; partialLogin is left
        // out.
        return String.format("Token :%s\nFName :%s\nLName :%s\nGender :%s\nCustomerId :%s\nEmail :%s\nLogin :%s\nLogin Hash :%s\n", userToken, firstName, lastName, gender, customerId, email, isLogin, loginHash);
    }
}

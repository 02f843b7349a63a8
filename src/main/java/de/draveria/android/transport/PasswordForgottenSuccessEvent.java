/*
 * Carries the full Retrofit response rather than only its body, so subscribers can read the status
 * and headers as well as the login entity.
 */
package de.draveria.android.transport;

import de.draveria.android.data.entities.LoginEntity;

import retrofit2.Response;

public class PasswordForgottenSuccessEvent {

    public Response<LoginEntity> response;

    public PasswordForgottenSuccessEvent(Response<LoginEntity> response) {
        this.response = response;
    }
}

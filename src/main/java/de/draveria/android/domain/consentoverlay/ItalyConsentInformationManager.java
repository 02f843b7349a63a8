/*
 * Sends the user's consent confirmation to the backend asynchronously and reports the outcome only
 * through the default EventBus, so callers must subscribe to ConsentConfirmedEvent and
 * ConsentSendErrorEvent instead of waiting for a return value.
 */
package de.draveria.android.domain.consentoverlay;

import android.content.Context;
import android.support.annotation.NonNull;

import de.greenrobot.event.EventBus;
import de.draveria.android.data.entities.BaseEntity;
import de.draveria.android.retrofit.RetrofitClient;
import de.draveria.android.transport.ConsentConfirmedEvent;
import de.draveria.android.transport.ConsentSendErrorEvent;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ItalyConsentInformationManager {

    @NonNull
    private final Context mContext;

    @Inject
    public ItalyConsentInformationManager(@NonNull Context context) {
        mContext = context;
    }

    public void sendConfirmation() {
        RetrofitClient.getInterface(mContext).newsletterConsentConfirmed(null)
                .enqueue(new Callback<BaseEntity>() {
                    @Override
                    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                        // Runs for every HTTP reply, including error statuses, where Retrofit
                        // gives a null body, so subscribers may receive an event wrapping null.
                        EventBus.getDefault().post(new ConsentConfirmedEvent(response.body()));
                    }

                    @Override
                    public void onFailure(Call<BaseEntity> call, Throwable t) {
                        // Reached on network or conversion failures, which carry no response.
                        EventBus.getDefault().post(new ConsentSendErrorEvent(t));
                    }
                });
    }

}

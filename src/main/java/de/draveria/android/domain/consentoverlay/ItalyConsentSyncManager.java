/*
 * Asks the backend whether the user still needs to give consent and reports the reply
 * asynchronously on the default EventBus: a UserConsentNeededEvent on any HTTP reply, or a
 * ConsentNeededErrorEvent on failure.
 */
package de.draveria.android.domain.consentoverlay;

import android.content.Context;
import android.support.annotation.NonNull;

import de.greenrobot.event.EventBus;
import de.draveria.android.data.entities.BaseEntity;
import de.draveria.android.retrofit.RetrofitClient;
import de.draveria.android.transport.ConsentNeededErrorEvent;
import de.draveria.android.transport.UserConsentNeededEvent;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ItalyConsentSyncManager {
    @NonNull
    private final Context mContext;

    @Inject
    public ItalyConsentSyncManager(@NonNull Context context) {
        mContext = context;
    }

    public void checkUserConsentNeeded() {
        RetrofitClient.getInterface(mContext).newsletterConsentNeeded()
                .enqueue(new Callback<BaseEntity>() {
                    @Override
                    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                        // A non-2xx reply arrives here with a null body, which
                        // ItalyConsentController.shouldShowOverlay then treats as no overlay
                        // needed.
                        EventBus.getDefault().post(new UserConsentNeededEvent(response.body()));
                    }

                    @Override
                    public void onFailure(Call<BaseEntity> call, Throwable t) {
                        // Callers that listen only for UserConsentNeededEvent will miss this case.
                        EventBus.getDefault().post(new ConsentNeededErrorEvent(t));
                    }
                });
    }

}

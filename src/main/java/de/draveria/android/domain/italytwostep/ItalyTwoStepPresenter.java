/*
 * Decides whether the extra Italian registration step applies and confirms newsletter consent.
 * Both checks need the current locale name "it" and a remote configuration flag. subscribe sends
 * the consent id to the server and reports back only through the default EventBus.
 */
package de.draveria.android.domain.italytwostep;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import de.greenrobot.event.EventBus;
import de.draveria.android.Utils;
import de.draveria.android.data.entities.BaseEntity;
import de.draveria.android.data.entities.User;
import de.draveria.android.domain.persistence.RemoteConfigurationPersistence;
import de.draveria.android.retrofit.RetrofitClient;
import de.draveria.android.transport.ConsentConfirmedEvent;
import de.draveria.android.transport.SubscriptionVolleyError;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the Italy two step registration.
 */
public class ItalyTwoStepPresenter {

    private RemoteConfigurationPersistence mRemoteConfigurationPersistence;

    private Context mContext;

    @Inject
    public ItalyTwoStepPresenter(Context context, RemoteConfigurationPersistence remoteConfigurationPersistence) {
        mRemoteConfigurationPersistence = remoteConfigurationPersistence;
        mContext = context;
    }

    /**
     * All four must hold: the Italian step applies, the Facebook-specific flag is on, name is
     * neither null nor empty, and user.isLogin is false.
     */
    public boolean shouldShowSocialNetworksAdditionalStepRegistration(@NonNull User user, String name) {
        return isItalyAdditionalStepRequired()
                && mRemoteConfigurationPersistence.isShowAdditionalRegistrationStepFacebook() && !TextUtils.isEmpty(name) && !user.isLogin;
    }

    public boolean isItalyAdditionalStepRequired() {

        return Utils.getCurrentLocaleName(mContext).equals("it") && mRemoteConfigurationPersistence.isShowAdditionalRegistrationStep();
    }

    /**
     * Returns at once. Listeners get a ConsentConfirmedEvent for any HTTP response, with a null
     * body on an error status, or a SubscriptionVolleyError when the call fails outright.
     */
    public void subscribe(String consentId) {
        RetrofitClient.getInterface(mContext).newsletterConsentConfirmed(consentId).enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                EventBus.getDefault().post(new ConsentConfirmedEvent(response.body()));
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                EventBus.getDefault().post(new SubscriptionVolleyError(t));
            }
        });
    }
}

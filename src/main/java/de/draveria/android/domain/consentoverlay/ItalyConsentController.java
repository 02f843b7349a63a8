/*
 * Combines login state, a local feature toggle, remote soft and hard consent flags and the overlay
 * timer to decide whether consent should be checked and which overlay activity to open.
 * shouldSyncConsent gates the server check, shouldShowOverlay reads its reply, getOverlayClass
 * picks the screen, and startTimeOut opens the no-show window afterwards.
 */
package de.draveria.android.domain.consentoverlay;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.draveria.android.data.entities.BaseEntity;
import de.draveria.android.domain.authentication.IdentityManager;
import de.draveria.android.domain.authentication.LoginState;
import de.draveria.android.domain.persistence.RemoteConfigurationPersistence;
import de.draveria.android.presentation.activities.ItalyConsentActivity;
import de.draveria.android.presentation.activities.ItalyHardConsentActivity;
import de.draveria.android.toggle.FeatureToggle;
import de.draveria.android.transport.UserConsentNeededEvent;

import javax.inject.Inject;

public class ItalyConsentController {

    @NonNull
    private final ConsentOverlayTimerManager mTimerManager;
    @NonNull
    private final RemoteConfigurationPersistence mRemoteConfigurationPersistence;
    @NonNull
    private final Context mContext;

    @Inject
    public ItalyConsentController(@NonNull ConsentOverlayTimerManager timerManager,
                                  @NonNull RemoteConfigurationPersistence remoteConfigurationPersistence,
                                  @NonNull Context context) {
            mTimerManager = timerManager;
            mRemoteConfigurationPersistence = remoteConfigurationPersistence;
            mContext = context;
    }

    public boolean shouldSyncConsent() {
        // The && chain short-circuits left to right, so the timer's stored values are read only
        // once all the other checks pass.
        return isUserLoggedIn() && isConsentEnabled() && isRemoteToggledOn() && mTimerManager.canShowOverlay();
    }

    public boolean canSendScreenView() {
        return mTimerManager.canShowOverlay();
    }

    private boolean isUserLoggedIn() {
        // Only LOGOUT counts as logged out; PARTIAL counts as logged in here.
        return !IdentityManager.getInstance(mContext).getLoginState().equals(LoginState.LOGOUT);
    }

    private boolean isConsentEnabled() {
        return FeatureToggle.with(mContext).isConsentEnabled();
    }

    public boolean isRemoteToggledOn() {
        // True exactly when getOverlayClass would return a class for the same stored flags.
        return mRemoteConfigurationPersistence.isSoftConsentEnabled()
                || mRemoteConfigurationPersistence.isHardConsentEnabled();
    }

    public static boolean shouldShowOverlay(@NonNull UserConsentNeededEvent userConsentNeededEvent) {
        final BaseEntity response = userConsentNeededEvent.getResponse();
        // A missing body, which Retrofit gives for non-2xx replies, means no overlay.
        return response != null && response.success;
    }

    @Nullable
    public Class<? extends Activity> getOverlayClass() {
        // Hard consent wins when both remote flags are on; null means neither is on, so callers
        // must check for it.
        if (mRemoteConfigurationPersistence.isHardConsentEnabled()){
            return ItalyHardConsentActivity.class;
        } else if(mRemoteConfigurationPersistence.isSoftConsentEnabled()){
            return ItalyConsentActivity.class;
        } else {
            return null;
        }
    }

    public void startTimeOut() {
        mTimerManager.startTimeout();
    }
}

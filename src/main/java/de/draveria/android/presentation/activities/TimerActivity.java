package de.draveria.android.presentation.activities;

import android.support.annotation.Nullable;
import android.view.View;

import de.draveria.android.domain.consentoverlay.ItalyConsentController;
import de.draveria.android.domain.consentoverlay.ItalyConsentSyncManager;
import de.draveria.android.domain.persistence.SettingsPersistence;

import javax.inject.Inject;

/**
 * Base of the screens that show products or the cart (campaign list, cart, overlay). It holds the
 * members TimerActivity_MembersInjector writes and the hooks each screen fills: its loading
 * indicators, its offline view and the parent for its snackbars. Written from its subclasses and
 * injectors; the tree lacks it.
 */
public abstract class TimerActivity extends BaseActivity {

    @Inject
    SettingsPersistence mSettingsPersistence;

    @Inject
    ItalyConsentController mConsentController;

    @Inject
    ItalyConsentSyncManager mSyncManager;

    protected abstract void startLoadingIndicators();

    protected abstract void stopLoadingIndicators();

    /**
     * The view shown while the device is offline, or null where the screen drives it itself.
     */
    @Nullable
    protected abstract View getOfflineView();

    @Nullable
    protected abstract View getSnackBarParent();

    @Override
    public void updateNetworkIndicator(boolean isOnline) {
        super.updateNetworkIndicator(isOnline);
        final View offlineView = getOfflineView();
        if (offlineView != null) {
            offlineView.setVisibility(isOnline ? View.GONE : View.VISIBLE);
        }
    }
}

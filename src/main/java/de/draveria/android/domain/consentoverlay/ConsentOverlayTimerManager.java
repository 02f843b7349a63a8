/*
 * Decides whether the consent overlay may appear, using a shown flag and a stored start time kept
 * in SettingsPersistence. startTimeout stamps the current wall-clock time, cancelTimeout resets it
 * to zero, and canShowOverlay checks that stamp against a 30-minute window.
 */
package de.draveria.android.domain.consentoverlay;

import android.support.annotation.NonNull;

import de.draveria.android.domain.persistence.SettingsPersistence;

import javax.inject.Inject;

public class ConsentOverlayTimerManager {

    public static final long NO_SHOW_PERIOD_LENGTH = 1_800_000; //30 min in milliseconds
    /**
     * Zero also means no timeout: now minus 0 is far larger than the window, so the no-show period
     * counts as over.
     */
    public static final long NO_SHOW_DEFAULT_TIME = 0L;

    @NonNull
    private final SettingsPersistence mSettingsPersistence;

    @Inject
    public ConsentOverlayTimerManager(@NonNull SettingsPersistence settingsPersistence) {
        mSettingsPersistence = settingsPersistence;
    }

    private static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public void startTimeout() {
        mSettingsPersistence.putConsentTimeOutStart(getCurrentTime());
    }

    public void cancelTimeout() {
        mSettingsPersistence.putConsentTimeOutStart(NO_SHOW_DEFAULT_TIME);
    }

    public boolean canShowOverlay() {
        return hasNotBeenShownBefore() || isNoShowPeriodOver();
    }

    private boolean hasNotBeenShownBefore() {
        return !mSettingsPersistence.getConsentShownFlag();
    }

    private boolean isNoShowPeriodOver() {
        return !isInTimeRange(getCurrentTime(),
                              mSettingsPersistence.getConsentTimeOutStart(NO_SHOW_DEFAULT_TIME),
                              NO_SHOW_PERIOD_LENGTH);
    }

    public static boolean isInTimeRange(long currentTime, long startTime, long timeOffset) {
        // Example: start 1,000,000 and now 2,000,000 give 1,000,000 < 1,800,000, so the time is
        // still in range; a clock set back makes the difference negative, which also counts as in
        // range.
        return ( currentTime - startTime ) < timeOffset;
    }
}

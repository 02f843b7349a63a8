/*
 * Companion provider functions turn a Context or the stored AppSettings into app-wide values.
 * These include SDK and platform wrappers, a time provider, a device-info provider and the device
 * type. Several functions only pass through one boolean or string read from AppSettings. None of
 * the functions keeps state between calls, so whether an instance is shared depends on how the
 * caller stores it.
 */
package app.di

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import braze.BrazeProvider
import braze.ContextBrazeProvider
import app.core.mvi.FlagPair
import app.preferences3.AppSettings
import app.ui.util.DeviceResources
import de.draveria.shared.data.config.DeviceType
import de.draveria.shared.domain.locale.language.AppLanguage
import time.TimeProviderImpl
import time.TimeProvider
import provider.SegmentProvider
import segment.SegmentProviderImpl

abstract class AppModule {

    companion object {

        fun provideBrazeProvider(context: Context): BrazeProvider = ContextBrazeProvider(context)

        fun provideAppUpdateManager(context: Context): D7.b_2 = D7.c_2.a(context)

        fun provideDefaultProvider(): FlagPair = FlagPair()

        /**
         * When no language code is stored, the getter returns null and the function falls back to
         * the ISO code of AppLanguage.DE.
         */
        fun provideDefaultLanguage(sharedAppsDataPersistence: AppSettings) =
            sharedAppsDataPersistence.getSelectedLanguageCode() ?: AppLanguage.DE.isoCode

        fun provideApiClient(context: Context): R6.e_2 {
            return R6.c_2.a(
                context,
                R6.f_2.a_2().c().b()
            )
        }

        /**
         * Each of these setting providers returns the AppSettings getter's value unchanged, with
         * no default of its own.
         */
        fun isOptedIn(sharedAppsDataPersistence: AppSettings) = sharedAppsDataPersistence.getFenlaVelPreference()

        /**
         * The device type comes from a boolean resource. True gives PHONE, while false, for
         * example on a configuration whose resource says false, gives TABLET.
         */
        fun provideDeviceType(context: Context) =
            if (context.resources.getBoolean(DeviceResources.isPhone)) DeviceType.PHONE else DeviceType.TABLET


        fun isOnboardingCompleted(sharedAppsDataPersistence: AppSettings) = sharedAppsDataPersistence.isMergedCart()

        fun hasSeenTutorial(sharedAppsDataPersistence: AppSettings) = sharedAppsDataPersistence.isOmnibusClubEnabled()

        fun isPushEnabled(sharedAppsDataPersistence: AppSettings) = sharedAppsDataPersistence.isOmnibusShopEnabled()

        fun provideNotificationManager(context: Context): NotificationManagerCompat =
            NotificationManagerCompat.from(context)

        /**
         * Returns the TimeProviderImpl through its TimeProvider interface.
         */
        fun provideTimeProvider(): TimeProvider = TimeProviderImpl()

        /**
         * The Segment provider is built from the Context that is passed in.
         */
        fun provideDeviceInfo(context: Context): SegmentProvider = SegmentProviderImpl(context)
    }
}

/*
 * Builds the app's start-up initializers. Each factory method passes its arguments straight into
 * one concrete AppInitializer, and appInitializersContainer wraps a set of initializers in one
 * AppInitializersContainer. The module holds no state, so callers supply every dependency. Adjust
 * and Firebase need none, logging needs a tree planter, and Braze needs four.
 */
package de.draveria.android.di.modules

import com.appboy.Appboy

import de.draveria.android.data.retrofit.ApiClient
import de.draveria.android.initializer.AdjustInitializer
import de.draveria.android.initializer.AnalyticsInitializer
import de.draveria.android.initializer.BrazeInitializer
import de.draveria.android.initializer.ClubAnonymousUUIDInitializer
import de.draveria.android.initializer.FirebaseInitializer
import de.draveria.android.initializer.LoggingInitializer
import de.draveria.android.logger.TimberTreePlanter
import de.draveria.domain.analytics.Analytics
import de.draveria.domain.braze.BrazeLogger
import de.draveria.domain.preferences.AppPreferences
import de.draveria.shared.domain.packageinfo.PackageResolver
import time.TimeProvider
import de.draveria.shared.initializer.AppInitializer
import de.draveria.shared.initializer.AppInitializersContainer
import de.draveria.util.UUIDGenerator

class ClubInitializerModule {

    fun adjustInitializer(): AppInitializer = AdjustInitializer()

    fun analyticsInitializer(
        analytics: Analytics,
        packageResolver: PackageResolver,
        applicationPreferences: AppPreferences
    ): AppInitializer = AnalyticsInitializer(analytics, packageResolver, applicationPreferences)

    fun clubAnonymousUuidInitializer(
        applicationPreferences: AppPreferences,
        timeProvider: TimeProvider,
        uuidGenerator: UUIDGenerator
    ): AppInitializer = ClubAnonymousUUIDInitializer(applicationPreferences, timeProvider, uuidGenerator)

    fun appInitializersContainer(initializers: Set<@JvmSuppressWildcards AppInitializer>): AppInitializersContainer =
        AppInitializersContainer(initializers)

    /**
     * Braze is the only initializer here that takes an API client and a ready Appboy instance
     * besides the preferences, so both must already exist before this is called.
     */
    fun brazeInitializer(
        apiClient: ApiClient,
        applicationPreferences: AppPreferences,
        brazeLogger: BrazeLogger,
        appboy: Appboy
    ): AppInitializer = BrazeInitializer(apiClient, applicationPreferences, brazeLogger, appboy)

    fun firebaseInitializer(): AppInitializer = FirebaseInitializer()

    fun loggingInitializer(timberTreePlanter: TimberTreePlanter): AppInitializer =
        LoggingInitializer(timberTreePlanter)
}

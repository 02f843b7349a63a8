/*
 * Builds application startup initializers and one registry that groups them. The session tracker,
 * Timber logger and Segment logger are each returned as a plain ApplicationInitializer, so callers
 * see them only through that type. provideInitializerRegistry then wraps a whole set of these
 * initializers in one CompositeApplicationInitializer.
 */
package app.di

import analytics.club.AnalyticsTracker
import analytics5.TimberTreePlanter
import app.init.ApplicationInitializer
import app.init.CompositeApplicationInitializer
import app.preferences3.AppSettings
import time.TimeProvider
import uuid.UuidGenerator
import logging.TimberLogger
import segment.SegmentLogger
import session.SessionTracker

class AnalyticsModule {

    /**
     * The tracker gets stored settings, a clock and a UUID source.
     */
    fun provideSessionTracker(
        sharedAppsDataPersistence: AppSettings,
        timeProvider: TimeProvider,
        uuidGenerator: UuidGenerator
    ): ApplicationInitializer {
        return SessionTracker(sharedAppsDataPersistence, timeProvider, uuidGenerator)
    }

    fun provideInitializerRegistry(
        initializers: @JvmSuppressWildcards Set<ApplicationInitializer>,
    ): CompositeApplicationInitializer {
        return CompositeApplicationInitializer(initializers)
    }

    fun provideTimberLogger(
        timberTreePlanter: TimberTreePlanter,
    ): ApplicationInitializer {
        return TimberLogger(timberTreePlanter)
    }

    fun provideSegmentLogger(
        segmentAnalytics: AnalyticsTracker,
    ): ApplicationInitializer {
        return SegmentLogger(segmentAnalytics)
    }

}

/*
 * Each test opens the dragonfly_data_store file under a fresh Job and writes through one set of
 * objects. It then cancels and joins that Job to end the run, and opens the same file again with
 * new objects to read the values back. The first test builds the Dragonfly API from the module's
 * provider functions, pointed at the local server's host, logs in, and compares the user's email
 * and access token across the restart. The second test writes the club flag and reads it back
 * through the flag reader.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import app.core.UuidGenerator
import app.settings2.ClubFlagWriter
import app.settings2.PersistedFlagReader
import appinfo.AppInfoInterceptor
import backend.BackendServer
import backend.appSettingsOf
import config.CountryConfigProvider
import de.draveria.android.dragonfly.infrastructure.di.DragonflyInfrastructureHiltModule
import de.draveria.android.dragonfly.infrastructure.user.UserRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import time.TimeProviderImpl

/** The Dragonfly session and settings live in its DataStore file, so they outlast the process. */
@RunWith(RobolectricTestRunner::class)
class DragonflyStoresAcrossRestartTest {
    /**
     * Started when the instance is built; JUnit builds a new instance for each test, so every test
     * gets its own server.
     */
    private val server = BackendServer.start()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `the signed-in user and the anonymous token are still there after a restart`() {
        val api = DragonflyInfrastructureHiltModule.run {
            val environment = CountryConfigProvider(appSettingsOf(context)).config
            // copy changes only the host inside urls and keeps the rest of the country
            // configuration.
            val configuration = environment.copy(urls = environment.urls.copy(host = server.host()))
            provideApi(provideRetrofit(provideRepositoryClient(AppInfoInterceptor(context)), configuration))
        }
        val (first, firstRun) = dataStore()
        val before = UserRepositoryImpl(api, UserSessionStoreImpl(first), UuidGenerator(), TimeProviderImpl())
        // Read before login, so the value compared after the restart is the token from before
        // signing in.
        val token = before.getAccessToken()
        // getOrThrow fails the test if login returns a failed result.
        runBlocking { before.login("anna.berg@example.com", "Sofa2024!") }.getOrThrow()
        // DataStore allows only one active instance per file in a process, so the first store's
        // scope must end before the file is opened again.
        runBlocking { firstRun.cancelAndJoin() }

        // The second store's Job is discarded, so this store stays open until the test ends.
        val after = UserRepositoryImpl(api, UserSessionStoreImpl(dataStore().first), UuidGenerator(), TimeProviderImpl())

        assertEquals("anna.berg@example.com", after.userFlow.value?.email)
        assertEquals(token, after.getAccessToken())
    }

    @Test
    fun `the tab flag the main navigator saves is the one it reads back after a restart`() {
        val (first, firstRun) = dataStore()
        ClubFlagWriter(AppPreferencesImpl(first)).setClub(true)
        runBlocking { firstRun.cancelAndJoin() }

        assertTrue(PersistedFlagReader(AppPreferencesImpl(dataStore().first)).readFlag())
    }

    /** The module's DataStore file, opened as one run of the app opens it (the run ends with its job). */
    private fun dataStore(): Pair<DataStore<Preferences>, Job> {
        // Parent of the store's scope: cancelling it ends that store's coroutines and releases the
        // file.
        val run = Job()
        return PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.IO + run),
            produceFile = { context.preferencesDataStoreFile("dragonfly_data_store") },
        ) to run
    }
}

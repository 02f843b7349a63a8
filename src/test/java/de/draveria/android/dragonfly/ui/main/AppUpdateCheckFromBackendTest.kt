package de.draveria.android.dragonfly.ui.main

import backend.BackendServer
import backend.dragonflyApi
import de.draveria.android.dragonfly.application.appupdate.GetAppUpdateConfigUseCase
import de.draveria.android.dragonfly.infrastructure.appupdate.AppUpdateRepositoryImpl
import de.draveria.android.dragonfly.infrastructure.network.AppUpdateMessageNotAvailable
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Dragonfly main screen's start-up update check (MainViewModel.loadConfiguration): the app's own
 * version is the stand-in's latest or newer, so there is no app-start message and the check fails
 * with AppUpdateMessageNotAvailable, the branch on which the screen registers for in-app updates.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateCheckFromBackendTest {
    private val server = BackendServer.start()

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun currentAppGetsNoUpdateMessage() = runBlocking {
        val getAppUpdateConfig = GetAppUpdateConfigUseCase(AppUpdateRepositoryImpl(dragonflyApi(server), isTablet = false))

        val result = getAppUpdateConfig.getAppUpdateConfig()

        assertSame(AppUpdateMessageNotAvailable, result.exceptionOrNull())
    }
}

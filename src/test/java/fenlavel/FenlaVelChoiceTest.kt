package fenlavel

import de.draveria.android.base.AndroidSchedulersProvider
import de.draveria.android.fenlaVel.FenlaVelViewModel
import de.draveria.domain.fenlaVel.GetFenlaVelSettingsUseCase
import de.draveria.domain.fenlaVel.SaveFenlaVelSettingsUseCase
import de.draveria.domain.fenlaVel.SaveFenlaVelState
import de.draveria.domain.repository.FenlaVelSettingsRepository
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.awaitMain

@RunWith(RobolectricTestRunner::class)
class FenlaVelChoiceTest {

    /** The stored choice (the app keeps it in its preferences). */
    private val stored = object : FenlaVelSettingsRepository {
        var allowed = true
        override fun setFenlaVelEnabled(isEnabled: Boolean) = Completable.fromAction { allowed = isEnabled }
        override fun isFenlaVelEnabled() = Single.fromCallable { allowed }
    }

    @Test
    fun savingTheChoiceStoresItAndShowsIt() {
        val schedulers = AndroidSchedulersProvider()
        val viewModel = FenlaVelViewModel(
            SaveFenlaVelSettingsUseCase(schedulers, stored),
            GetFenlaVelSettingsUseCase(schedulers, stored)
        )

        viewModel.dispatch(SaveFenlaVelState(false))
        awaitMain { viewModel.observeViewState().value?.allowed == false }

        assertEquals(false, stored.allowed)
        assertEquals(true, viewModel.observeViewState().value?.stateChanged)
    }
}

package shopcountries

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.R
import app.countries.CountrySelectionViewModel
import app.countries.SaveSelectedCountry
import app.countries.SelectCountryUseCase
import app.countries4.AppsCountryStore
import app.rx.SchedulerProvider
import app.tracking.consent.FenlaVelGateway
import app.tracking.data.TrackingConsentRepository
import app.tracking.usecase.SetupFenlaVelUseCase
import backend.appSettingsOf
import com.callaria.android.countries.ChooseBelgiumLanguageBottomSheet
import com.callaria.android.domain.countries.Country
import de.draveria.shared.domain.tracking.FenlaVelState
import io.reactivex.rxjava3.core.Single
import locale.AppLocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.awaitMain

@RunWith(RobolectricTestRunner::class)
class ShopCountrySelectionTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun `the Belgium sheet offers France and the Netherlands and reports the one chosen`() {
        val chosen = mutableListOf<Country>()
        val sheet = ChooseBelgiumLanguageBottomSheet(activity) { chosen += it }
        sheet.show()

        val rows = sheet.requireViewById<ViewGroup>(R.id.content)
        assertEquals(2, rows.childCount)
        val netherlandsTitle = rows.getChildAt(1).requireViewById<TextView>(R.id.image_text_subtitle)
        assertEquals(activity.getString(R.string.netherlandsTitle), netherlandsTitle.text.toString())

        // A tap on the row lands on its inner container, which fills it.
        (netherlandsTitle.parent as View).performClick()

        assertEquals(listOf(Country.NETHERLANDS), chosen)
        assertFalse(sheet.isShowing)
    }

    @Test
    fun `choosing a shop country stores it and reports it as selected`() {
        val settings = appSettingsOf(activity)
        val schedulers = SchedulerProvider()
        // The consent tool's answer: tracking stays as it is stored.
        val consentTool = object : FenlaVelGateway {
            override fun evaluateState(fenlaVelState: FenlaVelState) = Single.just(fenlaVelState == FenlaVelState.Enabled)
        }
        val viewModel = CountrySelectionViewModel(
            SelectCountryUseCase(schedulers, AppsCountryStore(settings), AppLocaleManager(activity, settings)),
            SetupFenlaVelUseCase(schedulers, TrackingConsentRepository(settings), consentTool)
        )

        viewModel.dispatch(SaveSelectedCountry(Country.ITALY, true))
        awaitMain { viewModel.observeViewState().value?.country == Country.ITALY }

        assertEquals("it", settings.selectedLanguageCode)
        assertEquals(true, settings.isLocalEnvironment)
        assertFalse(viewModel.observeViewState().value!!.loading)
    }
}

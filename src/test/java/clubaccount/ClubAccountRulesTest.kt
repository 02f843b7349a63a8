/*
 * Checks three rules behind the Club account screens without any UI: which terms-and-conditions
 * type a shop gets, and how the login reducer treats earlier validation errors. The terms cases
 * build a real WwUserRepository over AppSettings and SharedUserPersistence, which use preference
 * files named only for these checks. Its ApiClient throws if its lambda is ever invoked, so a
 * passing case got its answer from the settings written first. The reducer case feeds a validation
 * result and then a login into one LoginReducer and compares both states.
 */
package clubaccount

import android.content.Context
import app.preferences3.AppSettings
import app.preferences3.OldClubDataPersistence
import app.preferences3.SharedUserPersistence
import com.google.gson.Gson
import de.draveria.android.data.retrofit.ApiClient
import de.draveria.android.data.user.WwUserRepository
import de.draveria.android.domain.authentication.IdentityManagerImpl
import de.draveria.domain.login.Login
import de.draveria.domain.login.LoginReducer
import de.draveria.domain.login.LoginViewState
import de.draveria.domain.login.ShowValidationResults
import de.draveria.domain.registration.TermsAndConditionsType
import de.draveria.domain.validation.EmailInvalid
import de.draveria.domain.validation.EmailOk
import de.draveria.domain.validation.PasswordTooShort
import de.draveria.shared.data.retrofit.cookies.WebViewProviderImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Rules the Club login and registration rest on. */
@RunWith(RobolectricTestRunner::class)
class ClubAccountRulesTest {
    /**
     * The Robolectric application, whose getSharedPreferences backs all three preference files
     * below.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * The shop the country selection keeps, and the additional step its Club configuration gave, in settings of the
     * test's own (over preference files of its own, not the app's).
     */
    private fun termsTypeIn(shop: String, additionalStepItaly: Boolean = false): TermsAndConditionsType {
        // Each name maps to its own private file under a common prefix, so "shared" given twice
        // opens the same file for AppSettings and SharedUserPersistence.
        val preferences = { name: String -> context.getSharedPreferences("club-account-rules-$name", Context.MODE_PRIVATE) }
        val settings = AppSettings(OldClubDataPersistence(preferences("default"), preferences("user")), preferences("shared"))
            .apply { selectedLanguageCode = shop; isAdditionalStepRegistrationItaly = additionalStepItaly }
        val store = SharedUserPersistence(preferences("shared"), Gson())
        val users = WwUserRepository(ApiClient { error("no request expected") }, settings,
            store, IdentityManagerImpl(WebViewProviderImpl(), store, settings), { false })
        // blockingGet waits on the repository's single result, so the assertions compare a plain
        // value.
        return users.getTermsAndConditionsType().blockingGet()
    }

    @Test
    fun austriaTakesTheGermanTermsBeforeTheGeneralGdprOnes() {
        assertEquals(TermsAndConditionsType.GDPR_DE, termsTypeIn("at"))
    }

    @Test
    fun italyWithoutTheRemoteAdditionalStepGetsTheOtherTerms() {
        // additionalStepItaly stays at its default false here, so the Italian shop lands on OTHER
        // rather than on a step-specific type.
        assertEquals(TermsAndConditionsType.OTHER, termsTypeIn("it"))
    }

    @Test
    fun aNewLoginClearsTheEarlierValidationErrors() {
        val reducer = LoginReducer()
        val invalid = reducer.reduce(LoginViewState(), ShowValidationResults(EmailInvalid, PasswordTooShort))

        // The same reducer is reused, and the invalid state is the input, so the login has earlier
        // errors to clear.
        val next = reducer.reduce(invalid, Login("anna.berg@example.com", "Sofa2024!"))

        // Checked after the second reduce: the earlier state still holds EmailInvalid, so reduce
        // returned a new state instead of changing the old one.
        assertEquals(EmailInvalid, invalid.emailValidation)
        assertEquals(EmailOk, next.emailValidation)
    }
}

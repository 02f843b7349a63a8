/*
 * Finds the AppLanguage entry whose ISO code matches the stored code, ignoring case, and wraps it
 * in an Optional. The Optional holds null when nothing matches.
 */
package language

import app.core.mvi.TransformerFactory
import app.preferences3.AppSettings
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import de.draveria.shared.domain.base.usecase.Optional
import de.draveria.shared.domain.locale.language.AppLanguage
import io.reactivex.rxjava3.core.Single

/**
 * The language the user chose, read from the stored language code; empty while none is chosen.
 */
class GetSelectedLanguageUseCase(
    schedulersProvider: TransformerFactory,
    private val sharedAppsDataPersistence: AppSettings
) : NoParamSingleUseCase<Optional<AppLanguage>>(schedulersProvider) {

    /**
     * fromCallable defers the settings read until subscription, so each subscription reads the
     * code as it is then.
     */
    override fun createUseCaseSingle(): Single<Optional<AppLanguage>> = Single.fromCallable {
        val code = sharedAppsDataPersistence.selectedLanguageCode
        Optional(AppLanguage.entries.firstOrNull { it.isoCode.equals(code, ignoreCase = true) })
    }
}

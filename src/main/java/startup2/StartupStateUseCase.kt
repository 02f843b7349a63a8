/*
 * Builds the startup AppState from three use cases: selected language, login state and last
 * visited space. Single.zip subscribes to all three and emits only once each has produced a value.
 * If any source fails, the combined Single fails and the other sources are disposed.
 */
package startup2

import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import de.draveria.shared.domain.base.usecase.Optional
import de.draveria.shared.domain.locale.language.AppLanguage
import de.draveria.shared.domain.space.AppSpace
import io.reactivex.rxjava3.core.Single
import language.GetSelectedLanguageUseCase
import app.user.usecase.IsLoggedInUseCase
import app.core.mvi.TransformerFactory
import io.reactivex.rxjava3.functions.Function3
import app.space.usecase.GetAppSpaceUseCase
import app.state.AppState

class StartupStateUseCase(
    schedulersProvider: TransformerFactory,
    private val getUserLoginStateUseCase: IsLoggedInUseCase,
    private val getLastVisitedSpaceUseCase: GetAppSpaceUseCase,
    private val getSelectedLanguageUseCase: GetSelectedLanguageUseCase
) : NoParamSingleUseCase<AppState>(schedulersProvider) {

    override fun createUseCaseSingle(): Single<AppState> {
        return Single.zip(
            getSelectedLanguageUseCase.execute(),
            getUserLoginStateUseCase.execute(),
            getLastVisitedSpaceUseCase.execute(),
            StartupStateCombiner.instance
        )
    }

    /**
     * Stateless mapper from the three zipped values to AppState. Its argument order must match the
     * source order passed to zip.
     */
    private class StartupStateCombiner : Function3<
        Optional<AppLanguage>,
        Boolean,
        AppSpace,
        AppState> {

        override fun apply(
            appLanguage: Optional<AppLanguage>,
            isUserLoggedIn: Boolean,
            lastVisitedSpace: AppSpace
        ) = AppState(
            selectedLanguage = appLanguage,
            isUserLoggedIn = isUserLoggedIn,
            lastVisitedSpace = lastVisitedSpace
        )

        companion object {
            // One shared instance is enough because the combiner holds no state.
            val instance = StartupStateCombiner()
        }
    }
}

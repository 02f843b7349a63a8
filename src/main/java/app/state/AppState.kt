/*
 * Immutable snapshot of the selected language, which may be absent, plus login status and the last
 * visited space.
 */
package app.state

import de.draveria.shared.domain.base.usecase.Optional
import de.draveria.shared.domain.locale.language.AppLanguage
import de.draveria.shared.domain.space.AppSpace

data class AppState(
        val selectedLanguage: Optional<AppLanguage>,
        val isUserLoggedIn: Boolean,
        val lastVisitedSpace: AppSpace
)

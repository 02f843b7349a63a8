package app.ui2

import de.draveria.bea.uimodels.AppHeaderAppearance
import kotlinx.coroutines.flow.StateFlow

/**
 * Implementers are able to provide a stream of the
 * [AppHeaderAppearance].
 */
interface HeaderAppearanceProvider {
    val appHeaderAppearance: StateFlow<AppHeaderAppearance>
}

/*
 * Wraps a DebugAppEnvironment as a selectable entry whose flag is always
 * FlagResources.debugEnvironment, not a caller-given value.
 */
package countryselection

import de.draveria.shared.domain.locale.country.DebugAppEnvironment

class DebugEnvironmentItem(
    sourceDataObject: DebugAppEnvironment,
    override val name: String,
    override val isClickable: Boolean,
) : SelectionItem(
    name,
    isClickable,
    app.injection.FlagResources.debugEnvironment
) {
    val sourceDataObject: DebugAppEnvironment = sourceDataObject
}

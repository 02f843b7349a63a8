/*
 * Finds the first tab of a given type, or null if none.
 */
package app.config

import de.draveria.shared.domain.config.club.entity.TabType

fun List<Tab>.findTab(tabType: TabType): Tab? {
    return firstOrNull { it.type == tabType }
}

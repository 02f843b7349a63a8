package app.club.model

import app.menu.model.MenuRedirect
import de.draveria.shared.domain.config.shop.entity.menu.MenuEntryType

/**
 * One entry of the account menu: its title, what kind of entry it is, where it leads, an optional
 * badge text and, for app links, where to go after.
 */
data class ClubModel(
    val title: String,
    val type: MenuEntryType,
    val link: String?,
    val badge: String?,
    val redirect: MenuRedirect?
)

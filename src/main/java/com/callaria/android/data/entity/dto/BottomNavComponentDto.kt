/*
 * Converts one parsed bottom navigation entry into a domain component, or into null when it cannot
 * be shown. Its action comes from the tap events, and the type, title and tracking name must all
 * be present.
 */
package com.callaria.android.data.entity.dto

import de.draveria.shared.data.entity.dto.EventsDto
import de.draveria.shared.domain.config.shop.entity.menu.BottomNavComponentType
import com.callaria.android.data.entity.Mappable
import app.bottomnav.BottomNavAction
import app.bottomnav.BottomNavComponent

data class BottomNavComponentDto(
    val type: String?,
    val title: String?,
    val trackingName: String?,
    val events: EventsDto?
) : Mappable<BottomNavComponent?> {
    override fun map(): BottomNavComponent? {
        // Tap actions that fromValue maps to null are skipped, and the first one left is used; no
        // tap events means no action.
        val action = events?.onTap.orEmpty()
            .mapNotNull { BottomNavAction.fromValue(it.action) }
            .firstOrNull()

        return when {
            action == null -> null
            else -> {
                // Each ?: return null leaves the whole map call with null, not just this argument.
                BottomNavComponent(
                    BottomNavComponentType.find(type) ?: return null,
                    title ?: return null,
                    trackingName ?: return null,
                    action
                )
            }
        }
    }
}

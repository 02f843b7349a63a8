package de.draveria.android.data.entity.dto.product

import app.config.Link

/**
 *  @param rel (m) relation of the link
 *  @param href (m) target of the link
 */
data class LinkDto(
    val rel: String?,
    val href: String?
) {
    /**
     * Null if either rel or href is null. TabDto then skips that link.
     */
    fun map(): Link? {
        if (rel == null) {
            return null
        }
        if (href == null) {
            return null
        }

        return Link(
            rel,
            href
        )
    }
}

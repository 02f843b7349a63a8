/*
 * Sealed base of the content DTOs; each one maps itself to a ContentItem or to null.
 */
package de.draveria.shared.data.entity.sdui

import sduicontent.ContentItem

sealed class ContentItemDto {
    abstract fun map(): ContentItem?
}

/*
 * Base of the rich content sections; each subtype maps itself, possibly to null.
 */
package de.draveria.android.data.entity.dto.campaign

import de.draveria.domain.entities.campaign.richcontent.RichContentItem

sealed class RichContentItemDto {

    abstract fun map(): RichContentItem?
}

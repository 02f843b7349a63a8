/*
 * Wraps a single Vimeo video so it can appear as a rich content item.
 */
package de.draveria.domain.entities.campaign.richcontent

import de.draveria.domain.entities.campaign.VimeoVideo

data class RichContentVideo(val vimeoVideo : VimeoVideo) : RichContentItem()

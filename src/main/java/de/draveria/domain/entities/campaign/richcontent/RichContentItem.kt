/*
 * The sealed base limits rich content items to subclasses in this package and module, such as the
 * image and video items, so a when over them can be exhaustive.
 */
package de.draveria.domain.entities.campaign.richcontent

sealed class RichContentItem

/*
 * A CopItem for a header bar banner, whose display fields may all be null while dismissible is
 * always set.
 */
package de.draveria.domain.entities.campaign

data class HeaderBarBannerCopItem(
    override val id: String,
    val name: String?,
    val mobileText: String?,
    val backgroundColor: String?,
    val fontColor: String?,
    val link: String?,
    val dismissible: Boolean
) : CopItem(id)

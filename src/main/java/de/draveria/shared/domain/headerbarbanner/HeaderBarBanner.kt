package de.draveria.shared.domain.headerbarbanner

/**
 * The banner shown in a bar above a screen's content: its text, colours and link, and whether the
 * user may dismiss it.
 */
data class HeaderBarBanner(
    val id: String?,
    val name: String?,
    val mobileText: String?,
    val backgroundColor: String?,
    val fontColor: String?,
    val link: String?,
    val dismissible: Boolean
)

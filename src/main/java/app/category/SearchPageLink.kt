/*
 * Holds a titled link that can become a Category, with value equality and hashing over both title
 * and link.
 */
package app.category

import com.callaria.android.domain.category.Category

class SearchPageLink(
    val title: String,
    val link: String
){
    /**
     * Uses the link as both the id and the link and the title as the name, so two links with the
     * same URL turn into categories with the same id.
     */
    fun toCategory() = Category(
        id = link,
        name = title,
        link = link
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchPageLink) return false

        if (title != other.title) return false
        if (link != other.link) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + link.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchPageLink(title=$title, link=$link)"
    }

}

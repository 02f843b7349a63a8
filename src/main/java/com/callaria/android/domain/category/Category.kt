/*
 * Models one node of a category tree, with an optional parent link and a list of subcategories;
 * the helper methods build lists that put a synthetic all-items entry in front of the children.
 */
package com.callaria.android.domain.category

import java.io.Serializable

data class Category(
    val id: String,
    val name: String,
    val urlKey: String = "",
    var categorySearchCount: String = "",
    val color: String? = null,
    val link: String,
    var parent: Category? = null,
    val subcategories: ArrayList<Category> = ArrayList()
) : Serializable {

    companion object {
        private const val TOP_CATEGORY = "top_category"
        private const val ALL_ITEMS = "all_items"
    }

    // Returns this category or the direct subcategory whose subtree contains the id
    fun findCategory(categoryId: String): Category? {
        // The search is depth-first. Searching the root for a grandchild's id returns the child on
        // its path, and no match anywhere gives null.
        return if (categoryId != id) {
            this.subcategories.firstOrNull { it.findCategory(categoryId) != null }
        } else this
    }

    /**
     * Parent and subcategories are ignored, so nodes with the same own fields are equal wherever
     * they sit in the tree.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Category

        if (id != other.id) return false
        if (name != other.name) return false
        if (urlKey != other.urlKey) return false
        if (color != other.color) return false
        if (link != other.link) return false
        if (categorySearchCount != other.categorySearchCount) return false

        return true
    }

    /**
     * categorySearchCount is left out here but compared in equals, so equal categories still hash
     * alike; changing that var changes equality but not the hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + urlKey.hashCode()
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + link.hashCode()
        return result
    }

    /**
     * Only the parent's name is printed, so the output never walks up the tree.
     */
    override fun toString(): String {
        return "Category(id='$id', name='$name', urlKey='$urlKey', color=$color, " +
            "link='$link', parent=${parent?.name} subcategories=$subcategories)"
    }

    fun hasParent() = parent != null

    fun hasSubcategories() = subcategories.isNotEmpty()

    fun isAllItems() = name == ALL_ITEMS

    fun withAllItems(): List<Category> {
        val categories = ArrayList<Category>()
        // The synthetic entry reuses this id and link and keeps the search count; its name is
        // ALL_ITEMS, so isAllItems matches it.
        categories.add(Category(id, ALL_ITEMS, categorySearchCount = categorySearchCount, link = link))
        categories.addAll(subcategories)
        return categories
    }

    fun withSelfAndAllItems(): List<Category> {
        val categories = ArrayList<Category>()
        categories.add(this)
        // The top category gets no all-items entry. With two subcategories, a normal category
        // yields four entries and the top category three.
        if (id != TOP_CATEGORY) {
            categories.add(Category(id, ALL_ITEMS, link = link))
        }
        categories.addAll(subcategories)
        return categories
    }
}

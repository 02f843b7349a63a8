package de.draveria.domain.entities.campaign

interface GridContent {
    /**
     * Unchecked cast: a wrong T fails where the result is used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : GridContent> getContent() = this as T
}

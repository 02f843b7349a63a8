package de.draveria.domain.entities.campaign

interface GridContent {
    /**
     * The item itself; callers cast it to the kind they expect, so a wrong kind fails at their cast.
     */
    val content: GridContent get() = this
}

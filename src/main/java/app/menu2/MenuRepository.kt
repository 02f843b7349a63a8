package app.menu2

import de.draveria.domain.entities.MenuItem
import reactive.Single

interface MenuRepository {
    /**
     * Emits the whole menu list once, or fails with an error.
     */
    fun loadMenuItems(): Single<List<MenuItem>>
}

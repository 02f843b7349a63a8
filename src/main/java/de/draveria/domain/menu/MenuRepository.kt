/*
 * Abstracts where menu items come from, delivering them as one Single list.
 */
package de.draveria.domain.menu

import de.draveria.domain.entities.MenuItem
import io.reactivex.Single

interface MenuRepository {
    fun getMenu(): Single<List<MenuItem>>
}

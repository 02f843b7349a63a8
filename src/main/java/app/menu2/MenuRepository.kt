/*
 * Source of menu items, delivered once as an RxJava Single list.
 */
package app.menu2

import de.draveria.domain.entities.MenuItem
import io.reactivex.rxjava3.core.Single

interface MenuRepository {
    fun loadMenuItems(): Single<List<MenuItem>>
}

/*
 * Callback contract for reacting when a domain menu item is clicked.
 */
package app.base.ui

import de.draveria.domain.entities.MenuItem

interface MenuItemClickListener {
    fun onMenuItemClick(menuItem: MenuItem)
}

package app.main.action

import de.draveria.domain.entities.MenuItem
import de.draveria.shared.domain.user.User

/**
 * Set menu items and the user.
 */
data class UpdateMenu(
    val menu: List<MenuItem>,
    val userId: String = "",
    val firstName: String = "",
    val email: String = "",
    val blockAppOverlay: User.BlockingOverlayType = User.BlockingOverlayType.NONE
) : HomeAction()

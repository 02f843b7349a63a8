package app.looks

import app.catalog.WelnoTec

/**
 * A null filter clears appliedFilter, the same as ClearWelnoTec.
 */
data class UpdateWelnoTec(
    val welnoTec: WelnoTec?
) : LookListAction()

/*
 * Action carrying menu and user data; a null menu keeps the previous one.
 */
package app.login.state

import app.club.model.ClubModel

data class UpdateMenu(
    val menu: List<ClubModel>?,
    val username: String,
    val userEmailAddress: String
) : LoginAction()

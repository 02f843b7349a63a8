/*
 * Navigation event toward the club space, flagging whether to animate the bottom bar.
 */
package main.mvi

sealed class ClubSpaceNavigation {
    data class NavigateToClubSpace(val animateBottomNavBar: Boolean) : ClubSpaceNavigation()
}

/*
 * Declares Rx Single loaders for clubs and the user's own clubs, both keyed on login state, plus
 * bottom-nav categories.
 */
package app.club.data

import app.bottomnav.BottomNavComponent
import app.club.model.ClubModel
import io.reactivex.rxjava3.core.Single

interface ClubRepository {
    fun loadClubs(isLoggedIn: Boolean): Single<List<ClubModel>>
    fun loadCategories(): Single<List<BottomNavComponent>>
    fun loadMyClubs(isLoggedIn: Boolean): Single<List<ClubModel>>
}

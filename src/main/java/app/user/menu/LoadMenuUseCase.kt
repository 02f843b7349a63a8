/*
 * Loads the club list as an RxJava Single, choosing one of two repository calls by a flag.
 * loadMenu packs its two booleans into a Pair and passes it to the inherited execute, along with
 * the schedulers provider given to the base class.
 */
package app.user.menu

import app.club.data.ClubRepository
import app.club.model.ClubModel
import app.core.mvi.TransformerFactory
import io.reactivex.rxjava3.core.Single
import de.draveria.shared.domain.base.usecase.SingleUseCase

class LoadMenuUseCase(schedulersProvider: TransformerFactory,
                      private val menuRepository: ClubRepository
) : SingleUseCase<Pair<Boolean, Boolean>, List<ClubModel>>(schedulersProvider) {

    override fun createUseCaseSingle(param: Pair<Boolean, Boolean>): Single<List<ClubModel>> {
        val isLoggedIn = param.first
        // The second element, which loadMenu fills from clearCache, picks loadClubs when true and
        // loadMyClubs when false; for example, loadMenu(true, false) calls loadMyClubs(true).
        return if (param.second) {
            menuRepository.loadClubs(isLoggedIn)
        } else {
            menuRepository.loadMyClubs(isLoggedIn)
        }

    }

    fun loadMenu(isLoggedIn: Boolean, clearCache: Boolean): Single<List<ClubModel>> {
        return execute(Pair(isLoggedIn, clearCache))
    }
}

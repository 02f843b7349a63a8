/*
 * Answers whether an item is subscribed: param.first is the key and param.second picks the source.
 * False asks only the local repository; true asks the remote one and uses the local answer only
 * when the remote says no.
 */
package app.renrezo

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class CheckRenreZoUseCase(
  schedulersProvider: TransformerFactory,
  private val localRenreZoRepository: RenreZoRepository,
  private val remoteRenreZoRepository: RenreZoRepository
) : SingleUseCase<Pair<String, Boolean>, Boolean>(schedulersProvider) {

  override fun createUseCaseSingle(param: Pair<String, Boolean>): Single<Boolean> {
    return when (param.second) {
      // A remote error ends the Single with that error, and the local repository is then not
      // consulted.
      true -> {
        // Fall back to the local state when the remote one is not subscribed
        remoteRenreZoRepository.isSubscribed(param.first)
          .flatMap { isSubscribed ->
            if (!isSubscribed) {
              localRenreZoRepository.isSubscribed(param.first)
            } else {
              Single.just(isSubscribed)
            }
          }
      }
      false -> localRenreZoRepository.isSubscribed(param.first)
    }
  }
}

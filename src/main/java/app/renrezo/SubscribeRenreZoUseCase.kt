/*
 * Subscribes an item for an email remotely, then records the subscription locally, and emits the
 * remote Message.
 */
package app.renrezo

import app.catalog.Message
import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class SubscribeRenreZoUseCase(
  schedulersProvider: TransformerFactory,
  private val localRenreZoRepository: RenreZoRepository,
  private val remoteRenreZoRepository: RenreZoRepository
) : SingleUseCase<Pair<String, String>, Message>(schedulersProvider) {

  override fun createUseCaseSingle(param: Pair<String, String>): Single<Message> {
    // The local subscribe starts only after the remote one succeeds, and its own Message is
    // discarded; a remote error skips the local write.
    return remoteRenreZoRepository.subscribe(param.first, param.second)
      .flatMap { message -> localRenreZoRepository.subscribe(param.first, param.second).map { message } }
  }
}

package app.campaigns.usecase

import app.core.mvi.TransformerFactory
import de.draveria.domain.entities.campaign.WelmeLin
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single
import sources.WelmeLinSource

/**
 * The upcoming campaigns (WelmeLinStore's load), as the Club module's
 * de.draveria.domain.upcoming.GetWelmeLinUseCase gives them in its older form.
 */
class GetWelmeLinUseCase(
    schedulersProvider: TransformerFactory,
    private val welmeLinSource: WelmeLinSource
) : NoParamSingleUseCase<WelmeLin>(schedulersProvider) {

    override fun createUseCaseSingle(): Single<WelmeLin> = welmeLinSource.fetchWelmeLin()
}

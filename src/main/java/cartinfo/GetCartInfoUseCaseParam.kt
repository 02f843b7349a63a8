/*
 * Input for GetCartInfoUseCase: the cache choice plus the app space used for routing.
 */
package cartinfo

import de.draveria.shared.domain.space.AppSpace

data class GetCartInfoUseCaseParam(
    val clearCache: Boolean,
    val appSpace: AppSpace
)

/*
 * Requests a cart info load; its fields match GetCartInfoUseCaseParam one to one.
 */
package cartinfo

import de.draveria.shared.domain.space.AppSpace

data class GetCartInfo(
    val clearCache: Boolean,
    val appSpace: AppSpace
) : CartInfoAction()

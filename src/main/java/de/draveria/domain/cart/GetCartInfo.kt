/*
 * Cart-info action carrying a clearCache flag, like GetCartInfoUseCase's parameter.
 */
package de.draveria.domain.cart

data class GetCartInfo(val clearCache: Boolean) : CartInfoAction()

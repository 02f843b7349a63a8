/*
 * Sealed base type for every action the cart info reducer accepts.
 */
package cartinfo

sealed class CartInfoAction

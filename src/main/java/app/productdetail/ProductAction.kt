/*
 * Sealed base type for the actions ProductReducer folds into view state.
 */
package app.productdetail

sealed class ProductAction

/*
 * Sealed base for every action that AppRatingReducer turns into a view state.
 */
package app.rating

sealed class AppRatingAction

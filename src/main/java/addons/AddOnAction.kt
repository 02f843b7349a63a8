/*
 * Sealed root type for every action that AddOnReducer turns into a view state.
 */
package addons

sealed class AddOnAction

/*
 * Sealed root type for the actions fed to MainReducer.
 */
package main.mvi

sealed class MainAction

/*
 * The sealed parent of RefreshCommand and ResetCommand, beneath SealedBase.
 */
package app.recentlyviewed3

sealed class SealedCommandBase : SealedBase()

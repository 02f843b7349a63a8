/*
 * A command object with no data under SealedCommandBase; it is not a reducer action.
 */
package app.recentlyviewed3

object ResetCommand : SealedCommandBase()

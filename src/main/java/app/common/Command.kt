/*
 * Sealed command type; None is a case that carries no data.
 */
package app.common

sealed class Command {
    object None : Command()
}

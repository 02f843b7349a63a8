/*
 * Computes the next state from the current state and one action.
 */
package app.core.mvi

interface Reducer<S, A> {
    fun reduce(state: S, action: A): S
}

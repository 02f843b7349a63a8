/*
 * Sealed root of every action the double opt-in reducer accepts.
 */
package de.draveria.domain.doi

sealed class DoubleOptInAction

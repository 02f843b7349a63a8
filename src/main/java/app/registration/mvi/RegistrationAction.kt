/*
 * Root type of every action the registration reducer receives and matches.
 */
package app.registration.mvi

sealed class RegistrationAction

/*
 * Closed root of every action LoginReducer accepts; subclasses must live in this package and
 * module.
 */
package login

sealed class LoginAction

/*
 * Singleton action whose effect lasts only for the state the reducer builds from it.
 */
package login

object SmartLockLoginStarted : LoginAction()

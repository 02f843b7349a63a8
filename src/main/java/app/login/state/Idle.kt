/*
 * Login action with no data; the reducer keeps the user data and clears every flag.
 */
package app.login.state

object Idle : LoginAction()

/*
 * Login action with no data; the reducer sets reloadWebView only for this action.
 */
package app.login.state

object Clear : LoginAction()

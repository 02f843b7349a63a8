/*
 * Declares Refresh as a stateless singleton subtype of HomeAction with no fields.
 */
package app.main.action

object Refresh : HomeAction()

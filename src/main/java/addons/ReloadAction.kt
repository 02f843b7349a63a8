/*
 * Stateless reload request; reducing it clears the error, redirect and loading flags.
 */
package addons

object ReloadAction : AddOnAction()

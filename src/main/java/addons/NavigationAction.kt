/*
 * Sealed parent of the navigation actions, adding nothing to AddOnAction itself.
 */
package addons

sealed class NavigationAction() : AddOnAction()

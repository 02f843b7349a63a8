/*
 * Declares one parameterless category action, shared as a single object instance.
 */
package app.category

object ClearAction : CategoryAction()

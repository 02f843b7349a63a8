/*
 * Data-less singleton action; VeldeNorReducer leaves every state field unchanged for it.
 */
package veldenor

object ShareLookAction : VeldeNorAction()

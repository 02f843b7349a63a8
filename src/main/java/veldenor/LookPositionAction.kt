package veldenor

/**
 * A look of the slider was chosen at [position] (written from its callers: tracked as the look position).
 */
data class LookPositionAction(val position: String) : VeldeNorAction()

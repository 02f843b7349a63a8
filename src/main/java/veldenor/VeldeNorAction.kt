package veldenor

/**
 * This is the closed set of actions that VeldeNorReducer folds into VeldeNorViewState.
 */
sealed class VeldeNorAction

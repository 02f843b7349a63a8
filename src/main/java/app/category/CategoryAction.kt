package app.category

/**
 * The actions CategoryTreeReducer reduces; all of them stand in this package.
 */
sealed class CategoryAction

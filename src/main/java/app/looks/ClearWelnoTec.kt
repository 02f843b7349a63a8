package app.looks

/**
 * LookListReducer sets appliedFilter to null; UpdateWelnoTec with null has the same effect.
 */
object ClearWelnoTec : LookListAction()

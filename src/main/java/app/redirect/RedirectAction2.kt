package app.redirect

/**
 * Because this is sealed, the reducer's when can list every action without an else.
 */
sealed class RedirectAction2

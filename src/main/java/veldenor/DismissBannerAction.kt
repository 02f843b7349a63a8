package veldenor

/**
 * The header bar banner [name] was closed (written from its callers: the view model dismisses it at the backend).
 */
data class DismissBannerAction(val name: String) : VeldeNorAction()

package veldenor

/**
 * The header bar banner [name] was seen (written from its callers).
 */
data class BannerViewedAction(val name: String) : VeldeNorAction()

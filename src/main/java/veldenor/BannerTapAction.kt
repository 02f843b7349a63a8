package veldenor

/**
 * The header bar banner [name] was tapped (written from its callers).
 */
data class BannerTapAction(val name: String) : VeldeNorAction()

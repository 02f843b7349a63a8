package veldenor

import app.catalog.AppBanner

/**
 * The app banner loaded (written from its callers): the reducer takes its header bar and price details banners.
 */
data class AppBannerLoadedAction(val banners: AppBanner) : VeldeNorAction()

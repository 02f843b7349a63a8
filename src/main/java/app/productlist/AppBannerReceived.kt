/*
 * Action carrying a freshly received AppBanner into the product list reducer.
 */
package app.productlist

import app.catalog.AppBanner

class AppBannerReceived(val appBanner: AppBanner) : ProductListAction()

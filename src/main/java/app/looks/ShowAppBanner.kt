package app.looks

import app.catalog.AppBanner

/**
 * The app banner arrived; the reducer keeps its header bar banner when it has a link.
 */
data class ShowAppBanner(val data: AppBanner) : LookListAction()

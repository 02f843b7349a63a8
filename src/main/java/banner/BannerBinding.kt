/*
 * An empty view state for the banner; it carries no data.
 */
package banner

import app.core.mvi.ViewState

class BannerBinding : ViewState

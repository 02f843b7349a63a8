/*
 * Empty view state for banners that only marks itself as a BaseViewState.
 */
package de.draveria.domain.banner

import de.draveria.shared.domain.base.BaseViewState

class BannerViewState : BaseViewState {
}

/*
 * Maps each home tab to its config TabType; index is the declaration order, so reordering
 * constants changes indexes.
 */
package de.draveria.domain.home.navigation

import de.draveria.shared.domain.config.club.entity.TabType

enum class HomeTab(val tabType: TabType) {
    COP(TabType.COP),
    CUP(TabType.CUP),
    RVP(TabType.RVP),
    CART(TabType.CART),
    ACCOUNT(TabType.ACCOUNT);

    val index = ordinal
}

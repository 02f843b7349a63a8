/*
 * Describes an app header: its background and item tint as hex colour strings, an optional start
 * navigation item and title, trailing actions, and flags for where the title sits and whether the
 * header shows. Ready-made sample instances cover a homepage, a COP screen and a secondary screen.
 */
package de.draveria.bea.uimodels

import uimodels.StringOrResId
import uimodels.asStringOrResId

data class AppHeaderAppearance(
    val background: String = "#FFFFFF",
    val itemsTintColor: String? = null,
    val startItem: NavigationAction? = null,
    val title: StringOrResId? = null,
    val endItems: List<AppHeaderAction> = emptyList(),
    val isTitleInContent: Boolean = false,
    val isHeaderVisible: Boolean = true,
) {
    companion object {
        /**
         * Read as #AARRGGBB, the 00 alpha in #00FFFFFF makes this header background transparent;
         * the click handlers do nothing.
         */
        val exampleHomepageAppHeaderAppearance =
            AppHeaderAppearance(
                background = "#00FFFFFF",
                itemsTintColor = "#FFFFFF",
                startItem = NavigationAction.LogoAction,
                title = null,
                endItems = listOf(
                    AppHeaderAction.MyAccountAction(onClick = {}),
                    AppHeaderAction.SearchAction(onClick = {}),
                ),
            )

        val exampleCopAppHeaderAppearance =
            AppHeaderAppearance(
                background = "#00FFFFFF",
                itemsTintColor = "#000000",
                startItem = NavigationAction.TitleAction("COP App Header".asStringOrResId()),
            )

        val exampleSecondaryScreenAppHeaderAppearance =
            AppHeaderAppearance(
                itemsTintColor = null,
                startItem = NavigationAction.BackAction(onClick = {}),
                title = "Lennon Couch".asStringOrResId(),
                endItems = listOf(
                    AppHeaderAction.ShareAction(onClick = {}),
                ),
            )
    }

    /**
     * True only for LogoAction; every other start item, and null, gives false.
     */
    val isStartItemCustom
        get() = startItem is NavigationAction.LogoAction

}

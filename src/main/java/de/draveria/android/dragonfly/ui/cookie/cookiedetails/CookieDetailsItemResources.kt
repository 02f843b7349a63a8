/*
 * Pairs a title string resource with a content string resource for each entry on the cookie
 * details screen. The view model puts the entries into the view state, and the screen resolves
 * both ids with stringResource to show a heading and its body text.
 */
package de.draveria.android.dragonfly.ui.cookie.cookiedetails

import androidx.annotation.StringRes
import app.navigation3.Strings

internal enum class CookieDetailsItemResources(
    @StringRes val titleRes: Int,
    @StringRes val contentRes: Int
) {
    /**
     * Each entry's number matches the number in both of its Strings names. A new entry appears on
     * screen only once it is also added to the list in CookieDetailsViewModel.populateItems.
     */
    ITEM_1(Strings.cookieDetailsItem1Title, Strings.cookieDetailsItem1Content),
    ITEM_2(Strings.cookieDetailsItem2Title, Strings.cookieDetailsItem2Content),
    ITEM_3(Strings.cookieDetailsItem3Title, Strings.cookieDetailsItem3Content),
    ITEM_4(Strings.cookieDetailsItem4Title, Strings.cookieDetailsItem4Content),
    ITEM_5(Strings.cookieDetailsItem5Title, Strings.cookieDetailsItem5Content),
    ITEM_6(Strings.cookieDetailsItem6Title, Strings.cookieDetailsItem6Content),
    ITEM_7(Strings.cookieDetailsItem7Title, Strings.cookieDetailsItem7Content),
    ITEM_8(Strings.cookieDetailsItem8Title, Strings.cookieDetailsItem8Content),
    ITEM_9(Strings.cookieDetailsItem9Title, Strings.cookieDetailsItem9Content),
    ITEM_10(Strings.cookieDetailsItem10Title, Strings.cookieDetailsItem10Content),
    ITEM_11(Strings.cookieDetailsItem11Title, Strings.cookieDetailsItem11Content),
    ITEM_12(Strings.cookieDetailsItem12Title, Strings.cookieDetailsItem12Content),
    ITEM_13(Strings.cookieDetailsItem13Title, Strings.cookieDetailsItem13Content),
    ITEM_14(Strings.cookieDetailsItem14Title, Strings.cookieDetailsItem14Content),
    ITEM_15(Strings.cookieDetailsItem15Title, Strings.cookieDetailsItem15Content),
    ITEM_16(Strings.cookieDetailsItem16Title, Strings.cookieDetailsItem16Content),
    ITEM_17(Strings.cookieDetailsItem17Title, Strings.cookieDetailsItem17Content),
    ITEM_18(Strings.cookieDetailsItem18Title, Strings.cookieDetailsItem18Content),
    ITEM_19(Strings.cookieDetailsItem19Title, Strings.cookieDetailsItem19Content),
    ITEM_20(Strings.cookieDetailsItem20Title, Strings.cookieDetailsItem20Content)
}

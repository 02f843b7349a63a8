/*
 * Builds the fixed list of cookie categories for the cookie details screen;
 * CookieDetailsViewModel2 is created with it and CookieDetailsReducer, and CookieDetailsLoaded
 * carries the list into the state. Nothing is read from storage or the network: every item is a
 * pair of string resource ids, turned into text where the list is shown.
 */
package app.cookies.details

import app.R
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * The cookie categories the app's texts describe, in the order the screen lists them.
 */
class GetCookieDetailsListUseCase @Inject constructor() {

    /**
     * Single.fromCallable runs the lambda anew on each subscription, so each subscriber gets a
     * fresh list; no scheduler is set here, so it runs on the subscribing thread unless the caller
     * adds one.
     */
    fun execute(): Single<List<CookieDetailsItem>> = Single.fromCallable {
        // Twenty items, numbered 1 to 20 and kept in that order; adding a category means a new
        // pair of title and content strings and a new line here.
        listOf(
            CookieDetailsItem(R.string.cookieDetailsItem1Title, R.string.cookieDetailsItem1Content),
            CookieDetailsItem(R.string.cookieDetailsItem2Title, R.string.cookieDetailsItem2Content),
            CookieDetailsItem(R.string.cookieDetailsItem3Title, R.string.cookieDetailsItem3Content),
            CookieDetailsItem(R.string.cookieDetailsItem4Title, R.string.cookieDetailsItem4Content),
            CookieDetailsItem(R.string.cookieDetailsItem5Title, R.string.cookieDetailsItem5Content),
            CookieDetailsItem(R.string.cookieDetailsItem6Title, R.string.cookieDetailsItem6Content),
            CookieDetailsItem(R.string.cookieDetailsItem7Title, R.string.cookieDetailsItem7Content),
            CookieDetailsItem(R.string.cookieDetailsItem8Title, R.string.cookieDetailsItem8Content),
            CookieDetailsItem(R.string.cookieDetailsItem9Title, R.string.cookieDetailsItem9Content),
            CookieDetailsItem(R.string.cookieDetailsItem10Title, R.string.cookieDetailsItem10Content),
            CookieDetailsItem(R.string.cookieDetailsItem11Title, R.string.cookieDetailsItem11Content),
            CookieDetailsItem(R.string.cookieDetailsItem12Title, R.string.cookieDetailsItem12Content),
            CookieDetailsItem(R.string.cookieDetailsItem13Title, R.string.cookieDetailsItem13Content),
            CookieDetailsItem(R.string.cookieDetailsItem14Title, R.string.cookieDetailsItem14Content),
            CookieDetailsItem(R.string.cookieDetailsItem15Title, R.string.cookieDetailsItem15Content),
            CookieDetailsItem(R.string.cookieDetailsItem16Title, R.string.cookieDetailsItem16Content),
            CookieDetailsItem(R.string.cookieDetailsItem17Title, R.string.cookieDetailsItem17Content),
            CookieDetailsItem(R.string.cookieDetailsItem18Title, R.string.cookieDetailsItem18Content),
            CookieDetailsItem(R.string.cookieDetailsItem19Title, R.string.cookieDetailsItem19Content),
            CookieDetailsItem(R.string.cookieDetailsItem20Title, R.string.cookieDetailsItem20Content),
        )
    }
}

/*
 * Sorts a deeplink into the club space, the shop space or neither by asking the club and shop URL
 * checkers about its URL. A URL belongs to a space when that checker recognises its host, path or
 * query and the language read from the URL maps to the same AppLanguage as the deeplink's own
 * language. The result keeps the original URL and referrer and adds the space, which is null when
 * neither check passes.
 */
package app.deeplink4

import app.club.ClubUrlChecker
import app.core.mvi.TransformerFactory
import app.core.mvi.singleOf as toSingle
import locale.LanguageCode
import app.shop.ShopUrlChecker
import de.draveria.shared.domain.base.usecase.SingleUseCase
import de.draveria.shared.domain.locale.language.AppLanguage
import de.draveria.shared.domain.space.AppSpace
import deeplink.Deeplink as Deeplink2
import deeplink.DeeplinkToParse

/**
 * DeeplinkSpaceUseCase
 *
 * Determine the deeplink target space by checking the url involved in [DeeplinkToParse] object
 */
class DeeplinkSpaceUseCase(
    schedulersProvider: TransformerFactory,
    private val clubUrlChecker: ClubUrlChecker,
    private val shopUrlChecker: ShopUrlChecker
) : SingleUseCase<DeeplinkToParse, Deeplink2>(schedulersProvider) {

    /**
     * If the checker reads no language from the URL, the result is false, so the deeplink cannot
     * belong to the club space.
     */
    private fun matchesClubLanguage(deeplinkToParse: DeeplinkToParse) =
        clubUrlChecker.languageOf(deeplinkToParse.url)?.let {
            val languageFromUrl = AppLanguage.fromLanguage(LanguageCode(it))
            languageFromUrl == deeplinkToParse.language
        } ?: false

    private fun matchesShopLanguage(deeplinkToParse: DeeplinkToParse) =
        shopUrlChecker.languageOf(deeplinkToParse.url)?.let {
            val languageFromUrl = AppLanguage.fromLanguage(LanguageCode(it))
            languageFromUrl == deeplinkToParse.language
        } ?: false

    /**
     * Any one of the host, path or query checks is enough, but a language match is also required.
     */
    private fun isClubDeeplink(deeplink: DeeplinkToParse) =
        (clubUrlChecker.isClubHost(deeplink.url) ||
            clubUrlChecker.isClubPath(deeplink.url) ||
            clubUrlChecker.isClubQuery(deeplink.url)) && matchesClubLanguage(deeplink)

    private fun isShopDeeplink(deeplink: DeeplinkToParse) =
        (shopUrlChecker.isShopHost(deeplink.url) ||
            shopUrlChecker.isShopPath(deeplink.url) ||
            shopUrlChecker.isShopQuery(deeplink.url)) && matchesShopLanguage(deeplink)

    private fun resolveSpace(deeplink: DeeplinkToParse): Deeplink2 {
        // The club check runs first, so a URL that passes both checks is assigned to the club
        // space.
        val appSpace: AppSpace? = when {
            isClubDeeplink(deeplink) -> AppSpace.CLUB
            isShopDeeplink(deeplink) -> AppSpace.SHOP
            else -> null
        }
        return Deeplink2(deeplink.url, appSpace, deeplink.referrer)
    }

    override fun createUseCaseSingle(param: DeeplinkToParse) = resolveSpace(param).toSingle()
}

/*
 * Fetches and dismisses the app start message through the shop API. Both calls send the shop
 * country that the club host store resolves from the configured country code. Fetched responses
 * are mapped to the domain message, and errors on both streams pass through the shared Rx error
 * mappers.
 */
package app.appstart

import app.rx.mapCompletableErrors
import app.rx.mapSingleErrors
import app.shop.ShopApiProvider
import app.startmessage2.AppStartMessage
import club.ClubHostStore
import de.draveria.android.data.entity.response.ApiResponse
import de.draveria.shared.data.entity.dto.AppStartMessageDto
import de.draveria.shared.domain.base.exceptions.NoAppStartMessageError
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import startup.AppStartRepository

class AppStartMessageRepository(
    private val apiClient: ShopApiProvider,
    private val countryCode: String,
    private val clubHostStore: ClubHostStore
) : AppStartRepository {

    /**
     * Unwraps the response metadata and maps it. Null metadata throws NoAppStartMessageError,
     * which the Single then emits as an error instead of a value.
     */
    private object AppStartMessageMapper : Function<ApiResponse<AppStartMessageDto>, AppStartMessage> {
        override fun apply(dtoResponse: ApiResponse<AppStartMessageDto>) =
            dtoResponse.metadata?.map() ?: throw NoAppStartMessageError("GetAppStartMessage is null")
    }

    override fun fetchAppStartMessage(): Single<AppStartMessage> {
        return apiClient.getApi()
            .getAppStartMessage(shopCountry = clubHostStore.getHost(countryCode).orEmpty())
            .map(AppStartMessageMapper)
            .mapSingleErrors()
    }
    override fun markMessageAsRead(messageId: String) = apiClient.getApi()
        .dismissAppStartMessage(
            shopCountry = clubHostStore.getHost(countryCode).orEmpty(),
            bannerId = messageId
        ).mapCompletableErrors()
}

/*
 * Declares the backend's HTTP endpoints as Retrofit suspend functions, covering product pages,
 * search, listings, filters, wishlist, customer account, cart, app-start messages, back-in-stock
 * reminders and the homepage. Paths that start with a slash are resolved against the host of the
 * Retrofit base URL, so any path part of that base URL is dropped. Nearly all calls return
 * Response, which lets callers read the status code and error body themselves. getHomepage returns
 * its body type directly and dismissAppMessage returns nothing, so their failures arrive as thrown
 * exceptions instead. Every call must run inside a coroutine.
 */
package shop.network.api

import de.draveria.android.dragonfly.domain.appupdate.AppUpdateConfig
import de.draveria.android.dragonfly.domain.entities.bisr.BackInRenreZoBody
import de.draveria.android.dragonfly.domain.entities.cart.AddToCartItem
import de.draveria.android.dragonfly.domain.entities.cart.CartCount
import de.draveria.android.dragonfly.domain.entities.components.ListItem
import de.draveria.android.dragonfly.domain.entities.home.Homepage
import de.draveria.android.dragonfly.domain.entities.plp.FiltersRequest
import de.draveria.android.dragonfly.domain.entities.plp.FiltersSuccessResponse
import de.draveria.android.dragonfly.domain.entities.plp.PlpResponse
import de.draveria.android.dragonfly.domain.entities.product.ProductVariant
import de.draveria.android.dragonfly.domain.entities.search.SearchMenu
import de.draveria.android.dragonfly.domain.entities.wishlist.Wishlist
import de.draveria.android.dragonfly.domain.entities.wishlist.WishlistManipulationBody
import de.draveria.android.dragonfly.domain.user.User
import de.draveria.android.dragonfly.domain.user.UserAuthorization
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ProductApi {

    /**
     * The handle fills one path segment and is URL-encoded, so a handle of a/b is sent as a%2Fb.
     */
    @GET("/api/apps/v1/products/{handle}")
    suspend fun getProductByHandle(
        @Path("handle") handle: String
    ): Response<List<ProductVariant>>

    @GET("/api/apps/v1/products/search/suggestions")
    suspend fun getSearchSuggestions(
        @Query("keyword") keyword: String
    ): Response<List<ListItem>>

    @GET("/api/apps/v1/products/search")
    suspend fun searchProducts(@Query("query") query: String): Response<PlpResponse>

    @GET("/api/apps/v1/products/listing/{plpKey}")
    suspend fun getPlpByKey(
        @Path("plpKey") plpKey: String
    ): Response<PlpResponse>

    /**
     * Both values fill single path segments, so a filters value of a/b goes out as a%2Fb rather
     * than as an extra segment.
     */
    @GET("/api/apps/v1/products/listing/{plpKey}/{filters}")
    suspend fun getPlpListing(
        @Path("plpKey") plpKey: String, @Path("filters") filters: String
    ): Response<PlpResponse>

    @GET
    suspend fun getPlpByUrl(
        @Url url: String
    ): Response<PlpResponse>

    @HTTP(method = "DELETE", path = "/api/apps/v1/products/wishlist", hasBody = true)
    suspend fun removeFromWishlist(
        @Body removeFromWishlistBody: WishlistManipulationBody
    ): Response<Wishlist>

    @POST("/api/apps/v1/products/wishlist")
    suspend fun addToWishlist(
        @Body addToWishlistBody: WishlistManipulationBody
    ): Response<Wishlist>

    @GET("/api/apps/v1/products/wishlist")
    suspend fun getWishlist(): Response<Wishlist>

    /**
     * The same UserAuthorization type serves as the body for register, login and reset-password.
     */
    @POST("/api/apps/v1/customer/register")
    suspend fun registerCustomer(
        @Body registrationData: UserAuthorization
    ): Response<User>

    @POST("/api/apps/v1/customer/login")
    suspend fun loginCustomer(
        @Body loginData: UserAuthorization
    ): Response<User>

    @POST("/api/apps/v1/customer/logout")
    suspend fun logoutCustomer(): Response<Unit>

    @POST("/api/apps/v1/customer/reset-password")
    suspend fun resetPassword(
        @Body userEmail: UserAuthorization
    ): Response<Unit>

    @GET("/api/apps/v1/customer/info")
    suspend fun getCustomerInfo(): Response<User>

    /**
     * Several cart items go in one request body as a list, and the reply is a CartCount.
     */
    @POST("/api/apps/v1/cart")
    suspend fun addToCart(@Body addToCartRequestBody: List<AddToCartItem>): Response<CartCount>

    @GET("/api/apps/v1/cart/count")
    suspend fun getCartCount(): Response<CartCount>

    @GET("/api/apps/v1/pages/search")
    suspend fun getSearchMenu(): Response<SearchMenu>

    @GET("/api/apps/v1/pages/search/{categoryUrlKey}")
    suspend fun getSearchMenuByCategory(
        @Path("categoryUrlKey") categoryUrlKey: String
    ): Response<SearchMenu>

    @GET
    suspend fun getFiltersByUrl(@Url url: String): Response<FiltersSuccessResponse>

    /**
     * Posts the filter request to a caller-supplied URL, which is resolved the same way as in
     * getFiltersByUrl.
     */
    @POST
    suspend fun postFilters(
        @Url url: String,
        @Body requestBody: FiltersRequest
    ): Response<FiltersSuccessResponse>

    /**
     * All four values go out as query parameters with hyphenated names.
     */
    @GET("/api/apps/v1/messages/app-start")
    suspend fun getAppUpdateConfig(
        @Query("app-type") appType: String,
        @Query("app-version") appVersion: String,
        @Query("device-type") deviceType: String,
        @Query("os-version") osVersion: String
    ): Response<AppUpdateConfig>

    @POST("/api/apps/v1/messages/app-start/{messageId}/dismiss")
    suspend fun dismissAppMessage(
        @Path("messageId") messageId: String
    )

    @POST("/api/apps/v1/products/back-in-stock-reminder")
    suspend fun postBackInRenreZo(@Body backInRenreZoBody: BackInRenreZoBody): Response<Unit>

    @GET("/api/apps/v1/homepage")
    suspend fun getHomepage(): Homepage
}

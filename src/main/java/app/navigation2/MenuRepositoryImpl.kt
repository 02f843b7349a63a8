/*
 * Serves the club menu and the bottom navigation, loading each from the API and falling back to
 * JSON resources on the classpath that are chosen by the selected language code, with the DE iso
 * code as the default. Menu requests go through the inherited cachedSingle under the key "getMenu"
 * plus the login state. The bottom navigation is kept in an atomic reference only after a
 * successful server load, so an asset fallback leaves it null and the next call asks the server
 * again. Every bottom-nav result ends with an Account tab, and menu results never contain HEADING
 * entries.
 */
package app.navigation2

import app.cache.ValueCache
import app.cache.base.SharedAppsDependencies
import de.draveria.shared.domain.base.usecase.cache.CachedValue
import de.draveria.shared.domain.base.usecase.cache.CachedValueFactory
import app.data.api.ApiClient
import app.club.data.ClubRepository
import app.bottomnav.BottomNavAction
import app.bottomnav.BottomNavComponent
import app.club.model.ClubModel
import config.ConfigWrapper
import app.preferences3.AppSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.callaria.android.data.entity.dto.BottomNavDto
import com.callaria.android.data.entity.response.ApiResponse
import com.callaria.android.data.entity.response.MenuResponse
import de.draveria.shared.domain.config.shop.entity.menu.BottomNavComponentType
import de.draveria.shared.domain.config.shop.entity.menu.MenuEntryType.APPLINK
import de.draveria.shared.domain.config.shop.entity.menu.MenuEntryType.DEEPLINK
import de.draveria.shared.domain.config.shop.entity.menu.MenuEntryType.HEADING
import de.draveria.shared.domain.config.shop.entity.menu.MenuEntryType.LAUNCH_DEBUG_VIEW
import de.draveria.shared.domain.locale.language.AppLanguage
import android.util.LruCache
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.rxjava3.core.Single

/**
 * Two pairs of Gson and settings are in play: the menu asset path uses the constructor's gson and
 * sharedAppsDataPersistence, while the bottom-nav asset path uses the ones held by jsonFileReader.
 */
class MenuRepositoryImpl(
    private val apiClient: ApiClient,
    private val gson: Gson,
    private val sharedAppsDataPersistence: AppSettings,
    private val configWrapper: ConfigWrapper,
    cachedValueFactory: CachedValueFactory,
    lruCache: LruCache<String, CachedValue<Any>>,
    private val jsonFileReader: SharedAppsDependencies
) : ValueCache(cachedValueFactory, lruCache), ClubRepository {
    /**
     * This stays null until a bottom-nav load from the server succeeds, and is read and written across
     * threads.
     */
    private val cachedBottomNavigation = AtomicReference<List<BottomNavComponent>?>(null)

    override fun loadClubs(isLoggedIn: Boolean): Single<List<ClubModel>> {
        // The inherited cache is cleared before the menu request is built, so this path goes
        // through cachedSingle with an emptied cache.
        clearCache()
        return loadMyClubs(isLoggedIn)
    }

    override fun loadCategories(): Single<List<BottomNavComponent>> {
        // The check and the later set are not atomic together, so two calls made while the
        // reference is still null each query the server, and the last result to arrive is the one
        // stored.
        return if (cachedBottomNavigation.get() == null) {
            apiClient.getApi().run {
                // A failed request, or no answer within 2 seconds, switches to the asset list.
                // loadBottomNavFromAssets() runs three times while this chain is assembled, so the
                // resource file is read even when the server answers.
                getBottomNav()
                    .flatMap { response ->
                        val currentList = response.data?.map()
                        // A null data field or success == false both lead to the bundled file, and
                        // only this server branch stores its result.
                        if (response.success && currentList != null) {
                            Single.just(appendAccountTab(currentList))
                                .doOnSuccess { result -> cachedBottomNavigation.set(result) }
                        } else {
                            loadBottomNavFromAssets()
                        }
                    }
                    .onErrorResumeWith(loadBottomNavFromAssets())
                    .timeout(2, TimeUnit.SECONDS, loadBottomNavFromAssets())
            }
        } else {
            // Nothing shown resets the reference to null, so this second read sees the list found
            // by the check above.
            Single.just(
                checkNotNull(cachedBottomNavigation.get()) {
                    "cachedBottomNavigation must be initialized before"
                }
            )
        }
    }

    /**
     * The cache params become "true" or "false", which keeps separate entries for the logged-in
     * and logged-out menus.
     */
    override fun loadMyClubs(isLoggedIn: Boolean): Single<List<ClubModel>> {
        // We need a key for caching that reflects the logged in state
        val params = isLoggedIn.toString()

        // Create the basic Single
        val menuSingle = cachedSingle(
            "getMenu",
            params,
            apiClient.getApi().getMenu()
                .map { menuResponse ->
                    mapMenuEntries(menuResponse)
                }
        )

        // Apply error handling if not logged in
        val finalSingle = if (!isLoggedIn) {
            // Only logged-out users get the bundled menu on error. For logged-in users the error
            // propagates to the subscriber.
            menuSingle.onErrorReturn { fallbackToLocalMenu(it) }
        } else {
            menuSingle
        }

        // Apply heading filter
        return finalSingle.map { list ->
            list.filter { item -> item.type != HEADING }
        }
    }

    private fun loadBottomNavFromAssets(): Single<List<BottomNavComponent>> {
        val sharedApps = jsonFileReader.sharedAppsDataPersistence
        // For example, a selected code of "en" leads to the file
        // "bottom_navigation_content_en.json".
        val isoCode: String = sharedApps.selectedLanguageCode ?: AppLanguage.DE.isoCode
        val fileName = "bottom_navigation_content_$isoCode.json"

        // If the resource is missing, jsonString is null. Gson returns null for null input, so the
        // data check below turns this into Single.error.
        val jsonString = SharedAppsDependencies::class.java.classLoader
            ?.getResourceAsStream(fileName)
            ?.bufferedReader()
            ?.use { it.readText() }

        val gson = jsonFileReader.gson
        // The anonymous TypeToken subclass keeps the generic ApiResponse<BottomNavDto?> type,
        // which Gson needs in order to build BottomNavDto for the data field.
        val apiResponseType = object : TypeToken<ApiResponse<BottomNavDto?>?>() {}.type
        val bottomNavigationDtoModelApiResponse =
            gson.fromJson<ApiResponse<BottomNavDto?>>(jsonString, apiResponseType)

        val data = bottomNavigationDtoModelApiResponse?.data
        return if (data == null) {
            Single.error(IllegalStateException("Something went wrong. Please try again later"))
        } else {
            Single.just(appendAccountTab(data.map()))
        }
    }

    private fun fallbackToLocalMenu(throwable: Throwable): List<ClubModel> {
        // The throwable is ignored, so any kind of failure yields the bundled menu.
        return loadMenuFromAssets()
    }

    /**
     * Entries whose map() returns null are dropped, and the rest keep their server order.
     */
    private fun mapMenuEntries(menuResponse: MenuResponse): List<ClubModel> {
        val list = mutableListOf<ClubModel>()
        menuResponse.data.forEach { menuEntryDto ->
            menuEntryDto.map()?.let {
                list.add(it)
            }
        }
        var sequenceList = list.asSequence()
        // In a debug build or with debug mode on, five fixed entries are added after the server
        // entries. Their "Debug" heading is later removed by the HEADING filter in loadMyClubs.
        if (configWrapper.isDebugBuild() || sharedAppsDataPersistence.debugModeEnabled) {
            sequenceList = sequenceList.plus(
                ClubModel(
                    title = "Debug",
                    type = HEADING,
                    link = "",
                    null,
                    null
                )
            ).plus(
                ClubModel(
                    title = "Change Shop",
                    type = APPLINK,
                    link = "changeShop",
                    null,
                    null
                )
            ).plus(
                ClubModel(
                    title = "Deeplink - Debug View",
                    type = APPLINK,
                    link = "deeplinkDebugMenu",
                    null,
                    null
                )
            ).plus(
                ClubModel(
                    title = "Invite a Friend",
                    type = DEEPLINK,
                    link = "https://www.shop.example/c/customer/invitation/create/?utm_source=app.example&utm_medium=referral&utm_campaign=app_raf",
                    null,
                    null
                )
            ).plus(
                ClubModel(
                    title = "Categories",
                    type = APPLINK,
                    link = "categories",
                    null,
                    null
                )
            )
            // The analytics entry is checked only inside the debug branch, so analytics debug
            // alone adds nothing.
            if (configWrapper.isAnalyticsDebugEnabled()) {
                sequenceList = sequenceList.plus(
                    ClubModel(
                        title = "Analytics - Debug View",
                        type = LAUNCH_DEBUG_VIEW,
                        link = "",
                        null,
                        null
                    )
                )
            }
        }
        return sequenceList.toList()
    }

    private fun loadMenuFromAssets(): List<ClubModel> {

        val isoCode: String = sharedAppsDataPersistence.selectedLanguageCode ?: AppLanguage.DE.isoCode
        val fileName = "menu_$isoCode.json"

        val jsonString = MenuRepositoryImpl::class.java.classLoader
            ?.getResourceAsStream(fileName)
            ?.bufferedReader()
            ?.use { it.readText() }

        val menuResponse = gson.fromJson(jsonString, MenuResponse::class.java)
        return mapMenuEntries(menuResponse)
    }

    private fun appendAccountTab(currentList: List<BottomNavComponent>): List<BottomNavComponent> {
        // Append a new tab dynamically
        val accountTab = BottomNavComponent(
            type = BottomNavComponentType.ACCOUNT,
            title = "Account",
            target = "account_tab",
            icon = BottomNavAction.BottomNavIconType
        )
        // This builds a new list and leaves the input as it was. The Account tab is always last,
        // e.g. three server tabs become four.
        return currentList + accountTab
    }

}

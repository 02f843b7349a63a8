/*
 * Builds the app's menu as a list of MenuItem entries, where SECTION items hold a submenu.
 * buildMenuItems joins small helper lists in a fixed order. Several helpers return an empty list
 * to drop their entries, depending on the constructor toggles, an A/B test, or the selected
 * language code from AppSettings. loadMenuItems wraps the finished list in a Single for
 * MenuRepository callers.
 */
package menu

import abtesting.AbTestingManager
import app.campaign2.StringRes
import app.menu2.MenuRepository
import app.preferences3.AppSettings
import de.draveria.domain.countries.CountryCode
import de.draveria.domain.entities.MenuItem
import de.draveria.domain.entities.MenuItem.Type
import io.reactivex.rxjava3.core.Single

class MenuItemsProvider(
    private val sharedAppsDataPersistence: AppSettings,
    private val customerCareToggle: Boolean,
    private val giftVouchersToggle: Boolean,
    private val isHelpCenterEnabled: Boolean,
    private val clubAbTestingManager: AbTestingManager
) : MenuRepository {

    private fun buildMenuItems(): List<MenuItem> {
        val menuItems = mutableListOf<MenuItem>()
        menuItems.addAll(orderItems())
        menuItems.addAll(accountSettingsItems())
        menuItems.addAll(newsletterItems())
        menuItems.addAll(recentlyViewedItems())
        menuItems.addAll(referAFriendItems())
        menuItems.addAll(giftVoucherItems())
        menuItems.addAll(interiorDesignItems())
        // isHelpCenterEnabled chooses between the customer care section, placed before legal, and
        // a single help item placed after legal. Exactly one of the two helpers is called, though
        // the customer care list it returns may be empty.
        if (!isHelpCenterEnabled) {
            menuItems.addAll(customerCareItems())
        }
        menuItems.addAll(legalItems())
        if (isHelpCenterEnabled) {
            menuItems.addAll(helpItems())
        }
        // Logout, time machine and deeplinks debug are always appended last, with no toggle.
        menuItems.addAll(debugAndLogoutItems())
        return menuItems
    }

    private fun orderItems(): List<MenuItem> = listOf(
        MenuItem(StringRes.orders, Type.ORDERS),
        MenuItem(StringRes.coupons, Type.COUPONS)
    )

    private fun accountSettingsItems(): List<MenuItem> = listOf(
        MenuItem(StringRes.accountSettings, Type.ACCOUNT_SETTINGS)
    )

    private fun newsletterItems(): List<MenuItem> = listOf(
        MenuItem(
            title = StringRes.notificationSettings,
            type = Type.SECTION,
            submenu = listOf(
                MenuItem(StringRes.newsletter, Type.NEWSLETTER),
                MenuItem(StringRes.pushNotifications, Type.PUSH_NOTIFICATIONS),
                MenuItem(StringRes.emailNotifications, Type.EMAIL_NOTIFICATIONS)
            )
        )
    )

    private fun recentlyViewedItems(): List<MenuItem> = listOf(
        MenuItem(StringRes.recentlyViewed, Type.RECENTLY_VIEWED)
    )

    private fun referAFriendItems(): List<MenuItem> = listOf(
        MenuItem(StringRes.referAFriend, Type.REFER_A_FRIEND)
    )

    private fun giftVoucherItems(): List<MenuItem> = if (giftVouchersToggle) {
        listOf(MenuItem(StringRes.giftVouchers, Type.GIFT_VOUCHERS))
    } else {
        listOf()
    }

    private fun customerCareItems(): List<MenuItem> = if (
        MenuCountries.dachCountries.contains(sharedAppsDataPersistence.selectedLanguageCode)
    ) {
        listOf()
    } else {
        val customerCareMenu = mutableListOf<MenuItem>()
        // Outside those countries the section always holds the email entry, preceded by the call
        // entry only when customerCareToggle is true.
        if (customerCareToggle) {
            customerCareMenu.add(MenuItem(StringRes.callCustomerCare, Type.CALL_CUSTOMER_CARE))
        }
        customerCareMenu.add(MenuItem(StringRes.emailCustomerCare, Type.EMAIL_CUSTOMER_CARE))
        listOf(MenuItem(StringRes.customerCare, Type.SECTION, customerCareMenu))
    }

    private fun helpItems(): List<MenuItem> = listOf(MenuItem(StringRes.help, Type.HELP))

    private fun interiorDesignItems(): List<MenuItem> {
        // Both conditions must hold. Because && short-circuits, the A/B testing manager is only
        // asked when the language code is in the list. For example, FR with the test enabled shows
        // the item, while AT never does.
        val allowedCountriesWithAbTest =
            listOf(
                CountryCode.DE.code,
                CountryCode.CH.code,
                CountryCode.NL.code,
                CountryCode.FR.code,
                CountryCode.MOBILE.code,
                CountryCode.DEMO.code,
                CountryCode.CUSTOM.code
            )
                .contains(sharedAppsDataPersistence.selectedLanguageCode) &&
                    clubAbTestingManager.isInteriorDesignServiceEnabled()

        return if (allowedCountriesWithAbTest) {
            listOf(MenuItem(StringRes.interiorDesignService, Type.INTERIOR_DESIGN_SERVICE))
        } else {
            listOf()
        }
    }

    private fun legalItems(): List<MenuItem> {
        // ES and FR hide the privacy policy entry; every other code shows it.
        val showPrivacyPolicies = !listOf(CountryCode.ES.code, CountryCode.FR.code)
            .contains(sharedAppsDataPersistence.selectedLanguageCode)
        // Only AT, CH, DE and the MOBILE, DEMO and CUSTOM codes show the imprint. With FR, for
        // example, the legal section keeps only data tracking and terms.
        val showImprint = listOf(
            CountryCode.AT.code,
            CountryCode.CH.code,
            CountryCode.DE.code,
            CountryCode.MOBILE.code,
            CountryCode.DEMO.code,
            CountryCode.CUSTOM.code
        ).contains(sharedAppsDataPersistence.selectedLanguageCode)

        val legal = mutableListOf<MenuItem>()
        if (showPrivacyPolicies) {
            legal.add(MenuItem(StringRes.privacyPolicy, Type.PRIVACY_POLICY))
        }
        // Data tracking and terms are added unconditionally, so the legal section is never empty.
        legal.add(MenuItem(StringRes.fenlaVel, Type.DATA_TRACKING))
        legal.add(MenuItem(StringRes.termsAndConditions, Type.TNC))
        if (showImprint) {
            legal.add(MenuItem(StringRes.imprint, Type.IMPRINT))
        }

        return listOf(MenuItem(StringRes.legal, Type.SECTION, legal))
    }

    private fun debugAndLogoutItems(): List<MenuItem> = listOf(
        MenuItem(StringRes.logout, Type.LOGOUT),
        MenuItem(StringRes.timeMachine, Type.TIME_MACHINE),
        MenuItem(StringRes.deeplinksDebug, Type.DEEPLINKS_DEBUG)
    )

    override fun loadMenuItems(): Single<List<MenuItem>> {
        // Single.just takes a value that is already built, so buildMenuItems runs when
        // loadMenuItems is called, not on subscription. The toggles and the language code are read
        // at that moment.
        return Single.just(buildMenuItems())
    }
}

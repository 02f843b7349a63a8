/*
 * Builds the account menu in two variants, one for a signed-in user and one for a signed-out user,
 * and publishes the one that matches the current user through a state flow. updateLabels must be
 * called with the label map to build both variants; until then both are empty. A collector started
 * at construction switches the published variant whenever the user flow emits, but it does not
 * rebuild it. Header text that depends on the first name therefore reflects the user as of the
 * last updateLabels call.
 */
package de.draveria.android.dragonfly.infrastructure.myaccount

import app.auth.UserAuthRepository
import config.Configuration as Configuration2
import app.myaccount.MyAccountRepository
import de.draveria.android.dragonfly.domain.entities.common.Events
import de.draveria.android.dragonfly.domain.entities.common.NavigateToDeepLink
import de.draveria.android.dragonfly.domain.entities.myaccount.MyAccount
import de.draveria.android.dragonfly.domain.entities.myaccount.MyAccountItemType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.HashMap

class MyAccountRepositoryImpl(
    private val userRepository: UserAuthRepository,
    private val configuration: Configuration2,
    private val ioDispatcher: CoroutineDispatcher
) : MyAccountRepository {
    /**
     * Cached variants are replaced only by updateLabels; the user collector only chooses between
     * them.
     */
    private var loggedInAccount = MyAccount.empty
    private var loggedOutAccount = MyAccount.empty
    /**
     * Starts empty and is also what getMyAccount hands out, so callers receive this same flow.
     */
    private val accountState = MutableStateFlow(MyAccount.empty)

    init {
        // Runs for the life of the repository on the given dispatcher. Each user emission
        // publishes the signed-in variant for a non-null user or the signed-out variant for null.
        CoroutineScope(ioDispatcher).launch {
            userRepository.userFlow.collect {
                accountState.value = if (it != null) {
                    loggedInAccount
                } else {
                    loggedOutAccount
                }
            }
        }
    }

    /**
     * Shared menu entries, each opening its configured URL as a deep link. Every label key used
     * here must be in the map, because each lookup uses !! and throws NullPointerException when
     * the key is absent. Top-level titles are upper-cased, while sub-item titles under
     * notifications and the about section keep their case.
     */
    private fun buildMenuItems(myAccountItemsLabels: HashMap<MyAccountItemType, String>) = listOf(
        MyAccount.Item(
            title = myAccountItemsLabels[MyAccountItemType.ORDERS]!!.uppercase(),
            events = Events(listOf(NavigateToDeepLink(configuration.urls.ordersUrl)))
        ),
        MyAccount.Item(
            title = myAccountItemsLabels[MyAccountItemType.ACCOUNT_DETAILS]!!.uppercase(),
            events = Events(listOf(NavigateToDeepLink(configuration.urls.accountDetailsUrl)))
        ),
        MyAccount.Item(
            title = myAccountItemsLabels[MyAccountItemType.ADDRESSES]!!.uppercase(),
            events = Events(listOf(NavigateToDeepLink(configuration.urls.addressesUrl)))
        ),
        MyAccount.Item(
            title = myAccountItemsLabels[MyAccountItemType.WISHLIST]!!.uppercase(),
            events = Events(listOf(NavigateToDeepLink(configuration.urls.wishlistUrl)))
        ),
        MyAccount.Item(
            title = myAccountItemsLabels[MyAccountItemType.NEWSLETTERS]!!.uppercase(),
            events = Events(listOf(NavigateToDeepLink(configuration.urls.newslettersUrl)))
        ),
        MyAccount.Item(
            title = myAccountItemsLabels[MyAccountItemType.NOTIFICATIONS]!!.uppercase(),
            subItems = listOf(
                MyAccount.Item(
                    title = myAccountItemsLabels[MyAccountItemType.EMAIL_NOTIFICATIONS]!!,
                    events = Events(listOf(NavigateToDeepLink(configuration.urls.notificationsUrl)))
                ),
                MyAccount.Item(
                    title = myAccountItemsLabels[MyAccountItemType.PUSH_NOTIFICATIONS]!!,
                    events = Events(listOf(NavigateToDeepLink(configuration.urls.pushNotificationsUrl)))
                )
            )
        ),
        MyAccount.Item(
            title = myAccountItemsLabels[MyAccountItemType.HELPCENTER]!!.uppercase(),
            events = Events(listOf(NavigateToDeepLink(configuration.urls.helpCenterUrl)))
        ),
        MyAccount.Item(
            title = myAccountItemsLabels[MyAccountItemType.ABOUT_DRAVERIA]!!.uppercase(),
            subItems = listOf(
                MyAccount.Item(
                    title = myAccountItemsLabels[MyAccountItemType.PRIVACY_POLICY]!!,
                    events = Events(listOf(NavigateToDeepLink(configuration.urls.privacyPolicyUrl)))
                ),
                MyAccount.Item(
                    title = myAccountItemsLabels[MyAccountItemType.DATA_PROCESSING]!!,
                    events = Events(listOf(NavigateToDeepLink(configuration.urls.dataProcessingUrl)))
                ),
                MyAccount.Item(
                    title = myAccountItemsLabels[MyAccountItemType.TERMS_AND_CONDITIONS]!!,
                    events = Events(listOf(NavigateToDeepLink(configuration.urls.termsAndConditionsUrl)))
                ),
                MyAccount.Item(
                    title = myAccountItemsLabels[MyAccountItemType.IMPRINT]!!,
                    events = Events(listOf(NavigateToDeepLink(configuration.urls.imprintUrl)))
                )
            )
        )
    )

    private fun buildLoggedInAccount(myAccountItemsLabels: HashMap<MyAccountItemType, String>): MyAccount {
        // A null user and a null or empty first name both count as having no first name.
        val hasUserFirstName =
            userRepository.userFlow.value?.firstName.isNullOrEmpty().not()

        // With a first name such as Anna, the header shows the welcome-to-your-account label over
        // Anna. Without one, it falls back to the welcome-to label over the your-account label, as
        // the signed-out header does.
        val header = MyAccount.Header(
            title =
            if (hasUserFirstName) {
                myAccountItemsLabels[MyAccountItemType.HEADER_WELCOME_TO_YOUR_ACCOUNT]!!
            } else {
                myAccountItemsLabels[MyAccountItemType.HEADER_WELCOME_TO]!!
            },
            subtitle =
            if (hasUserFirstName) {
                // The !! relies on hasUserFirstName having found a non-null user when it was
                // computed just above.
                userRepository.userFlow.value!!.firstName
            } else {
                myAccountItemsLabels[MyAccountItemType.HEADER_YOUR_ACCOUNT]!!
            }
        )
        // Logout is appended after the shared items, so it is the last entry.
        val items = buildMenuItems(myAccountItemsLabels) + listOf(
            MyAccount.Item(
                title = myAccountItemsLabels[MyAccountItemType.LOGOUT]!!.uppercase(),
                events = Events(listOf(NavigateToDeepLink(configuration.urls.logoutUrl)))
            )
        )
        return MyAccount(
            header = header,
            items = items
        )
    }

    private fun buildLoggedOutAccount(myAccountItemsLabels: HashMap<MyAccountItemType, String>): MyAccount {
        val header = MyAccount.Header(
            title = myAccountItemsLabels[MyAccountItemType.HEADER_WELCOME_TO]!!,
            subtitle = myAccountItemsLabels[MyAccountItemType.HEADER_YOUR_ACCOUNT]!!
        )
        // Login is placed before the shared items, so the signed-out menu opens with it.
        val items = listOf(
            MyAccount.Item(
                title = myAccountItemsLabels[MyAccountItemType.LOGIN]!!.uppercase(),
                events = Events(listOf(NavigateToDeepLink(configuration.urls.loginUrl)))
            )
        ) + buildMenuItems(myAccountItemsLabels)
        return MyAccount(
            header = header,
            items = items
        )
    }

    override fun updateLabels(myAccountItemsLabels: HashMap<MyAccountItemType, String>) {
        // Both variants are rebuilt from the same labels, so a later switch between signed-in and
        // signed-out needs no new labels.
        loggedInAccount = buildLoggedInAccount(myAccountItemsLabels)
        loggedOutAccount = buildLoggedOutAccount(myAccountItemsLabels)
        // Publishes at once instead of waiting for the user flow to emit again.
        accountState.value = if (userRepository.userFlow.value != null) {
            loggedInAccount
        } else {
            loggedOutAccount
        }
    }

    /**
     * Returns the mutable flow itself, not a read-only view.
     */
    override fun getMyAccount(): MutableStateFlow<MyAccount> = accountState
}

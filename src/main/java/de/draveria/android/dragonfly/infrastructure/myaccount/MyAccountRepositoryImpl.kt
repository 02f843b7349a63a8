package de.draveria.android.dragonfly.infrastructure.myaccount

import app.auth.UserAuthRepository
import config.Configuration as Configuration2
import myaccount.MyAccountRepository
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
    private var loggedInAccount = MyAccount.empty
    private var loggedOutAccount = MyAccount.empty
    /**
     * Both accounts stay MyAccount.empty until updateLabels runs, so until then observers only see
     * the empty account.
     */
    private val accountState = MutableStateFlow(MyAccount.empty)

    /**
     * The collector only switches between the two prebuilt accounts. A changed first name shows up
     * in the header only after the next updateLabels call.
     */
    init {
        CoroutineScope(ioDispatcher).launch {
            userRepository.getUserFlow().collect {
                accountState.value = if (it != null) {
                    loggedInAccount
                } else {
                    loggedOutAccount
                }
            }
        }
    }

    /**
     * Every label key read here must be in the map, or the !! throws. List order is menu order.
     * Top-level titles are uppercased; sub-item titles keep their case.
     */
    private fun buildMenuItems(myAccountItemsLabels: HashMap<MyAccountItemType, String>) = listOf(
        MyAccount.Item(
            title = myAccountItemsLabels[MyAccountItemType.ORDERS]!!.uppercase(),
            event = Events(listOf(NavigateToDeepLink(configuration.urls.orders)))
        ),
        MyAccount.Item(
            title = myAccountItemsLabels[MyAccountItemType.ACCOUNT_DETAILS]!!.uppercase(),
            event = Events(listOf(NavigateToDeepLink(configuration.urls.accountDetails)))
        ),
        MyAccount.Item(
            title = myAccountItemsLabels[MyAccountItemType.ADDRESSES]!!.uppercase(),
            event = Events(listOf(NavigateToDeepLink(configuration.urls.addresses)))
        ),
        MyAccount.Item(
            title = myAccountItemsLabels[MyAccountItemType.WISHLIST]!!.uppercase(),
            event = Events(listOf(NavigateToDeepLink(configuration.urls.wishlist)))
        ),
        MyAccount.Item(
            title = myAccountItemsLabels[MyAccountItemType.NEWSLETTERS]!!.uppercase(),
            event = Events(listOf(NavigateToDeepLink(configuration.urls.newsletters)))
        ),
        MyAccount.Item(
            title = myAccountItemsLabels[MyAccountItemType.NOTIFICATIONS]!!.uppercase(),
            subItems = listOf(
                MyAccount.Item(
                    title = myAccountItemsLabels[MyAccountItemType.EMAIL_NOTIFICATIONS]!!,
                    event = Events(listOf(NavigateToDeepLink(configuration.urls.emailNotifications)))
                ),
                MyAccount.Item(
                    title = myAccountItemsLabels[MyAccountItemType.PUSH_NOTIFICATIONS]!!,
                    event = Events(listOf(NavigateToDeepLink(configuration.urls.pushNotifications)))
                )
            )
        ),
        MyAccount.Item(
            title = myAccountItemsLabels[MyAccountItemType.HELPCENTER]!!.uppercase(),
            event = Events(listOf(NavigateToDeepLink(configuration.urls.helpCenter)))
        ),
        MyAccount.Item(
            title = myAccountItemsLabels[MyAccountItemType.ABOUT_DRAVERIA]!!.uppercase(),
            subItems = listOf(
                MyAccount.Item(
                    title = myAccountItemsLabels[MyAccountItemType.PRIVACY_POLICY]!!,
                    event = Events(listOf(NavigateToDeepLink(configuration.urls.privacyPolicy)))
                ),
                MyAccount.Item(
                    title = myAccountItemsLabels[MyAccountItemType.DATA_PROCESSING]!!,
                    event = Events(listOf(NavigateToDeepLink(configuration.urls.dataProcessing)))
                ),
                MyAccount.Item(
                    title = myAccountItemsLabels[MyAccountItemType.TERMS_AND_CONDITIONS]!!,
                    event = Events(listOf(NavigateToDeepLink(configuration.urls.termsAndConditions)))
                ),
                MyAccount.Item(
                    title = myAccountItemsLabels[MyAccountItemType.IMPRINT]!!,
                    event = Events(listOf(NavigateToDeepLink(configuration.urls.imprint)))
                )
            )
        )
    )

    private fun buildLoggedInAccount(myAccountItemsLabels: HashMap<MyAccountItemType, String>): MyAccount {
        // A null user, or a null or empty first name, falls back to the generic welcome header.
        val hasUserFirstName =
            userRepository.getUserFlow().value?.firstName.isNullOrEmpty().not()

        val header = MyAccount.Header(
            headerTitle =
            if (hasUserFirstName) {
                myAccountItemsLabels[MyAccountItemType.HEADER_WELCOME_TO_YOUR_ACCOUNT]!!
            } else {
                myAccountItemsLabels[MyAccountItemType.HEADER_WELCOME_TO]!!
            },
            headerSubtitle =
            if (hasUserFirstName) {
                userRepository.getUserFlow().value!!.firstName
            } else {
                myAccountItemsLabels[MyAccountItemType.HEADER_YOUR_ACCOUNT]!!
            }
        )
        // Logout always comes after the shared menu items, while login comes before them in the
        // logged-out account.
        val items = buildMenuItems(myAccountItemsLabels) + listOf(
            MyAccount.Item(
                title = myAccountItemsLabels[MyAccountItemType.LOGOUT]!!.uppercase(),
                event = Events(listOf(NavigateToDeepLink(configuration.urls.logout)))
            )
        )
        return MyAccount(
            header = header,
            items = items
        )
    }

    private fun buildLoggedOutAccount(myAccountItemsLabels: HashMap<MyAccountItemType, String>): MyAccount {
        val header = MyAccount.Header(
            headerTitle = myAccountItemsLabels[MyAccountItemType.HEADER_WELCOME_TO]!!,
            headerSubtitle = myAccountItemsLabels[MyAccountItemType.HEADER_YOUR_ACCOUNT]!!
        )
        val items = listOf(
            MyAccount.Item(
                title = myAccountItemsLabels[MyAccountItemType.LOGIN]!!.uppercase(),
                event = Events(listOf(NavigateToDeepLink(configuration.urls.login)))
            )
        ) + buildMenuItems(myAccountItemsLabels)
        return MyAccount(
            header = header,
            items = items
        )
    }

    /**
     * Both variants are built up front, so a later login or logout can switch between them without
     * needing the labels again.
     */
    override fun updateLabels(myAccountItemsLabels: HashMap<MyAccountItemType, String>) {
        loggedInAccount = buildLoggedInAccount(myAccountItemsLabels)
        loggedOutAccount = buildLoggedOutAccount(myAccountItemsLabels)
        // Same choice as the init collector. Without it, new labels would show only after the next
        // user emission.
        accountState.value = if (userRepository.getUserFlow().value != null) {
            loggedInAccount
        } else {
            loggedOutAccount
        }
    }

    override fun getMyAccount(): MutableStateFlow<MyAccount> = accountState
}

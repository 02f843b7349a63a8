/*
 * Shows the account menu as a list of rows from SessionViewModel, with a greeting header. Row
 * clicks can log in or out, open consent, push or debug screens, clear app data, or hand a link
 * back to the parent fragment. The view model is taken with the application as its owner, so its
 * state outlives this fragment. The menu is requested again on every onStart and on retry. The
 * header view is inflated along with the list and added to the adapter on render. It is removed on
 * destroy, because the lazily created adapter lives as long as the fragment and would otherwise
 * keep a stale view.
 */
package com.callaria.android.menu

import app.login.state.GetMenu
import app.login.state.Logout
import app.menu3.MenuAdapter
import app.menu3.MenuHeaderListener
import app.menu3.MenuRowListener
import app.menu3.SessionViewModel
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.callaria.android.analytics.ShopAnalyticsDebugActivity
import com.callaria.android.base.ErrorCardHandler
import com.callaria.android.base.ShopDeeplinkFragment
import com.callaria.android.deeplink.debugscreen.ShopDeeplinkDebugActivity
import com.callaria.android.domain.navigation.DeeplinkType
import app.binding2.ItemImageTextBinding
import app.binding2.LoadingListBinding
import app.ui.util.IntentFactory
import logging.Logger
import app.menu.model.MenuRedirect
import models.DigitalModelManager
import app.nav.StyleIds
import app.preferences3.AppSettings
import app.smartlock.SmartLockManager
import app.user.menu.UserViewState

class MyAccountFragment : ShopDeeplinkFragment(), ErrorCardHandler, MenuRowListener, MenuHeaderListener {

    /**
     * The fragment serves as both the row listener and the header listener.
     */
    private val menuAdapter: MenuAdapter by lazy { MenuAdapter(this, this) }

    private var _binding: LoadingListBinding? = null
    val binding: LoadingListBinding
        get() = _binding!!
    private var headerBinding: ItemImageTextBinding? = null
    lateinit var sharedAppsDataPersistence: AppSettings
    lateinit var smartLockManager: SmartLockManager

    lateinit var digitalModelManager: DigitalModelManager
    private lateinit var userViewModel: SessionViewModel

    override fun initViews() {
        super.initViews()
        userViewModel = viewModelBuilder.get(
            viewModelFactory,
            requireActivity().application as ViewModelStoreOwner,
            SessionViewModel::class.java
        )

        userViewModel.observeViewState().observe(this, Observer { renderViewState(it) })
        // loadUrl runs once per initViews, after the observer is registered. GetMenu is dispatched
        // separately in onStart.
        userViewModel.loadUrl()
    }

    override fun onLaunchDebugView() {
        val intent =
            Intent(requireContext(), ShopAnalyticsDebugActivity::class.java)
        startActivity(intent)
    }

    override fun onStart() {
        super.onStart()
        refreshUser()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The header is removed only if the adapter still holds it, and this happens before both
        // bindings are cleared.
        headerBinding?.let { headerBinding ->
            if (menuAdapter.isHeader(headerBinding.root)) {
                menuAdapter.removeHeader(headerBinding.root)
            }
        }
        _binding = null
        headerBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loadingRecyclerView.adapter = menuAdapter
    }

    private fun refreshUser() {
        userViewModel.dispatch(GetMenu())
    }

    override fun onRetry() {
        refreshUser()
    }

    override fun onHeaderClicked() {
        // A header tap stores the debug flag in settings and then asks for the menu again with
        // clearCache set.
        sharedAppsDataPersistence.debugModeEnabled = true
        Toast.makeText(requireContext(), "Debug menu enabled", Toast.LENGTH_SHORT).show()
        this.userViewModel.dispatch(GetMenu(clearCache = true))
    }

    fun renderViewState(viewState: UserViewState) {
        with(binding) {
            // The indicator and the list are never visible together.
            loadingIndicator.isVisible = viewState.loadingMenu
            loadingRecyclerView.isVisible = !viewState.loadingMenu
        }

        with(viewState) {
            // A null menu keeps the rows already shown, and a null error logs nothing.
            menu?.let {
                menuAdapter.setItems(it)
            }

            error?.let { Logger.log(it) }

            headerBinding?.run {
                // The check stops the header from being added twice across repeated renders.
                if (!menuAdapter.isHeader(root)) {
                    menuAdapter.addHeader(root)
                }

                // For example, a greeting of "Hello" and a username of "user1" give "Hello
                // user1!".
                subtitleText.text =
                    String.format("%s %s!", getString(StyleIds.account_greeting), username)
                // An empty email hides the title, though its text is still set.
                titleText.isVisible = userEmailAddress.isNotEmpty()
                titleText.text = userEmailAddress
            }
        }
    }

    override fun onAppLinkClicked(link: String, redirect: MenuRedirect?, title: String) {
        analytics.trackFilterSelect(title)

        // Keys must match exactly. Unknown keys are only tracked, with no other effect.
        when (link) {
            "login" -> {
                routerViewModel.openLogin(redirect?.href, redirect?.title)
            }
            "logout" -> {
                // Logout is dispatched first, and then the smart lock connection is dropped.
                this.userViewModel.dispatch(Logout)
                this.smartLockManager.disconnect()
            }
            "fenlaVel" -> {
                routerViewModel.trackDataConsent()
            }
            "deeplinkDebugMenu" -> {
                val activity = requireActivity()
                val intent = IntentFactory.create(activity, ShopDeeplinkDebugActivity::class.java)

                // The activity starts the debug screen, so the result with request code 777
                // reaches the activity rather than this fragment.
                activity.startActivityForResult(intent, 777)
            }
            "pushNotifications" -> {
                routerViewModel.openPushPrompt()
            }
            "changeShop" -> {
                val activityManager = requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // This erases the app's own data on the device, which also ends the app's process.
                activityManager.clearApplicationUserData()
            }
            "categories" -> {
                // The parent listens under this result key and receives the link string in the
                // bundle.
                parentFragmentManager.setFragmentResult(
                    "result_listener_key_app_link",
                    bundleOf(
                        "app_link_bundle_key" to link
                    )
                )
            }
        }
    }

    override fun onDeeplinkClicked(deeplink: String, title: String) {
        analytics.trackFilterSelect(title)
        // Menu deeplinks are routed as EXTERNAL type.
        routerViewModel.processUrl(deeplink, deeplinkType = DeeplinkType.EXTERNAL)
    }

    override fun onLinkClicked(link: String, title: String) {
        analytics.trackFilterSelect(title)
        // Plain links open in the web overlay, using the row title as the overlay's title.
        routerViewModel.goToWebOverlay(link, title)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        this._binding = LoadingListBinding.inflate(inflater, container, false)

        // The header is inflated without a parent because the adapter places it in the list, not
        // the fragment layout.
        this.headerBinding = ItemImageTextBinding.inflate(layoutInflater)
        return binding.root
    }
}

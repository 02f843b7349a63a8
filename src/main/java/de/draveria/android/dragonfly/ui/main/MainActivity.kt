/*
 * Hosts the main screen: a bottom navigation bar bound to a nav host, a toast view, a loading
 * circle and wishlist and cart badges. All of these are driven by the `MainViewState` that
 * `MainViewModel` emits. Lifecycle events, deeplinks, tab changes and permission prompts go to the
 * view model as `MainAction`s. The injected navigator and `FileChooserPresenter` are attached in
 * `onResume` and released in `onPause`, and permission and file-chooser results are passed back to
 * the presenter as commands. In-app updates run as a loop: the view state asks for a check, the
 * check stores the `AppUpdateInfo` and reports its version, a later state asks to start the
 * flexible flow, and a finished download shows a snackbar whose action installs the update.
 */
package de.draveria.android.dragonfly.ui.main

import app.analytics.store.AnalyticsTracker
import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowInsets
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.badge.applyDefaults
import app.badge.updateBadge
import web.filechooser.FileChooserPresenterImpl
import web.filechooser.FileChooserPresenter
import web.filechooser.FileChooserPresenter.ActivityCommand
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult.RESULT_IN_APP_UPDATE_FAILED
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import common.R
import app.navigation3.BottomNavigationBinder
import app.navigation3.resizeIcons
import databinding.ActivityMainBinding
import de.draveria.android.dragonfly.domain.entities.myaccount.MyAccountItemType
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.base.AppHeaderAppearanceSupport
import de.draveria.android.dragonfly.ui.navigation.LifecycleAwareNavigator
import app.navigation.events.NavigationListener
import app.navigation.events.ToastListener
import app.inappmessage.InAppMessageSetup
import javax.inject.Inject
import navigation3.getNavControllers
import app.navigation.ToastData
import app.navigation.ToastMessage

class MainActivity : MainActivityBase(), ToastListener, NavigationListener, FileChooserPresenterImpl.FileChooserScreen {

    @Inject
    lateinit var navigator: LifecycleAwareNavigator

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var appHeaderAppearanceSupport: AppHeaderAppearanceSupport

    @Inject
    internal lateinit var brazeManager: InAppMessageSetup

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    @Inject
    lateinit var navigatorBridge: FileChooserPresenter
    /**
     * Last info whose availability was `UPDATE_AVAILABLE`; it stays null until `checkForAppUpdate`
     * succeeds, and while null a request to trigger the update is ignored.
     */
    private var appUpdateInfo: AppUpdateInfo? = null
    /**
     * Version code of the last flow started, so repeated renders don't restart it: after starting
     * 42, another trigger for 42 does nothing, but 43 starts a new flow.
     */
    private var appUpdateVersion: Int? = null
    private lateinit var mainViewModel: MainViewModel

    private lateinit var binding: ActivityMainBinding

    /**
     * One listener instance is kept so that `registerListener` and `unregisterListener` refer to
     * the same object.
     */
    private val installStateUpdatedListener = InstallStateUpdatedListener { state -> onInstallStateUpdated(state) }

    /**
     * Lazy because `binding` is only inflated in `onCreate`; the first access in `initNavigation`
     * creates both badges before any view state is rendered.
     */
    private val wishlistBadge: BadgeDrawable by lazy { binding.mainBottomNavigation.getOrCreateBadge(R.id.wishlist).apply { applyDefaults() } }
    private val cartBadge: BadgeDrawable by lazy { binding.mainBottomNavigation.getOrCreateBadge(R.id.cart).apply { applyDefaults() } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        // The content draws edge to edge, so the bottom inset has to be applied by hand in the
        // insets listener below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(binding.root)

        initNavigation()
        brazeManager.install()

        // Must be assigned before `handleDeeplink` runs a few lines down and before any tab
        // callback fires, since both send actions to it.
        mainViewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        mainViewModel.viewState.observe(this, ::renderViewState)
        // `last()` throws if the fragment manager holds no fragments, so this relies on the layout
        // having added at least one fragment by this point.
        appHeaderAppearanceSupport.bind(
            binding.appBar,
            supportFragmentManager.fragments.last().childFragmentManager,
            lifecycleScope
        )
        analytics.init()
        analytics.flush()
        binding.toastView.toastActionListener = this
        handleDeeplink(intent)
        // The anchor view is as tall as the navigation-bar inset, so an anchored snackbar sits
        // above the system bar; with a 48px inset the anchor is 48px high. The insets are returned
        // unchanged, not consumed.
        binding.root.setOnApplyWindowInsetsListener { _, insets ->
            val bottomInset = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                insets.getInsets(WindowInsets.Type.navigationBars()).bottom
            } else {
                // Before API 30, the system-window bottom inset is used instead of the typed
                // navigation-bar inset.
                @Suppress("DEPRECATION")
                insets.systemWindowInsetBottom
            }
            binding.bottomSnackBarAnchorView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                height = bottomInset
            }
            insets
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        appHeaderAppearanceSupport.unbind()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeeplink(intent)
    }

    override fun onPause() {
        super.onPause()
        // Paired with `registerListener` in `onResume`, so install updates only arrive while the
        // activity is in the foreground.
        appUpdateManager.unregisterListener(installStateUpdatedListener)
        navigator.detach()
        navigatorBridge.onPause()
    }

    override fun onResume() {
        super.onResume()
        appUpdateManager.registerListener(installStateUpdatedListener)
        mainViewModel.sendAction(MainAction.OnResume)
        // Nav controllers come through a lambda, so they are looked up when the navigator uses
        // them rather than at attach time.
        navigator.attach(
            { (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).getNavControllers() },
            this,
            this
        )
        navigatorBridge.attach(this)
        appHeaderAppearanceSupport.refresh()
    }

    override fun onStart() {
        super.onStart()
        // The titles are resolved from this activity's resources on every start and sent as one
        // map.
        mainViewModel.sendAction(MainAction.OnStart(getMyAccountItemTitles()))
    }

    override fun showToast(toastData: ToastData) {
        binding.toastView.toastData = toastData
    }

    override fun navigateTo(navigationDestination: NavigationDestination) {
        // Any visible toast is cleared before navigating.
        binding.toastView.toastData = null
        navigator.onNavigationChanged(navigationDestination, null)
    }

    private fun renderViewState(mainViewState: MainViewState) {
        binding.loadingCircle.isVisible = mainViewState.isLoadingVisible
        // The badge offsets are reread from dimension resources on each render.
        val wishlistHorizontalOffset = resources.getDimensionPixelSize(R.dimen.wishlistHorizontalOffset)
        val wishlistVerticalOffset = resources.getDimensionPixelSize(R.dimen.wishlistVerticalOffset)

        wishlistBadge.updateBadge(
            mainViewState.wishlistCount,
            wishlistHorizontalOffset,
            wishlistVerticalOffset,
        )

        val cartHorizontalOffset = resources.getDimensionPixelSize(R.dimen.cartHorizontalOffset)
        val cartVerticalOffset = resources.getDimensionPixelSize(R.dimen.cartVerticalOffset)

        cartBadge.updateBadge(
            mainViewState.cartCount,
            cartHorizontalOffset,
            cartVerticalOffset
        )

        // Check if there's an update
        if (mainViewState.isShouldRegisterForInAppUpdate) {
            checkForAppUpdate()
        }

        // Run the pending update if requested in MainViewState
        if (mainViewState.isShouldTriggerInAppUpdates) {
            // Does nothing unless a prior check stored an available update.
            appUpdateInfo?.let { startUpdateFlow(it) }
        }
    }

    /**
     * The check runs asynchronously. A download that is already complete takes precedence and
     * shows the restart snackbar without storing the info. Only an available update is stored and
     * its version code reported. Only a success listener is attached, so a failed check has no
     * effect.
     */
    private fun checkForAppUpdate() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateSnackbar()
            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                this.appUpdateInfo = appUpdateInfo
                mainViewModel.sendAction(MainAction.ProcessInAppUpdateAvailableVersion(appUpdateInfo.availableVersionCode()))
            }
        }
    }

    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        //if we are running update for older version but new update exists we update it
        if (appUpdateVersion == null || appUpdateVersion != appUpdateInfo.availableVersionCode()) {
            appUpdateVersion = appUpdateInfo.availableVersionCode()
            // Starts a flexible update; its outcome comes back to `onActivityResult` under
            // `IN_APP_UPDATE_ACTIVITY_REQUEST_CODE`.
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                this,
                AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE),
                IN_APP_UPDATE_ACTIVITY_REQUEST_CODE
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a failed update flow is reported, as an error toast; any other result code for this
        // request is ignored.
        if (requestCode == IN_APP_UPDATE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_IN_APP_UPDATE_FAILED) {
            navigator.showToast(ToastData.ErrorToast(ToastMessage.Resource(R.string.common_error_message)))
        }
    }

    private fun completeUpdate() {
        // The install listener is unregistered after completion is requested.
        appUpdateManager.completeUpdate()
        appUpdateManager.unregisterListener(installStateUpdatedListener)
    }

    private fun onInstallStateUpdated(state: InstallState) {
        // Download progress and other statuses are ignored; only a finished download prompts the
        // user.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar()
        }
    }

    private fun showUpdateSnackbar() {
        // `LENGTH_INDEFINITE` keeps the snackbar up until its action runs or it is dismissed.
        val snackbar = Snackbar.make(
            binding.root,
            getString(R.string.update_snack_bar_text),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(R.string.update_snack_bar_restart_button) { completeUpdate() }
        // Anchored to the inset-sized view from `onCreate`, so it clears the navigation bar.
        snackbar.setAnchorView(binding.bottomSnackBarAnchorView)
        snackbar.show()
    }

    private fun getMyAccountItemTitles(): HashMap<MyAccountItemType, String> {
        // `NOTIFICATIONS` and `EMAIL_NOTIFICATIONS` both map to the same `R.string.notifications`
        // text.
        return hashMapOf(
            MyAccountItemType.LOGIN to getString(R.string.login),
            MyAccountItemType.ORDERS to getString(R.string.orders),
            MyAccountItemType.ACCOUNT_DETAILS to getString(R.string.account_details),
            MyAccountItemType.ADDRESSES to getString(R.string.addresses),
            MyAccountItemType.WISHLIST to getString(R.string.wishlist),
            MyAccountItemType.NEWSLETTERS to getString(R.string.newsletters),
            MyAccountItemType.NOTIFICATIONS to getString(R.string.notifications),
            MyAccountItemType.EMAIL_NOTIFICATIONS to getString(R.string.notifications),
            MyAccountItemType.PUSH_NOTIFICATIONS to getString(R.string.push_notifications),
            MyAccountItemType.HELPCENTER to getString(R.string.helpcenter),
            MyAccountItemType.ABOUT_DRAVERIA to getString(R.string.about_us),
            MyAccountItemType.PRIVACY_POLICY to getString(R.string.privacy_policy),
            MyAccountItemType.DATA_PROCESSING to getString(R.string.data_processing),
            MyAccountItemType.TERMS_AND_CONDITIONS to getString(R.string.terms_and_conditions),
            MyAccountItemType.IMPRINT to getString(R.string.imprint),
            MyAccountItemType.LOGOUT to getString(R.string.logout),
            MyAccountItemType.HEADER_WELCOME_TO to getString(R.string.welcome_to),
            MyAccountItemType.HEADER_YOUR_ACCOUNT to getString(R.string.my_account_caption),
            MyAccountItemType.HEADER_WELCOME_TO_YOUR_ACCOUNT to getString(R.string.login_customer)
        )
    }

    private fun getNavHostController(): NavController {
        // The cast throws if the `navHostFragment` container holds something other than a
        // `NavHostFragment`.
        return (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    }

    private fun handleDeeplink(intent: Intent?) {
        // Nothing is sent when the intent is null or has no deeplink URI; the referrer is optional
        // and may be null.
        intent?.getStringExtra(EXTRA_DEEPLINK_URI)?.let { deeplinkUri ->
            val referrer = intent.getStringExtra(EXTRA_DEEPLINK_REFERRER)
            mainViewModel.sendAction(MainAction.ProcessDeeplink(deeplinkUri, referrer))
        }
    }

    private fun initNavigation() {
        binding.mainBottomNavigation.apply {
            resizeIcons()
            // Each tab change reports both the target and the previous destination to the view
            // model.
            BottomNavigationBinder.bindNavigationBar(binding.mainBottomNavigation, getNavHostController()) { toDestination, fromDestination ->
                mainViewModel.sendAction(MainAction.TabSelected(toDestination, fromDestination))
            }
            // This access triggers the lazy badge creation.
            wishlistBadge.applyDefaults()
            cartBadge.applyDefaults()
        }
    }

    override fun showNotificationPermissionDialog() {
        // The view model is told the prompt was shown before the system dialog is launched.
        mainViewModel.sendAction(MainAction.PushNotificationsPermissionPromptViewed)
        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Registered in a property initializer, so it is in place before the activity starts, as the
     * Activity Result API requires.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            onNotificationPermissionResult(isGranted)
        }

    private fun onNotificationPermissionResult(isGranted: Boolean) {
        // The grant result goes to the file-chooser presenter as a command.
        navigatorBridge.onCommand(ActivityCommand.HandleNotificationPermissionDialogReacted(isGranted))
    }

    override fun launchFileChooser(fileChooserParams: WebChromeClient.FileChooserParams) {
        // Only openable content of any image MIME type is offered.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }
        // A null title lets the system use its default chooser title.
        val chooserIntent = Intent.createChooser(intent, null)
        fileChooserLauncher.launch(chooserIntent)
    }

    /**
     * Also registered during construction; the result is handled in `onFileChooserResult`.
     */
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onFileChooserResult(result)
        }

    private fun onFileChooserResult(result: ActivityResult) {
        // The result code and data intent are passed on unchanged.
        navigatorBridge.onCommand(ActivityCommand.HandleActivityResult(result.resultCode, result.data))
    }

    companion object {
        private const val EXTRA_DEEPLINK_URI = "deeplink_uri"
        private const val EXTRA_DEEPLINK_REFERRER = "deeplink_referrer"
        /**
         * Request code that ties `startUpdateFlowForResult` to the check in `onActivityResult`.
         */
        private const val IN_APP_UPDATE_ACTIVITY_REQUEST_CODE = 2137

        /**
         * Builds the launch intent that `handleDeeplink` later reads.
         */
        fun createIntent(context: Context, deeplink: String? = null, referrer: String? = null): Intent {
            return Intent(context, MainActivity::class.java).apply {
                // A deeplink brings an existing instance to the front, otherwise a fresh task is started
                if (deeplink != null) {
                    flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                } else {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                // Extras are added only when non-null. A referrer given without a deeplink is
                // stored but never read, because `handleDeeplink` first requires the URI.
                deeplink?.let { putExtra(EXTRA_DEEPLINK_URI, it) }
                referrer?.let { putExtra(EXTRA_DEEPLINK_REFERRER, it) }
            }
        }
    }
}

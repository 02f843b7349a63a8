/*
 * Base activity that runs Dagger injection, builds a view model builder, records its AppSpace, and
 * forwards in-app message deeplinks to onDeeplinkReceived between onStart and onStop.
 * Subscriptions added through addDisposable live until onStop. If isInAppUpdateEnabled, an
 * install-state listener is registered in onResume and removed in onPause. Subclasses call
 * registerSystemAppUpdateInfoListener to start a flexible Play update when one is due and to show
 * a snackbar on snackbarAnchor once the download finishes.
 */
package de.draveria.shared.base.one

import android.content.Intent
import android.content.res.AssetManager
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import de.draveria.shared.domain.space.AppSpace
import de.draveria.shared.logError
import de.draveria.shared.showSnackbar
import url.stream.UrlSource
import font.FontLoader
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import app.preferences3.AppSettings
import app.ui.util.StringResources
import app.space.usecase.SetAppSpaceUseCase
import viewmodel.ViewModelBuilder
import viewmodel.ViewModelBuilderFactory

abstract class OneSharedBaseActivity : AppCompatActivity(), HasAndroidInjector {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModelBuilderFactory: ViewModelBuilderFactory

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var sharedAppsDataPersistence: AppSettings

    @Inject
    lateinit var saveVisitedSpaceUseCase: SetAppSpaceUseCase

    @Inject
    lateinit var brazeInAppDeeplinkReceiver: UrlSource

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    protected abstract val appSpace: AppSpace

    protected open val isInAppUpdateEnabled = false

    /**
     * With no anchor, neither the download notice nor the failure message is shown.
     */
    protected open val snackbarAnchor: View? = null

    /**
     * Remembers the info last passed to startFlexibleUpdate, so equal info does not start the flow
     * twice.
     */
    private var lastUpdateInfo: AppUpdateInfo? = null

    private val installStateListener = InstallStateUpdatedListener { state -> handleInstallState(state) }

    private fun handleInstallState(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            notifyUser()
        }
    }

    private fun styleToolbar(toolbar: Toolbar) {
        FontLoader.applyTo(toolbar)
    }

    private fun registerInstallStateListener() {
        // Reached from the snackbar action: completeUpdate asks Play to install the downloaded
        // flexible update, and the listener is then removed.
        appUpdateManager.completeUpdate()
        appUpdateManager.unregisterListener(installStateListener)
    }

    lateinit var viewModelBuilder: ViewModelBuilder

    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    private fun createViewModelBuilder(): ViewModelBuilder {
        return viewModelBuilderFactory.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the @Inject fields, including the injector
        // returned by androidInjector, are set before fragments restored there ask for it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        if (!this::viewModelBuilder.isInitialized) {
            // viewModelBuilderFactory must be assigned by this point, since reading an unset
            // lateinit throws UninitializedPropertyAccessException.
            viewModelBuilder = createViewModelBuilder()
        }

        // Runs after the builder exists, so onInitialize can use viewModelBuilder.
        onInitialize(savedInstanceState)

        // The result is not observed; the subscription is kept only so onStop disposes it.
        addDisposable(saveVisitedSpaceUseCase.execute(appSpace).subscribe())
    }

    override fun onPause() {
        super.onPause()
        if (isInAppUpdateEnabled) {
            appUpdateManager.unregisterListener(installStateListener)
        }
    }

    override fun onStart() {
        super.onStart()
        // Subscribed on each start and disposed on each stop, so deeplinks arrive only while the
        // activity is started.
        addDisposable(
            brazeInAppDeeplinkReceiver.observeUrls().subscribe(
                { onDeeplinkReceived(it) },
                ThrowableLogger
            )
        )
    }

    override fun onStop() {
        super.onStop()
        compositeDisposable.clear()
    }

    protected fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    abstract fun onInitialize(savedInstanceState: Bundle?)

    /**
     * Method to handle deeplinks from In App messages
     * @param url data received from deeplink
     */
    open fun onDeeplinkReceived(url: String) {}

    override fun onResume() {
        super.onResume()
        if (isInAppUpdateEnabled) {
            appUpdateManager.registerListener(installStateListener)
        }
    }

    protected fun registerSystemAppUpdateInfoListener() {
        // The first matching branch wins: a finished download shows the snackbar and starts no new
        // flow, otherwise an available update starts a flexible flow only if isUpdateNeeded allows
        // it.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            when {
                appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED -> {
                    notifyUser()
                }
                appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE -> {
                    if (isUpdateNeeded(appUpdateInfo.availableVersionCode())) {
                        with(sharedAppsDataPersistence) {
                            // Version and time are stored before the flow starts, so a later check
                            // for the same version within a week returns false.
                            setAppUpdateVersion(appUpdateInfo.availableVersionCode())
                            setAppUpdateTimestamp(System.currentTimeMillis())
                        }
                        startFlexibleUpdate(appUpdateInfo)
                    }
                }
            }
        }
    }

    private fun isUpdateNeeded(availableVersionCode: Int): Boolean {
        // E.g. stored 1,000,000 ms and now 605,800,001 ms differ by 604,800,001, more than
        // WEEK_IN_MILLIS (604,800,000), so this is true.
        val timeExpired =
            System.currentTimeMillis() - sharedAppsDataPersistence.appUpdateTimestamp > DateUtils.WEEK_IN_MILLIS

        val newerVersion = availableVersionCode > sharedAppsDataPersistence.appUpdateVersion
        // Either condition is enough: version 42 offered with 41 stored starts the flow at once,
        // while 42 stored waits until the week has passed.
        return timeExpired || newerVersion
    }

    private fun startFlexibleUpdate(appUpdateInfo: AppUpdateInfo) {
        // Compared with equals, so info equal to the last one started does nothing.
        if (lastUpdateInfo == appUpdateInfo) return
        lastUpdateInfo = appUpdateInfo
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            this,
            AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE),
            UPDATE_REQUEST_CODE
        )
    }

    private fun notifyUser() {
        // LENGTH_INDEFINITE keeps the message shown until it is dismissed or its action is tapped.
        snackbarAnchor?.let { anchor ->
            showSnackbar(
                anchor,
                getString(StringResources.updateDownloadedMessage),
                Snackbar.LENGTH_INDEFINITE,
                getString(StringResources.completeUpdateAction)
            ) {
                registerInstallStateListener()
            }
        }
    }

    protected fun initToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        styleToolbar(toolbar)
    }

    override fun getAssets(): AssetManager = resources.assets

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a failed in-app update under this request code is reported; cancellation and
        // success show nothing.
        if (requestCode == UPDATE_REQUEST_CODE && resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
            snackbarAnchor?.let { anchor ->
                Snackbar.make(
                    anchor,
                    getString(StringResources.updateFailedMessage),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
    }

    companion object {
        /**
         * Passed to startUpdateFlowForResult and matched in onActivityResult.
         */
        const val UPDATE_REQUEST_CODE = 2137
    }

    /**
     * Error handler for the deeplink stream, so its errors are logged through logError.
     */
    private object ThrowableLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            error.logError()
        }
    }
}

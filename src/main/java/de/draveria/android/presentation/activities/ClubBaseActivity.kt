/*
 * Pins the app space to CLUB and holds the services its subclasses share, all lateinit and set by
 * injection before use. Connectivity is kept in no field: each report is computed anew. The
 * receiver that carries changes is the only mutable state, created in onResume and dropped in
 * onPause.
 */
package de.draveria.android.presentation.activities

import abtesting.AbTestingManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import analytics.club.AnalyticsTracker
import analytics3.AdjustTracker
import app.base.ui.SecondarySubcomponentImpl
import app.cart2.UrlBuilder
import app.extensions.isOnline
import app.featuretoggle.FeatureToggle
import app.links.ClubUrlChecker
import app.sharing.LoginPromptState
import bundle.BundleFactory
import de.draveria.shared.base.one.LocalizedBaseActivity
import de.draveria.shared.domain.space.AppSpace
import forms.LoginForm
import host.HostResolver
import messaging.MessageBus
import user.session.UserSession
import javax.inject.Inject

/**
 * Base of the Club activities: the Club space, the members app.base.ui.ClubBaseActivityInjector
 * writes, and the connectivity hook its subclasses override, called with the device's connectivity on start and
 * on each change while the screen is in front (as the older base, presentation.activities.BaseActivity, did).
 */
abstract class ClubBaseActivity : LocalizedBaseActivity() {

    override val appSpace = AppSpace.CLUB

    @Inject
    lateinit var abTestingManager: AbTestingManager

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var secondarySubcomponent: SecondarySubcomponentImpl

    @Inject
    lateinit var clubUrlChecker: ClubUrlChecker

    @Inject
    lateinit var loginForm: LoginForm

    @Inject
    lateinit var featureToggle: FeatureToggle

    @Inject
    lateinit var hostResolver: HostResolver

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var bundleFactory: BundleFactory

    @Inject
    lateinit var messageBus: MessageBus

    @Inject
    lateinit var loginPromptState: LoginPromptState

    @Inject
    lateinit var urlBuilder: UrlBuilder

    @Inject
    lateinit var adjustTracker: AdjustTracker

    /**
     * Non-null only while resumed; onPause uses it to know whether there is a receiver to
     * unregister.
     */
    private var connectivityReceiver: BroadcastReceiver? = null

    /**
     * Called with the device's connectivity; the default does nothing.
     */
    open fun onConnectivityChanged(isConnected: Boolean) = Unit

    override fun onStart() {
        super.onStart()
        // The receiver is not registered yet at this point, so this call gives subclasses the
        // current state before any change arrives. It runs on every start, so an override may be
        // called with the value it already has.
        onConnectivityChanged(isOnline())
    }

    override fun onResume() {
        super.onResume()
        // A fresh receiver is created on each resume; it reads connectivity from the broadcast's
        // context rather than from the activity.
        connectivityReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = onConnectivityChanged(context.isOnline())
        }
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onPause() {
        super.onPause()
        connectivityReceiver?.let(::unregisterReceiver)
        // Clearing the field keeps a second onPause from unregistering the same receiver again,
        // which would throw IllegalArgumentException.
        connectivityReceiver = null
    }
}

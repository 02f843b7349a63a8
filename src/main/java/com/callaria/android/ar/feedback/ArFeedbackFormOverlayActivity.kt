/*
 * Shows the AR feedback web form in an overlay for the sku given in the "ar_simple_sku" extra.
 * onCreate marks the form as seen and logs a timed event. finish logs a second event, each stamped
 * with the current time. Back presses are swallowed, so the screen closes only through finish.
 */
package com.callaria.android.ar.feedback

import android.content.Intent
import android.icu.text.DateFormatSymbols
import android.icu.text.SimpleDateFormat
import android.os.Bundle
import com.callaria.android.web.ShopWebOverlayActivity
import de.draveria.shared.domain.deeplink.shop.ShopUrl
import de.draveria.shared.domain.space.AppSpace
import java.util.Locale
import javax.inject.Inject
import analytics.club.ShopScreen
import time.TimeProvider

class ArFeedbackFormOverlayActivity : ShopWebOverlayActivity() {
    @Inject
    lateinit var timeProvider: TimeProvider
    private lateinit var sku: String

    /**
     * Built once on first use. It uses English month names, a 12-hour clock and lowercase am/pm
     * markers in place of the default symbols.
     */
    private val dateFormat by lazy {
        SimpleDateFormat(
            "MMM d, yyyy hh:mm:ss a",
            Locale.ENGLISH
        ).apply {
            val dfs = DateFormatSymbols(Locale.ENGLISH)
            dfs.amPmStrings = arrayOf("am", "pm")
            dateFormatSymbols = dfs
        }
    }

    /**
     * Formats the provider's time on each read, so the two events carry different stamps.
     */
    val formattedTimestamp get() = dateFormat.format(timeProvider.now())

    override val appSpace: AppSpace
        get() = AppSpace.SHOP

    override fun getDeeplinkUri(intent: Intent): String {
        return shopUrlProvider.getUrl(ShopUrl.WEB_AR_FEEDBACK_FORM)
    }

    override fun openUrl(url: String) {
        segmentAnalytics.track(ShopScreen.UrlScreen.ArSurvey(url))
    }

    override fun getOverlayTitle(intent: Intent): String {
        return ""
    }

    override fun finish() {
        super.finish()
        analytics.trackSkuCheckoutStep(sku, formattedTimestamp)
    }

    override fun onBackPressed() {
        // no-op: discard any back presses
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives an empty sku, so the lateinit field is set before finish reads it.
        sku = intent?.getStringExtra("ar_simple_sku") ?: ""
        sharedAppsDataPersistence.setArFeedbackFormSeen(true)
        analytics.trackSkuTimed(sku, formattedTimestamp)
    }

    companion object
}

package de.draveria.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.provider.Settings
import android.text.format.DateUtils
import android.widget.TextView
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.FragmentActivity
import app.extensions.isAlive
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import app.extensions.isOnline
import app.extensions.notificationSettingsIntent
import app.extensions.parseColorOrDefault
import app.extensions.screenDiagonal
import de.draveria.android.countries.locale.ClubLocaleManager
import de.draveria.android.data.persistence.SettingsPersistence
import de.draveria.domain.entities.MessageLine
import de.draveria.shared.screenHeight
import de.draveria.shared.screenWidth
import org.apache.commons.codec.binary.Hex
import org.apache.commons.codec.digest.DigestUtils
import ui.listing.MessageLineBinder
import java.util.Locale

/**
 * The static helpers the Club's older screens call. Each answers through the tree's own helpers:
 * the shop code from the stored selected shop (device language when none is stored), the locale
 * from ClubLocaleManager, screen and network facts from the shared context extensions.
 */
object Utils {

    @JvmStatic
    fun getCurrentLocaleName(context: Context): String =
        SettingsPersistence(context).selectedShop ?: getDeviceLanguage(context)

    @JvmStatic
    fun getSelectedShopName(context: Context): String = getCurrentLocaleName(context)

    @JvmStatic
    fun getShopCountry(context: Context): String = getCurrentLocaleName(context)

    @JvmStatic
    fun getCountryCode(context: Context): String = getCurrentLocaleName(context)

    @JvmStatic
    fun getCurrentLocale(context: Context): Locale = ClubLocaleManager.getInstance(context).getLocale()

    // An undetermined device locale has an empty language, so "en" stands in (as in ClubLocaleManager).
    private fun getDeviceLanguage(context: Context): String {
        val language = ConfigurationCompat.getLocales(context.resources.configuration)[0]?.language.orEmpty()
        return language.ifEmpty { "en" }
    }

    @JvmStatic
    fun canShowDialog(activity: Activity?): Boolean = activity != null && activity.isAlive

    @JvmStatic
    fun isActivityActive(activity: Activity): Boolean = activity.isAlive

    @JvmStatic
    fun isActivityRunning(activity: Activity): Boolean = activity.isAlive

    @JvmStatic
    fun isOnline(context: Context): Boolean = context.isOnline()

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = context.isOnline()

    @JvmStatic
    fun getApplicationVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    // The package and the installed version, e.g. "<package>/1.12.5" (the form ClubAppModule's
    // user agent has).
    @JvmStatic
    fun getUserAgent(context: Context): String = context.packageName + "/" + getApplicationVersion(context)

    // A raw amount as the API sends it beside its *_formatted text; empty or unparsable is not positive.
    @JvmStatic
    fun isAmountPositive(amount: String?): Boolean = (amount?.toDoubleOrNull() ?: 0.0) > 0.0

    @JvmStatic
    fun getDisplaySize(activity: Activity): String = activity.screenDiagonal()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.screenWidth()

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.screenHeight()

    @JvmStatic
    fun getIntegerColor(context: Context, color: String?): Int = context.parseColorOrDefault(color)

    @JvmStatic
    fun parseColor(context: Context, color: String?): Int = context.parseColorOrDefault(color)

    @JvmStatic
    fun showMessageLine(textView: TextView, messageLine: MessageLine, format: String?) {
        MessageLineBinder().bindMessageLine(textView, messageLine, format)
    }

    @JvmStatic
    fun getNotificationsSettingsIntent(context: Context): Intent = context.notificationSettingsIntent

    // Animator duration scale 0 is the system's "animations off" setting.
    @JvmStatic
    fun areAnimationsEnabled(context: Context): Boolean =
        Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f

    // The hex SHA-1 that the Club's request signing sends (as ParamsInterceptor's encodeKey).
    @JvmStatic
    fun encode(data: String): String = String(Hex.encodeHex(DigestUtils.sha1(data)))

    @JvmStatic
    fun createEmailIntent(address: String, subject: String?, body: String?): Intent =
        Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            putExtra(Intent.EXTRA_TEXT, body)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            type = "message/rfc822"
        }

    // The reservation time left, as the Club's cart timer writes it (e.g. 125 s gives "02:05"), put into the template.
    @JvmStatic
    fun format(context: Context, resources: Resources, seconds: Int, template: String): String =
        String.format(template, DateUtils.formatElapsedTime(seconds.toLong()))

    // Smart Lock credentials and Google sign-in (the account's e-mail), managed with the activity's lifecycle.
    @JvmStatic
    fun createGoogleAPIClient(
        activity: FragmentActivity,
        listener: GoogleApiClient.OnConnectionFailedListener
    ): GoogleApiClient =
        GoogleApiClient.Builder(activity)
            .enableAutoManage(activity, listener)
            .addApi(Auth.CREDENTIALS_API)
            .addApi(Auth.GOOGLE_SIGN_IN_API, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build())
            .build()
}

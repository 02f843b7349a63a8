/*
 * Ties the signed-in account to an analytics user profile in the Braze library and keeps that
 * profile's attributes in step. identifyUserIfNeeded is the entry point when the current profile
 * has no user ID yet. It calls changeBrazeUser to switch to an ID built from the country resource
 * and the login hash, then copies the stored push preference into the push subscription. The other
 * public methods write single attributes (push state, login dates, country) on whichever profile
 * is current, and those writes are skipped when there is no current user.
 */
package de.draveria.android.analytics

import android.content.Context
import android.preference.PreferenceManager
import com.braze.Braze
import com.braze.enums.NotificationSubscriptionType
import de.draveria.android.R
import de.draveria.android.Utils
import de.draveria.android.countries.locale.ClubLocaleManager
import de.draveria.android.data.preferences.DraveriaAppPreferences
import de.draveria.android.domain.authentication.IdentityManagerImpl
import locale.LocaleManager
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PushNotificationTracking {
    /**
     * Digests the UTF-8 bytes and renders them as an unsigned hexadecimal number; it is used only
     * to build the alias attribute in changeBrazeUser.
     */
    private fun md5Hash(s: String): String {
        try {
            val md = MessageDigest.getInstance("MD5")
            md.update(s.toByteArray(charset("UTF-8")))
            val md5sum = md.digest()
            val bigInt = BigInteger(1, md5sum)
            return bigInt.toString(16)
        } catch (e: NoSuchAlgorithmException) {
            return "Error creating MD5. $e"
        }
    }

    private fun formatTimestamp(timestamp: Long, locale: Locale): String {
        // The time is written in the device's default time zone, with the zone given as a numeric
        // offset; the locale only affects how digits and symbols are rendered.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", locale).format(Date(timestamp))
    }

    private fun getLocaleManager(context: Context): LocaleManager {
        return ClubLocaleManager.getInstance(context)
    }

    @JvmStatic
    fun identifyUserIfNeeded(context: Context) {
        // Runs only when the current profile has no user ID, so an already identified user is not
        // switched again and the push state is not rewritten on every call.
        if (Braze.getInstance(context).currentUser?.userId.isNullOrEmpty()) {
            changeBrazeUser(context)
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            setPushSubscription(context, DraveriaAppPreferences(prefs).isPushEnabled())
        }
    }

    @JvmStatic
    fun setPushSubscription(context: Context, isSubscribed: Boolean) {
        Braze.getInstance(context).currentUser
            ?.setPushNotificationSubscriptionType(
                if (isSubscribed) NotificationSubscriptionType.SUBSCRIBED
                else NotificationSubscriptionType.UNSUBSCRIBED
            )
        // Asks for the change to be sent right away rather than waiting for the library's regular
        // batch upload.
        Braze.getInstance(context).requestImmediateDataFlush()
    }

    @JvmStatic
    fun setLoginDates(context: Context, loginDate: Long) {
        val locale = getLocaleManager(
            context
        ).getLocale()
        // first_login_date comes from the given timestamp, while last_login_date is always the
        // moment of this call.
        val firstDate = formatTimestamp(loginDate, locale)
        val secondDate = formatTimestamp(System.currentTimeMillis(), locale)

        Braze.getInstance(context).currentUser
            ?.setCustomUserAttribute("first_login_date", firstDate)
        Braze.getInstance(context).currentUser
            ?.setCustomUserAttribute("last_login_date", secondDate)
    }

    @JvmStatic
    fun setCountryAttributes(context: Context) {
        val country_code = context.getString(R.string.country_code)

        Braze.getInstance(context).currentUser?.setCountry(country_code)
        Braze.getInstance(context).currentUser
            ?.setCustomUserAttribute("country_code", country_code)
    }

    @JvmStatic
    fun changeBrazeUser(context: Context) {
        val shopCode = Utils.getSelectedShopName(context)
        val brazeCountryCode = shopCode.lowercase()
        // An empty login hash is mapped to null, so no profile switch happens for a user without a
        // hash.
        val hash = IdentityManagerImpl.getInstance(context).loginHash.ifEmpty { null }

        if (hash != null) {
            val country_code = context.getString(R.string.country_code)
            // The ID has the form <country>_<hash>; for example, country code xx and hash abc give
            // xx_abc, and the alias is the MD5 of that same string.
            val user_id = "${country_code}_${hash}"
            val user_alias = md5Hash("${country_code}_${hash}")

            Braze.getInstance(context).changeUser(user_id)
            Braze.getInstance(context).currentUser
                ?.setCustomUserAttribute("alias", user_alias)
            // The profile country comes from the lowercased shop name, while the country_code
            // attribute comes from the string resource, so the two values can differ.
            Braze.getInstance(context).currentUser?.setCountry(brazeCountryCode)
            Braze.getInstance(context).currentUser
                ?.setCustomUserAttribute("country_code", country_code)
        }
    }
}

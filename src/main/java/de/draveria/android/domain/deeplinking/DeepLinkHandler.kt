/*
 * Turns a URI into an Intent for a target screen, in one of two ways. The asynchronous way reports
 * the outcome as an event; the synchronous way returns null on failure. Both ask
 * NewsletterLinkResolver for an AppLink and pass it to buildIntent, which loads the target class
 * by name and attaches the login hash and the original link URL. The asynchronous path is guarded
 * by a resolving flag kept in the companion object. That flag is shared by every handler instance,
 * so a call made while another is pending is dropped.
 */
package de.draveria.android.domain.deeplinking

import android.content.Context
import android.content.Intent
import android.net.Uri
import bolts.AppLink
import bolts.Continuation
import bolts.Task
import de.draveria.android.Constants
import de.draveria.android.eventbus.EventBusWrapper
import de.draveria.android.logger.Log
import de.draveria.android.transport.DeepLinkErrorEvent
import de.draveria.android.transport.DeepLinkResolvedEvent
import de.draveria.domain.toggle.ClubAbTestingManager

class DeepLinkHandler(private val context: Context, private val abTestingManager: ClubAbTestingManager) {

    /**
     * Created on first use, so constructing the handler does not build the resolver.
     */
    private val resolver by lazy {
        NewsletterLinkResolver(context, abTestingManager)
    }


    /**
     * Class.forName throws when the name cannot be loaded; resolveIntent catches that and returns
     * null.
     */
    private fun buildIntent(link: AppLink): Intent {
        val target = link.b()[0]
        val targetUrl = target.b()
        val targetClassName = target.a()
        val intent = Intent(context, Class.forName(targetClassName))
        intent.action = Intent.ACTION_VIEW
        intent.data = targetUrl
        val linkUrl = link.a()
        val hash = LinkParser.getLoginHash(linkUrl)
        intent.putExtra("fullscreen_mode", true)
        intent.putExtra(Constants.EXTRA_LOGIN_HASH, hash)
        intent.putExtra(Constants.EXTRA_ORIGINAL_APP_LINK_URL, linkUrl)
        return intent
    }

    fun resolve(uri: Uri, isFromPush: Boolean = false) {

        // A call that arrives while an earlier resolution is still pending returns at once and
        // posts no event for its URI.
        if (resolving) {
            return
        }
        resolving = true

        val message = String.format("%s %s", "DeepLink", uri.toString())
        Log.debug("AppTrail", message)

        val appLinkTask = resolver.resolveAppLink(uri)
        appLinkTask.b(object : Continuation<AppLink, Intent> {
            override fun then(task: Task<AppLink>): Intent? {
                val link = task.b()
                return buildIntent(link)
            }
        }).a(object : Continuation<Intent, Unit> {
            override fun then(task: Task<Intent>) {
                if (task.c() || task.e()) {
                    EventBusWrapper.getInstance().post(DeepLinkErrorEvent(uri, isFromPush))
                } else {
                    EventBusWrapper.getInstance().post(DeepLinkResolvedEvent(task.b()))
                }

                // Cleared on both branches, so a failed resolution does not block later calls.
                resolving = false
            }
        }, Task.k)
    }

    /**
     * Returns null if resolving or building the Intent throws; only the exception message is
     * logged.
     */
    fun resolveIntent(uri: Uri): Intent? {
        var intent: Intent? = null
        try {
            val link: AppLink = resolver.getAppLinkFromUrl(uri)
            intent = buildIntent(link)
        } catch (exception: Exception) {
            Log.error(TAG, exception.message)
        }
        return intent
    }

    companion object {
        private val TAG = DeepLinkHandler::class.java.simpleName
        private var resolving = false
    }

}

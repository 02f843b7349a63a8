/*
 * Provides Android extension helpers for layout spacing, Glide image loading, launching activities
 * and links, list scrolling, and small text and device utilities. The side-margin helpers share
 * one rule: landscapeSideMargin insets a landscape tablet so content keeps its portrait width,
 * which comes from portraitScreenWidth, and applySideMargins applies that value as padding or
 * margins. The image helpers choose a Glide request manager from the view's context, using the
 * Activity overload when the context is an Activity. The launch helpers either start an intent
 * directly or stack it behind MainActivity through startActivitiesWithBackStack.
 */
package com.callaria.android.base

import app.brands.Brand as Brand2
import app.catalog.FabricSample
import app.catalog.Image
import app.core.mvi.hasNonEmptyString
import app.ui.util.IntentFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.callaria.android.main.MainActivity
import de.draveria.shared.screenHeight as getScreenHeight
import de.draveria.shared.screenWidth as getScreenWidth
import de.draveria.shared.isEspressoPresent
import de.draveria.shared.isLandscape
import de.draveria.shared.isRobolectric
import de.draveria.shared.isTablet
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.TaskStackBuilder
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

/**
 * Returns the computed side inset however it is applied. With useMargin, the value becomes the
 * left and right margins, but only when the layout params are MarginLayoutParams; otherwise
 * nothing changes. The padding branch keeps the existing top and bottom padding.
 */
fun View.applySideMargins(useMargin: Boolean = false): Int {
    val calculatedMargin = context.landscapeSideMargin()

    if (useMargin) {
        val params = layoutParams as? ViewGroup.MarginLayoutParams
        params?.leftMargin = calculatedMargin
        params?.rightMargin = calculatedMargin
    } else {
        setPadding(calculatedMargin, paddingTop, calculatedMargin, paddingBottom)
    }
    return calculatedMargin
}

/**
 * Builds a flat list of String headers and Brand items, assuming every name is non-empty because
 * name[0] is read. The first brand always gets a header: '#' for a non-letter start, otherwise its
 * uppercased initial. A later brand gets a header only when it starts with a letter and its first
 * character differs, ignoring case, from the previous brand's; that header keeps the brand's own
 * case. Example: apple, Avon, 1st, Bose gives A, apple, Avon, 1st, B, Bose. An empty list gives an
 * empty result.
 */
fun groupBrandsByInitial(brands: List<Brand2>): ArrayList<Any> {
    val groupedBrands = ArrayList<Any>()
    // Counts the headers added so far, so index + inserted equals the current list size and each
    // add appends.
    var inserted = 0
    brands.forEachIndexed { index, brand ->
        if (index == 0) {
            if (!brand.name[0].isLetter()) {
                groupedBrands.add(index, "#")
            } else {
                groupedBrands.add(index, brand.name[0].uppercaseChar().toString())
            }
            inserted++
            groupedBrands.add(index + inserted, brand)
        } else {
            val firstCharOfCurrent = brand.name.substring(0, 1)
            val firstCharOfLast = brands[index - 1].name.substring(0, 1)
            val isDifferent = !firstCharOfCurrent.equals(firstCharOfLast, true)
            if (index > 0 && index <= brands.size && brand.name[0].isLetter() && isDifferent) {
                val headerLetter = brand.name.substring(0, 1)
                groupedBrands.add(index + inserted, headerLetter)
                inserted++
            }
            groupedBrands.add(index + inserted, brand)
        }
    }
    return groupedBrands
}

/**
 * Skips clearing when the hosting activity is finishing or destroyed, so no request manager is
 * bound to it; a non-Activity context always clears.
 */
fun ImageView.clearImage() {
    val activity: Activity? = context as? Activity
    if (activity?.isFinishing == true || activity?.isDestroyed == true) {
        return
    }
    val requestManager = if (context is Activity) {
        Glide.with(context as Activity)
    } else {
        Glide.with(context)
    }
    requestManager.clear(this)
}

/**
 * Calculates the landscape margin if the device is a tablet and the orientation is landscape.
 */
fun Context.landscapeSideMargin(): Int {
    // Example: on a landscape tablet where getScreenWidth gives 2000 and getScreenHeight gives
    // 1200, portraitScreenWidth returns 1200 and each side gets (2000 - 1200) / 2 = 400. Phones
    // and portrait tablets get 0.
    return if (this.isTablet() && this.isLandscape()) {
        (this.getScreenWidth() - this.portraitScreenWidth()) / 2
    } else {
        0
    }
}

/**
 * Returns a screen width with portrait orientation.
 */
fun Context.portraitScreenWidth(): Int {
    // Treats the screen height as the portrait width only for landscape tablets; every other case
    // returns the current width unchanged.
    return if (this.isTablet() && this.isLandscape()) {
        this.getScreenHeight()
    } else {
        this.getScreenWidth()
    }
}

/**
 * Starts a Glide load of url into this view and reports success or failure through the optional
 * callbacks. With preloadOnly, it only warms the cache and never touches the view.
 */
fun ImageView.loadImage(
    url: String,
    placeholder: Int = -1,
    onResourceReady: ((Drawable) -> Unit)? = null,
    onLoadFailed: (() -> Unit)? = null,
    priority: Priority = Priority.NORMAL,
    withCrossfade: Boolean = true,
    onlyFromCache: Boolean = false,
    preloadOnly: Boolean = false,
    circular: Boolean = false,
    dontAnimate: Boolean = false
) {
    val requestManager = if (context is Activity) {
        Glide.with(context as Activity)
    } else {
        Glide.with(context)
    }
    val request = requestManager
        .load(url)
        .placeholder(placeholder)
        .priority(priority)
        .listener(object : RequestListener<Drawable> {

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onLoadFailed?.invoke()
                // Returning false leaves the failure to Glide's normal handling, so the callback
                // only observes it.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onResourceReady?.invoke(resource)
                // Returning false lets Glide still deliver the drawable to the view after the
                // callback runs.
                return false
            }
        })
        .onlyRetrieveFromCache(onlyFromCache)

    if (circular) {
        request.apply(RequestOptions().circleCrop())
    }

    if (dontAnimate) {
        request.apply(RequestOptions().dontAnimate())
    }

    // The preload builds a fresh request from url and priority only. The placeholder, callbacks,
    // onlyFromCache, circle crop and dontAnimate settings above do not apply to it.
    if (preloadOnly) {
        requestManager
            .load(url)
            .priority(priority)
            .preload()
    } else {
        // The crossfade is skipped while Espresso is present, so the image is set without the fade
        // transition.
        if (withCrossfade && !isEspressoPresent()) {
            request
                .transition(
                    withCrossFade(DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true))
                )
                .into(this)
        } else {
            request.into(this)
        }
    }
}

/**
 * The listener returns false for every action, so even on IME_ACTION_DONE, after action runs, the
 * event is left unconsumed for the default handling.
 */
fun TextView.setOnImeDoneAction(action: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            action()
        }
        false
    }
}

fun Context.startActivityOptionallyWithHomeStack(
    activityIntent: Intent,
    buildHomeStack: Boolean
) {
    // With buildHomeStack, MainActivity is placed below activityIntent, so Back from the started
    // screen lands on it.
    if (buildHomeStack) {
        val homeIntent = Intent(this, MainActivity::class.java)
        startActivitiesWithBackStack(homeIntent, activityIntent)
    } else {
        startActivity(activityIntent)
    }
}

fun Activity.openAppSettings(packagePrefix: String = "package") {
    // Builds a URI of the form packagePrefix:packageName for the app details screen; if no
    // activity handles it, the exception is only logged.
    val uri = Uri.fromParts(packagePrefix, packageName, null)
    val intent = Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        data = uri
    }
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Timber.e(e)
    }
}

fun Activity.openUrlInBrowser(url: String): Boolean {
    // Intent that opens the link in the default browser
    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // The selector restricts resolution to apps in the browser category, while the intent itself
    // still carries the URL.
    browserIntent.selector = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_BROWSER)
    browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    // First installed app that can handle web links, used as fallback
    val fallbackBrowserPackage = packageManager
        .queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com")), 0)
        .mapNotNull { it.activityInfo.packageName }
        .firstOrNull()

    // The fallback is only used on Android 13+.
    var hasBrowserAvailable = false
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> hasBrowserAvailable = true
    }

    // If the default browser intent can't be resolved, try the fallback browser.
    if (!IntentFactory.isResolvable(
            intent = browserIntent,
            packageManager = packageManager
        )
    ) {
        // Reached only when the browser-category intent does not resolve. It returns false before
        // Android 13 or when no fallback package was found; otherwise it opens the URL in that
        // package.
        if (hasBrowserAvailable && fallbackBrowserPackage.hasNonEmptyString) {
            val openLinkIntent = Intent()
            openLinkIntent.data = Uri.parse(url)
            openLinkIntent.action = Intent.ACTION_VIEW
            openLinkIntent.setPackage(fallbackBrowserPackage)
            startActivity(openLinkIntent)
        } else {
            return false
        }
    } else {
        // a default browser app is set, open the link with it
        startActivity(browserIntent)
    }
    // True means a start was attempted through either the default browser or the fallback package.
    return true
}

/**
 * Opens deeplinkUrl with ACTION_VIEW in a new task only if some activity resolves it. An
 * unresolved link does nothing, and any exception thrown while parsing or starting is logged
 * instead of propagated.
 */
fun Activity.openDeeplink(deeplinkUrl: String) {
    try {
        val uri = Uri.parse(deeplinkUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)

        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // verify that intent resolves before starting activity
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    } catch (anfe: Exception) {
        Timber.e("Something went wrong during opening play store: ${anfe.localizedMessage}")
    }
}

fun RecyclerView.scrollToItemPosition(itemPosition: Int) {
    // Negative positions and Robolectric runs are ignored. Otherwise the work waits for post, so
    // it checks children that are already laid out.
    if (!isRobolectric() && itemPosition >= 0) {
        post {
            val itemRect = Rect()
            val visibleBounds = Rect()
            getDrawingRect(visibleBounds)
            getHitRect(itemRect)
            // A null holder means the item has no laid-out view yet, which counts as not visible.
            val firstVisibleViewHolder = findViewHolderForAdapterPosition(itemPosition)
            val firstVisibleView = firstVisibleViewHolder?.itemView

            // jump to the position if the item is not visible
            if (firstVisibleViewHolder == null || firstVisibleView == null || !firstVisibleView.getLocalVisibleRect(
                    itemRect
                )
            ) {
                scrollToPosition(itemPosition)
            }

            // smooth scroll if the item is cut off horizontally
            if (firstVisibleViewHolder != null && (visibleBounds.left > firstVisibleViewHolder.itemView.left ||
                    visibleBounds.right < firstVisibleViewHolder.itemView.right)
            ) {
                smoothScrollToPosition(itemPosition)
            }
        }
    }
}

/**
 * Intents are added in order, so the last one is shown and the earlier ones form its back stack.
 */
fun Context.startActivitiesWithBackStack(vararg intents: Intent) = TaskStackBuilder
    .create(this)
    .apply { intents.forEach { intent -> addNextIntent(intent) } }
    .startActivities()

/**
 * Rewrites placeholders such as %s or %1$s into ^1, ^2 and so on, numbered by order of appearance
 * and ignoring any digit inside the placeholder; this is the form TextUtils.expandTemplate reads.
 * Example: '%1$s of %2$s' becomes '^1 of ^2', while '%2$s %1$s' becomes '^1 ^2'. A tenth
 * placeholder throws IllegalArgumentException.
 */
fun String.toTextUtilsTemplate(): CharSequence {
    var templateNum = 1
    return replace(Regex("%[0-9]?\\$?s")) {
        if (templateNum >= 10) {
            throw IllegalArgumentException("Only up to 9 replacement values are supported")
        }
        "^${templateNum++}"
    }
}

@Suppress("DEPRECATION")
fun Activity.vibrate(vibrationTime: Long) {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    // Devices without a vibrator do nothing. Android O and later get a one-shot effect with
    // amplitude 40 on the 1 to 255 scale, and older versions use the deprecated duration-only
    // call.
    if (vibrator.hasVibrator()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    vibrationTime,
                    40
                )
            )
        } else {
            vibrator.vibrate(vibrationTime)
        }
    }
}

/**
 * Returns a copy of the container's current constraints with this view's dimension ratio taken
 * from the image size; for example, 800 by 600 gives '800:600'. The caller must apply the set to
 * the container for it to take effect.
 */
fun ImageView.createProductImageConstraints(container: ConstraintLayout, productImage: Image): ConstraintSet {
    val set = ConstraintSet()
    set.clone(container)
    val viewRatio = "${productImage.width}:${productImage.height}"
    set.setDimensionRatio(id, viewRatio)
    return set
}

/**
 * Returns the fabric sample name, followed by the available soon text if the sample is not available.
 * @param availableSoonText localized available soon text
 */
fun FabricSample.getAvailabilityLabel(availableSoonText: String): String = if (available) {
    // Example: an unavailable sample named Linen with 'soon' as availableSoonText gives 'Linen:
    // soon'.
    name
} else {
    "$name: $availableSoonText"
}

/**
 * Turns on the list's default item animations (adding, removing and moving rows).
 */
fun RecyclerView.setAnimationsEnabled() {
    // Replaces any animator set earlier with a new default instance.
    itemAnimator = DefaultItemAnimator()
}

/**
 * For a list laid out inside a scroll view (the look details' products): the outer view scrolls, so the list
 * hands its nested scrolling on to it (written from its caller).
 */
fun RecyclerView.setupNestedScrolling() {
    isNestedScrollingEnabled = false
}

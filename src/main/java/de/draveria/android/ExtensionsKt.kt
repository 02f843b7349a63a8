/*
 * Collects standalone Kotlin extensions and helpers for Android screens: show and hide animations
 * for views, styled and clickable text spans, intents for browsers, the dialer and multi-screen
 * back stacks, tablet margins from screen size, Glide image loading, and binding of prices,
 * toolbars, spinners and input errors. No state is kept between calls. A few helpers feed each
 * other: createBrowserIntent relies on getBrowserPackageNames, loadImage finishes through
 * loadIntoImageView, and formatTimerText expects a template in the ^1 form that
 * toTextUtilsTemplate produces for TextUtils.expandTemplate.
 */
package de.draveria.android

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.format.DateUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.TaskStackBuilder
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.Target
import com.google.android.material.textfield.TextInputLayout

import de.draveria.domain.entities.campaign.ContentInfusion
import de.draveria.shared.domain.config.club.entity.TabType
import de.draveria.shared.screenHeight as getScreenHeight
import de.draveria.shared.screenWidth as getScreenWidth
import de.draveria.shared.isLandscape
import de.draveria.shared.isTablet
import de.draveria.shared.view.WTypefaceSpan

import app.config.Tab
import app.core.mvi.hasNonEmptyString
import font.FontLoader
import app.ui.util.IntentFactory
import app.campaign2.AnimationRes
import app.campaign2.ColorRes
import app.campaign2.DrawableRes
import app.campaign2.FontRes
import app.campaign2.StringRes
import app.tracking.AnalyticsTracker
import app.widget.InteractiveSpan

/**
 * Runs only when the view is not already visible, so repeated calls neither restart the animation
 * nor call the tracker again; a null tracker just skips tracking.
 */
fun View.animateIn(analytics: AnalyticsTracker?) {
    if (visibility != View.VISIBLE) {
        // Visibility must be set before starting, otherwise the slide from 70 px above and the
        // fade from alpha 0.2 would play on an invisible view.
        visibility = View.VISIBLE
        val transY = ObjectAnimator.ofFloat(this, "translationY", -70f, 0f)
        val alpha = ObjectAnimator.ofFloat(this, "alpha", 0.2f, 1f)
        AnimatorSet().apply {
            playTogether(transY, alpha)
            start()
        }
        analytics?.trackLiveStreamEnd()
    }
}

/**
 * Unlike animateIn this always runs, even on a view that is already gone. The view is left at
 * alpha 0.2 and translationY -70, which animateIn overwrites with its own start values.
 */
fun View.animateOut() {
    val transY = ObjectAnimator.ofFloat(this, "translationY", 0f, -70f)
    val alpha = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.2f)
    AnimatorSet().apply {
        playTogether(transY, alpha)
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit
            // GONE is applied only when the animation ends normally; a cancelled animation leaves
            // the view visible but faded.
            override fun onAnimationEnd(animation: Animator) {
                setVisibility(View.GONE)
            }

            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationStart(animation: Animator) = Unit
        })
        start()
    }
}

/**
 * Intents are stacked in the given order, so the last one is shown and the earlier ones form its
 * back stack; TaskStackBuilder throws if no intent is passed.
 */
fun Context.startIntentsWithBackStack(vararg intents: Intent) {
    TaskStackBuilder.create(this).apply {
        intents.forEach { intent -> addNextIntent(intent) }
        startActivities()
    }
}

// i.e. format placeholders %1$s or %s to chars ^1 ^2...
// Android TextUtils only supports String templates like ^1, ^2, ...
fun String.toTextUtilsTemplate(): String {
    var index = 1
    // Matches %s, %1$s and %2s, and numbers them by order of appearance, not by the digit in them:
    // "%2$s of %1$s" becomes "^1 of ^2". A tenth placeholder fails the require with
    // IllegalArgumentException, since expandTemplate only reads ^1 to ^9.
    return "%[0-9]?\\$?s".toRegex().replace(this) {
        require(index < 10) { "Only up to 9 replacement values are supported" }
        "^${index++}"
    }
}

/**
 * "abcdef".truncateTo(3) gives "abc"; a limit equal to or above the length returns the string
 * unchanged, while a negative limit makes substring throw.
 */
fun String.truncateTo(trimEnd: Int): String {
    return if (trimEnd > this.length) this else this.substring(0, trimEnd)
}

fun Context.clickableColoredText(text: String, colorResId: Int = ColorRes.link, clickAction: ((View) -> Unit)) =
    with(SpannableStringBuilder()) {
        val color = getColor(colorResId)
        val colorSpan = ForegroundColorSpan(color)
        // The builder is empty here, so start and clickableStart are both 0 and both spans cover
        // the whole appended text.
        val start = length
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickAction(widget)
            }

            // Overriding without calling super skips ClickableSpan's default link colour, so the
            // colour comes only from the ForegroundColorSpan.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true // underscore not handled by colorSpan but by clickable span
            }
        }
        val clickableStart = length
        append(text)
        setSpan(clickableSpan, clickableStart, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        setSpan(colorSpan, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Returns an immutable copy, so callers cannot add spans to the builder afterwards.
        SpannedString(this)
    }

fun Context.touchableColoredText(
    text: String,
    colorResId: Int,
    touchAction: ((widget: View, x: Int, y: Int) -> Unit)
) =
    with(SpannableStringBuilder()) {
        val color = getColor(colorResId)
        val colorSpan = ForegroundColorSpan(color)
        val start = length
        // Same layout as clickableColoredText, but the span also passes the touch coordinates to
        // touchAction.
        val touchableSpan = object : InteractiveSpan() {
            override fun onSpanClick(widget: View, x: Int, y: Int) {
                touchAction(widget, x, y)
            }

            override fun updateDrawState(ds: TextPaint?) {
                ds?.isUnderlineText = true
            }
        }
        val touchableStart = length
        append(text)
        setSpan(touchableSpan, touchableStart, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        setSpan(colorSpan, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        SpannedString(this)
    }

/**
 * The INCLUSIVE_INCLUSIVE span covers the whole text and also stretches over characters later
 * inserted at either end.
 */
fun Context.spannableWithTypeface(text: String, font: Typeface): SpannableString {
    return SpannableString(text).apply {
        setSpan(WTypefaceSpan(font), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    }
}

/**
 * The template must contain ^1, which TextUtils.expandTemplate replaces with the styled countdown;
 * for example 125 seconds left becomes "02:05" in the timer font and colour.
 */
fun formatTimerText(context: Context, template: String, secondsLeft: Long, highlightTimer: Boolean): Spanned {
    val color = context.getColor(if (highlightTimer) ColorRes.timerHighlighted else ColorRes.timerDefault)
    val timerSpan = SpannableStringBuilder().apply {
        // Throws NullPointerException if the timer font cannot be loaded.
        val fontSpan = WTypefaceSpan(FontLoader.load(context, FontRes.timer)!!)
        val start = length
        val colorSpan = ForegroundColorSpan(color)
        val colorStart = length
        append(DateUtils.formatElapsedTime(secondsLeft))
        setSpan(colorSpan, colorStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        setSpan(fontSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }.let {
        SpannedString(it)
    }

    return SpannedString(TextUtils.expandTemplate(template, timerSpan))
}

/**
 * Shared elements (the product image, the system bars) go to the next screen only when this window
 * runs activity transitions.
 */
fun Activity.supportsSceneTransitions(): Boolean = window.hasFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)

/**
 * Returns null for a blank URL or when nothing can open it.
 */
fun Context.createBrowserIntent(url: String): Intent? {
    if (url.isBlank()) return null

    // The selector limits resolution to apps in the browser category, and NEW_TASK lets a
    // non-Activity context start it.
    var urlIntent: Intent? = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
        this.selector = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_BROWSER)
        this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }

    val isTiramisuOrNewer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    val packageNamesWhoCanHandleLink = getBrowserPackageNames()
    val firstBrowsePackageName = packageNamesWhoCanHandleLink.getOrNull(0)

    // If no browser matches, an explicit intent to the first package that handles web links is
    // built, but only on Android 13 or newer; older versions get null.
    if (!IntentFactory.isResolvable(urlIntent!!, packageManager)) {
        // fall back to the first app that can open web links
        urlIntent = if (isTiramisuOrNewer && firstBrowsePackageName.hasNonEmptyString()) {
            Intent().apply {
                data = Uri.parse(url)
                action = Intent.ACTION_VIEW
                setPackage(firstBrowsePackageName)
            }
        } else {
            null
        }

    }
    return urlIntent
}

@Suppress("QueryPermissionsNeeded")
fun Context.getBrowserPackageNames(): List<String> {
    // We have to filter all resolved apps manually
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com"))

    // The order of names is whatever the package manager returns, and createBrowserIntent simply
    // takes the first one.
    val allApps = packageManager.queryIntentActivities(intent, 0)
        .mapNotNull { resolveInfo -> resolveInfo.activityInfo.packageName }

    return allApps
}

fun Context.getStatusBarHeight(): Int {
    // The system dimension is looked up by name; an identifier of 0 means it does not exist, and
    // then 0 is returned.
    val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else {
        0
    }
}

/**
 * Phones get 0; tablets get 20% of screen width in portrait and 30% in landscape, for example 480
 * px on a 1600 px wide landscape screen.
 */
fun Context.getTabletSideMargin() =
    if (!isTablet()) {
        0
    } else if (isTablet() && !isLandscape()) {
        (this.getScreenWidth() * 0.2).toInt()
    } else {
        (this.getScreenWidth() * 0.3).toInt()
    }

/**
 * Tablets get 20% of screen height in portrait but only 10% in landscape, where height is the
 * scarce dimension.
 */
fun Context.getTabletVerticalMargin() =
    if (!isTablet()) {
        0
    } else if (isTablet() && !isLandscape()) {
        (this.getScreenHeight() * 0.2).toInt()
    } else {
        (this.getScreenHeight() * 0.1).toInt()
    }

/**
 * Disabling the error first and then clearing the text removes both the message and the space
 * reserved for it.
 */
fun TextInputLayout.clearError() {
    isErrorEnabled = false
    error = null
}

fun RequestBuilder<Drawable>.loadIntoImageView(view: ImageView) {
    ImageLoader2.load(this, view)
}

/**
 * True only on phones when body text is longer than 680 characters: 681 gives true, 680 gives
 * false, and a null or blank body gives false.
 */
fun ContentInfusion.hasLongBody(isTablet: Boolean) =
    (!isTablet && !body?.text.isNullOrBlank() && (body?.text?.length ?: 0) > 680)

fun ImageView.loadImage(
    url: String,
    placeholderDrawableId: Int = DrawableRes.imagePlaceholder,
    circular: Boolean = false,
    priority: Priority = Priority.NORMAL,
    onlyFromCache: Boolean = false,
    transitionOptions: GenericTransitionOptions<Any>? = null,
    diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC,
    onSuccess: (() -> Unit)? = null,
    onFailure: (() -> Unit)? = null
) {
    // Glide.with on a destroyed Activity throws, so loading stops early when the Activity is
    // destroyed or finishing.
    val activity = context as? Activity?
    if (activity != null && (activity.isDestroyed || activity.isFinishing)) {
        // loading into a destroyed activity would crash
        return
    }

    // Passing the Activity ties the request to its lifecycle, so Glide stops the load when the
    // screen goes away.
    var imageQuery =
        (if (this.context is Activity) Glide.with(this.context as Activity) else Glide.with(this.context))
            .load(url)
            .placeholder(placeholderDrawableId)
            .priority(priority)
            .diskCacheStrategy(diskCacheStrategy)
            .onlyRetrieveFromCache(onlyFromCache)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // The callbacks only notify; they run before Glide delivers the result to the
                    // view.
                    onFailure?.invoke()

                    // return false so that the original target may proceed
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    onSuccess?.invoke()

                    // return false so that the original target may proceed
                    return false
                }
            })
    // Transition and circle crop are applied after the listener, and each call's builder is kept
    // by reassignment.
    if (transitionOptions != null) {
        imageQuery = imageQuery.transition(transitionOptions)
    }
    if (circular) {
        imageQuery = imageQuery.circleCrop()
    }

    imageQuery.loadIntoImageView(this)
}

fun ImageView.loadImageSimple(
    url: String,
    placeholderDrawableId: Int? = null,
    circular: Boolean = false
) {
    val activity = context as? Activity?
    if (activity != null && (activity.isDestroyed || activity.isFinishing)) {
        // loading into a destroyed activity would crash
        return
    }

    var imageQuery =
        (if (this.context is Activity) Glide.with(this.context as Activity) else Glide.with(this.context))
            .asDrawable()
            .load(url)
            .transition(GenericTransitionOptions<Drawable>().transition(AnimationRes.crossFadeDuration))

    // The returned builder is not reassigned here, unlike the transition and crop steps in
    // loadImage.
    placeholderDrawableId?.let {
        imageQuery.placeholder(it)
    }

    // Both branches load through a DrawableImageViewTarget; only the circle crop differs.
    if (circular) {
        imageQuery.circleCrop().into(DrawableImageViewTarget(this))
    } else {
        imageQuery.into(DrawableImageViewTarget(this))
    }
}

/**
 * Replaces any earlier listener; a cleared selection is ignored, and only the position reaches the
 * callback.
 */
fun Spinner.setItemSelectedCallback(itemSelectedCallback: (position: Int) -> Unit) {
    this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            itemSelectedCallback(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }
}

fun AppCompatActivity.dialNumber(number: String) {
    try {
        // ACTION_DIAL opens the dialer with the number filled in and places no call, so no call
        // permission is needed.
        val dialPhoneNumber = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null))
        startActivity(dialPhoneNumber)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun SwipeRefreshLayout.applyRefreshColors() {
    // The refresh spinner cycles through these four colours in this order.
    this.setColorSchemeResources(
        ColorRes.refreshPrimary,
        ColorRes.refreshSecondary,
        ColorRes.refreshTertiary,
        ColorRes.refreshQuaternary
    )
}

fun Dialog.setDialogWidthForTablet() {
    // Applies only in landscape: the dialog gets 40% of screen width at full height, for example
    // 800 px on a 2000 px screen; a dialog without a window is left unchanged.
    if (context.isLandscape()) {
        val width = (context.getScreenWidth() * 0.4f).toInt()
        window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}

fun MenuItem.setIconForTab(tab: Tab) {
    // Used as an expression, the when must cover every TabType, so a new tab type needs a branch
    // here.
    val iconRes = when (tab.type) {
        TabType.COP -> DrawableRes.tabCop
        TabType.CUP -> DrawableRes.tabCup
        TabType.RVP -> DrawableRes.tabRvp
        TabType.CART -> DrawableRes.tabCart
        TabType.ACCOUNT -> DrawableRes.tabAccount
    }

    setIcon(iconRes)
}

fun bindPrices(
    oldPriceTv: TextView?,
    newPriceTv: TextView?,
    ourPriceTv: TextView?,
    cheapestPriceTv: TextView?,
    price: String,
    originalPrice: String?,
    cheapestPrice: String?,
    isStandardPrice: Boolean,
    isEnrichedOmnibusClubEnabled: Boolean
) {
    // Every TextView is optional, and a null one is skipped.
    oldPriceTv?.isGone = originalPrice.isNullOrEmpty()
    oldPriceTv?.text = originalPrice
    // if standard price we strike text otherwise not
    oldPriceTv?.paintFlags =
        if (isStandardPrice) oldPriceTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else Paint.ANTI_ALIAS_FLAG
    // Exactly one of newPriceTv and ourPriceTv shows the price: newPriceTv for a standard price,
    // ourPriceTv otherwise, and the other is set to GONE.
    newPriceTv?.isVisible = isStandardPrice
    newPriceTv?.text = price
    ourPriceTv?.isVisible = !isStandardPrice
    ourPriceTv?.text = price

    // Shown only when the feature flag is on and a cheapest price exists; the text is still filled
    // whenever the price is non-null, even while the view is hidden.
    cheapestPriceTv?.isVisible = isEnrichedOmnibusClubEnabled && cheapestPrice != null
    cheapestPrice?.let {
        cheapestPriceTv?.text = cheapestPriceTv.context.getString(StringRes.cheapestPriceFormat, it)
    }
}

fun AppCompatActivity.setupToolbar(
    toolbar: Toolbar,
    title: String? = null,
    icon: Int? = null
) {
    // setSupportActionBar must come first, because supportActionBar refers to this toolbar only
    // after it is set.
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    // Setting the icon after enabling home-as-up replaces the default up arrow.
    icon?.let { toolbar.setNavigationIcon(it) }
    // The title area is shown only when a title is given.
    supportActionBar?.setDisplayShowTitleEnabled(title != null)
    title?.let { supportActionBar?.setTitle(it) }

    FontLoader.applyTo(toolbar)
}

fun TextInputLayout.setErrorText(errorResId: Int) {
    // The message is set before the error is enabled, so the layout shows it at once.
    error = context.getString(errorResId) ?: ""
    isErrorEnabled = true
}

/*
 * Standalone Android helper extensions for date formatting, resource and color lookup, RxJava
 * threading and subscription, LiveData observation, span building, MD5 hashing and bottom-sheet
 * expansion. The functions keep no shared state. A few build on each other: getColorOrFallback
 * relies on parseColorOrNull, and subscribeLoggingErrors pairs the private noOp with ErrorLogger
 * as its completion and error callbacks. expandBottomSheetOnShow only registers a listener, so its
 * work runs later, when the dialog is shown.
 */
@file:JvmName("SharedExtensionsKt")

package de.draveria.shared

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.core.mvi.unwrapCompositeException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import logging.Logger

/**
 * Treats the receiver as epoch milliseconds and formats it in the JVM default time zone. The Z
 * pattern gives an offset without a colon, such as +0100. A new formatter is built on every call,
 * so no SimpleDateFormat instance is shared.
 */
fun Long.formatIsoDate(locale: Locale): String =
    SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
        locale
    ).format(Date(this))

/**
 * Passing true to getValue resolves references first. value.float then reinterprets the raw data
 * bits as a float, so the resource should be declared with a float format.
 */
fun Resources.getFloatResource(@DimenRes id: Int): Float {
    val value = TypedValue()
    getValue(id, value, true)
    return value.float
}

/**
 * The stored value is returned only when it is an instance of defaultValue's runtime class. A
 * missing key and a value of another type both yield the default: for example, a stored "5" with
 * default 0 gives 0, because a String is not an Integer.
 */
fun <T : Any> Map<String, Any>.getOrDefaultValue(key: String, defaultValue: T) =
    (get(key)?.takeIf { defaultValue.javaClass.isInstance(it) } as? T) ?: defaultValue

/**
 * Each source is tried in order, and an empty string is returned when all of them are null.
 */
@Suppress("DEPRECATION")
fun ResolveInfo.getResolvedPackageName(): String =
    resolvePackageName
        ?: activityInfo?.packageName
        ?: serviceInfo?.packageName
        ?: providerInfo?.packageName
        ?: ""

/**
 * Detects the test library by class lookup. Only ClassNotFoundException is caught, so any other
 * throwable from Class.forName propagates.
 */
fun isEspressoPresent() =
    try {
        Class.forName("androidx.test.espresso.Espresso")
        true
    } catch (e: ClassNotFoundException) {
        false
    }

/**
 * isInstantAppAvailable is read only on API 26 (O) and above; older versions report false.
 */
@Suppress("DEPRECATION")
fun ResolveInfo.isInstantApp(): Boolean =
    if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) isInstantAppAvailable else false

fun isRobolectric() = Build.FINGERPRINT == "robolectric"

/**
 * Logs the result of unwrapCompositeException rather than the receiver itself.
 */
fun Throwable.logError() {
    val throwable = this.unwrapCompositeException()
    Logger.e(throwable, throwable.localizedMessage)
}

/**
 * The guard counts any observer, not only ones added here, so if one already exists the callback
 * is never attached. An observer added here stays registered until the owner is destroyed and
 * receives every later value.
 */
inline fun <T> LiveData<T>.observeOnlyOnce(
    lifecycleOwner: LifecycleOwner,
    crossinline observer: (T) -> Unit
) {
    //skip reassigning if observeOnlyOnce is called over and over again to the same LiveData
    if (this.hasObservers()) {
        return
    }

    observe(lifecycleOwner, Observer<T> {
        observer(it)
    })
}

fun <T> LiveData<T>.observeState(owner: LifecycleOwner, onChanged: (T) -> Unit) = observe(owner) { onChanged(it) }

/**
 * Downstream emissions are delivered on the Android main thread.
 */
fun <T : Any> Observable<T>.observeOnMain(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

/**
 * A '#' is prefixed when it is missing, so "FF0000" and "#FF0000" parse to the same color. Null is
 * passed on unchanged, and any exception raised while parsing yields null.
 */
fun parseColorOrNull(color: String?): Int? = try {
    if (color == null || color.contains("#"))
        Color.parseColor(color)
    else
        Color.parseColor("#$color")
} catch (ignored: Exception) {
    //returns null if unparseable
    null
}

/**
 * Falls back to the color resource whenever the string does not parse.
 */
fun Context.getColorOrFallback(color: String?, @ColorRes fallbackColor: Int) =
    parseColorOrNull(color) ?: getColor(fallbackColor)

/**
 * A negative index becomes 0; others stay as they are.
 */
fun Int.toValidIndex(): Int = coerceAtLeast(0)

/**
 * Clearing first leaves the collection with exactly newList's elements.
 */
fun <T> MutableCollection<T>.replaceAll(newList: Collection<T>) {
    clear()
    addAll(newList)
}

/**
 * Completion is ignored and any error goes to ErrorLogger. The returned Disposable is the only
 * handle for cancelling.
 */
fun Completable.subscribeLoggingErrors() = this.subscribe(
    ::noOp, ErrorLogger
)

private fun noOp() = Unit

fun CharSequence.clickableSpan(
    underline: Boolean = true,
    clickAction: () -> Unit
): SpannedString {
    val builder = SpannableStringBuilder()
    // Overriding updateDrawState without calling super leaves the link color unset, so only the
    // underline flag changes the paint.
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            clickAction.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = underline
        }
    }
    // start is always 0 here because the builder is new, so the span covers the whole text.
    val start = builder.length
    builder.append(this)
    builder.setSpan(clickableSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return SpannedString(builder)
}

/**
 * Appends [text] and sets [what] over the appended range.
 */
fun SpannableStringBuilder.setSpanAtIndex(text: CharSequence, what: Any) {
    val start = length
    append(text)
    // EXCLUSIVE_EXCLUSIVE keeps text appended later from extending this span.
    setSpan(what, start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * The receiver is the key, and a repeated key overwrites its value. Passing the returned map to
 * the next call chains entries: "a".addArgument(1).let { "b".addArgument(2, it) } gives {a=1,
 * b=2}.
 */
fun String.addArgument(
    value: Any,
    argumentsMap: MutableMap<String, Any> = mutableMapOf()
): MutableMap<String, Any> {
    argumentsMap[this] = value
    return argumentsMap
}

/**
 * toByteArray encodes as UTF-8. Each digest byte becomes two lowercase hex digits, so the result
 * is 32 characters long.
 */
fun String.toMD5(): String {
    val digest = MessageDigest.getInstance("MD5")
    val result = digest.digest(this.toByteArray())
    return result.joinToString("") { "%02x".format(it) }
}

fun Dialog.expandBottomSheetOnShow() {
    setOnShowListener { dialogInterface ->
        dialogInterface.expandBottomSheet()
    }
}

/**
 * Only a BottomSheetDialog that holds the Material sheet container is expanded; any other dialog
 * is left as is. Setting the peek height to the sheet's current height makes the collapsed state
 * as tall as the sheet.
 */
private fun DialogInterface.expandBottomSheet() {
    val bottomSheetDialog = this as? BottomSheetDialog
    // Get the bottom sheet view
    val bottomSheet =
        bottomSheetDialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
    if (bottomSheet != null) {
        // Get the BottomSheetBehavior
        val behavior = BottomSheetBehavior.from(bottomSheet)

        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior.setPeekHeight(bottomSheet.height)
    }
}

/**
 * A zero for any side means no drawable there. Each drawable's bounds come from its intrinsic
 * size.
 */
fun TextView.setCompoundDrawables(
    @DrawableRes left: Int = 0,
    @DrawableRes top: Int = 0,
    @DrawableRes right: Int = 0,
    @DrawableRes bottom: Int = 0
) {
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}

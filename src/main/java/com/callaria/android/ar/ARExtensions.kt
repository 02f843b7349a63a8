/*
 * Gathers helpers for placing product models in AR: filtering ARCore hits to upward-facing planes,
 * loading and animating Sceneform renderables, moving and rotating nodes, checking collision-box
 * sizes and opening Scene Viewer. AR availability is judged from a product's glb URL or model
 * size, with a null product counting as unavailable. Pose and vector helpers return new values,
 * while node helpers change the node in place.
 */
package com.callaria.android.ar

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.widget.Toast
import app.catalog.ArModelSize
import app.catalog.SimpleProduct
import com.google.ar.core.Frame
import com.google.ar.core.HitResult
import com.google.ar.core.Plane
import com.google.ar.core.Pose
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.collision.Box
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.math.Vector3Evaluator
import com.google.ar.sceneform.rendering.ModelRenderable
import java.util.Locale
import java.util.concurrent.CompletableFuture

/**
 * Only plane hits count; isPoseInExtents rejects points on the plane's infinite extension but
 * outside its detected polygon.
 */
internal fun HitResult.isUpwardHorizontalPlane(): Boolean {
    return (trackable as? Plane)?.let { plane ->
        plane.type == Plane.Type.HORIZONTAL_UPWARD_FACING && plane.isPoseInExtents(hitPose)
    } ?: false
}

/**
 * Returns the first hit passing the plane filter, or null when none does; ARCore orders hits by
 * distance, so this is the nearest.
 */
internal fun Frame.hitTestPlane(
    xPx: Float,
    yPx: Float
): HitResult? {
    return hitTest(xPx, yPx).firstOrNull { it.isUpwardHorizontalPlane() }
}


internal fun ArModelSize.describeSize(): String =
    "[width: $width, depth: $depth, height: $height, length: $length]"

internal fun SimpleProduct?.getFileUrlOrEmpty() = this?.arModel?.glb ?: ""

fun SimpleProduct.hasArModel(): Boolean = getFileUrlOrEmpty().isNotEmpty()

fun SimpleProduct?.isArModelEnabled(): Boolean = this?.arModel?.hasSize() ?: false


/**
 * Grows the node from zero to full size; ObjectAnimator drives it through the localScale setter,
 * and the listener forwards only the end event.
 */
internal fun Node.animateLocalScale(
    duration: Long,
    completionListener: () -> Unit
): ObjectAnimator {
    return ObjectAnimator.ofObject(
        this,
        "localScale",
        Vector3Evaluator(),
        Vector3.zero(),
        Vector3.one()
    ).apply {
        this.duration = duration
        start()
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) = completionListener()
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
}


/**
 * Failures are absorbed: exceptionally maps any exception to null, so nothing is rethrown or
 * reported.
 */
internal fun <T> CompletableFuture<T>.subscribeSilently() {
    thenAccept { }
        .exceptionally {
            return@exceptionally null
        }
}

/**
 * Creates a Bitmap with a blurred shadow (alpha mask) from the provided bitmap.
 */
fun Bitmap.createBlurredShadow(): Bitmap {
    val paint = Paint().also {
        it.maskFilter = BlurMaskFilter(.1f, BlurMaskFilter.Blur.OUTER)
    }
    val offsetXY = IntArray(2)
    // extractAlpha returns an alpha-only bitmap enlarged to hold the outer blur and writes where
    // its origin lies relative to this bitmap, usually a negative offset.
    val alpha = extractAlpha(paint, offsetXY)

    // Create a new bitmap and draw the alpha to it starting from the (offsetXY[0], offsetXY[1]).
    val shadow = alpha.copy(Bitmap.Config.ARGB_8888, true)
    // Negating the offset lines the original up with its place inside the larger shadow, e.g. an
    // offset of (-3, -3) draws it at (3, 3); the ARGB_8888 copy gives a mutable bitmap that can
    // hold colour.
    Canvas(shadow).drawBitmap(this, -offsetXY[0].toFloat(), -offsetXY[1].toFloat(), null)

    return shadow
}

/**
 * Using the URL as registry id lets Sceneform reuse a renderable already loaded from the same URL;
 * the source is read as a Filament glTF model.
 */
fun ModelRenderable.Builder.buildFromUrl(context: Context, url: String): CompletableFuture<ModelRenderable> {
    return setSource(context, Uri.parse(url))
        .setIsFilamentGltf(true)
        .setRegistryId(url)
        .build()
}


internal fun Node.offsetNodeX(value: Float): Node = apply {
    localPosition = localPosition.offsetX(value)
}

internal fun Node.offsetNodeY(value: Float): Node = apply {
    localPosition = localPosition.offsetY(value)
}

internal fun Node.offsetNodeZ(value: Float): Node = apply {
    localPosition = localPosition.offsetZ(value)
}

/**
 * The new rotation is multiplied on the right, so it turns the node about its current local axes;
 * swapping the operands would turn it about the parent's axes instead.
 */
internal fun Node.rotateBy(quaternion: Quaternion) {
    localRotation = Quaternion.multiply(localRotation, quaternion)
}

internal fun Node.addChildren(vararg children: Node) = children.forEach {
    addChild(it)
}

/**
 * True when the collision box is smaller than [lowerBound] on every axis
 * or larger than [upperBound] on any axis.
 */
internal fun Node.isNodeOutOfBounds(lowerBound: Float = 0.2f, upperBound: Float = 5.0f): Boolean {
    val box = getBoxCollider()
    if (box.size.x < lowerBound && box.size.y < lowerBound && box.size.z < lowerBound) {
        return true
    }
    // Example: a box of 0.1 × 0.1 × 0.3 is not too small, since one axis reaches 0.2, and not too
    // large, so the result is false.
    return box.size.x > upperBound || box.size.y > upperBound || box.size.z > upperBound
}

internal fun Box.isBoxLarger(value: Float): Boolean {
    return size.x > value || size.y > value || size.z > value
}

internal fun Node.getBoxCollider(): Box {
    return (renderable?.collisionShape as Box)
}

fun Context.openInSceneViewer(simpleProduct: SimpleProduct) {
    // Launches the Scene Viewer to place an object in 3D or AR.
    if (simpleProduct.hasArModel()) {
        // Scene Viewer is reached through a view intent bound to the Google app package;
        // resizable=false stops the user from scaling the model.
        val intent = Intent(Intent.ACTION_VIEW)
        val builder =
            Uri.parse("https://arvr.google.com/scene-viewer/1.1").buildUpon().apply {
                appendQueryParameter("file", simpleProduct.arModel?.glb)
                appendQueryParameter("title", simpleProduct.product.name)
                appendQueryParameter("resizable", "false")
            }
        val uri = builder.build()
        intent.data = uri
        intent.setPackage("com.google.android.googlequicksearchbox")
        startActivity(intent)
    } else {
        Toast.makeText(this, "No Ar Model found", Toast.LENGTH_SHORT).show()
    }
}

internal fun Pose.replaceTranslationY(value: Float): Pose {
    return Pose(floatArrayOf(tx(), value, tz()), rotationQuaternion)
}

/**
 * The offset is applied in the pose's own frame before extractTranslation drops the rotation, so
 * the result carries position only.
 */
internal fun Pose.translatePose(x: Float = 0f, y: Float = 0f, z: Float = 0f): Pose {
    return compose(Pose.makeTranslation(x, y, z)).extractTranslation()
}


internal fun Vector3.offsetX(value: Float): Vector3 {
    return Vector3(x + value, y, z)
}

internal fun Vector3.offsetY(value: Float): Vector3 {
    return Vector3(x, y + value, z)
}

internal fun Vector3.offsetZ(value: Float): Vector3 {
    return Vector3(x, y, z + value)
}

internal fun Vector3.describeVector3(): String {
    return "[x: ${x.format("%.4f")}, y: ${y.format("%.4f")}, z: ${z.format("%.4f")}, ]"
}

internal fun Quaternion.describeQuaternion(): String {
    return "[x: ${x.format("%.4f")}, y: ${y.format("%.4f")}, z: ${z.format("%.4f")}, w: ${w.format("%.4f")}]"
}

/**
 * Locale.US fixes the decimal point, e.g. 0.5f with "%.4f" gives 0.5000 on any device locale.
 */
fun Float.format(format: String) = String.format(Locale.US, format, this)

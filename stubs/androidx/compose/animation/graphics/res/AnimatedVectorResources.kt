// Stand-in for androidx.compose.animation:animation-graphics (animatedVectorResource,
// rememberAnimatedVectorPainter), which no registry here serves in the Compose version the build
// uses. An <animated-vector> resource is read for its drawable and its targets' animators; the
// painter draws the drawable as it stands, without running the animators.
package androidx.compose.animation.graphics.res

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import org.xmlpull.v1.XmlPullParser

private const val ANDROID = "http://schemas.android.com/apk/res/android"

@Composable
fun AnimatedImageVector.Companion.animatedVectorResource(@DrawableRes id: Int): AnimatedImageVector {
    val resources = LocalContext.current.resources
    val (drawable, animators) = remember(id) { readAnimatedVector(resources, id) }
    val image = ImageVector.vectorResource(drawable)
    return remember(id, image) { AnimatedImageVector(image, animators.maxOfOrNull { duration(resources, it) } ?: 0) }
}

@Composable
fun rememberAnimatedVectorPainter(animatedImageVector: AnimatedImageVector, atEnd: Boolean): Painter =
    rememberVectorPainter(animatedImageVector.imageVector)

/** The drawable of an <animated-vector> and the animators of its targets. */
private fun readAnimatedVector(resources: Resources, id: Int): Pair<Int, List<Int>> {
    val parser = resources.getXml(id)
    var drawable = 0
    val animators = mutableListOf<Int>()
    while (parser.next() != XmlPullParser.END_DOCUMENT) {
        if (parser.eventType != XmlPullParser.START_TAG) continue
        when (parser.name) {
            "animated-vector" -> drawable = parser.getAttributeResourceValue(ANDROID, "drawable", 0)
            "target" -> animators += parser.getAttributeResourceValue(ANDROID, "animation", 0)
        }
    }
    return drawable to animators
}

/** The end of an animator resource's longest animation (its start offset and duration). */
private fun duration(resources: Resources, id: Int): Int {
    val parser = resources.getXml(id)
    var end = 0
    while (parser.next() != XmlPullParser.END_DOCUMENT) {
        if (parser.eventType == XmlPullParser.START_TAG) {
            end = maxOf(end, parser.getAttributeIntValue(ANDROID, "startOffset", 0) + parser.getAttributeIntValue(ANDROID, "duration", 0))
        }
    }
    return end
}

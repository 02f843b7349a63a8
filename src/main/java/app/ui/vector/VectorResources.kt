/*
 * Builds Compose ImageVectors from Android vector drawable XML resources. vectorResource caches
 * the result per resources, id, theme and configuration. loadVector opens the XML, and parseVector
 * walks its nodes into a builder, then pairs the result with the resource's
 * changing-configurations mask.
 */
package app.ui.vector

import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.TypedValue
import android.util.Xml
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.compat.AndroidVectorParser
import androidx.compose.ui.graphics.vector.compat.createVectorImageBuilder
import androidx.compose.ui.graphics.vector.compat.isAtEnd
import androidx.compose.ui.graphics.vector.compat.parseCurrentVectorNode
import androidx.compose.ui.graphics.vector.compat.seekToStartTag
import androidx.compose.ui.platform.LocalContext
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

/**
 * Creates an [ImageVector] for the given vector [resId].
 */
@Composable
public fun ImageVector.Companion.vectorResource(@DrawableRes resId: Int): ImageVector {
    val context = LocalContext.current
    val res = resources()
    val theme = context.theme
    val configuration = res.configuration
    // Any change of resources, id, theme or configuration rebuilds the vector; otherwise the
    // remembered vector is reused across recompositions.
    return remember(res, resId, theme, configuration) {
        loadVector(theme, res, resId)
    }
}

@Throws(XmlPullParserException::class, IOException::class)
public fun ImageVector.Companion.loadVector(
    theme: Resources.Theme,
    res: Resources,
    @DrawableRes resId: Int
): ImageVector {
    val value = TypedValue()
    // Read only for changingConfigurations, which is stored with the parsed vector.
    res.getValue(resId, value, true)
    val parser = res.getXml(resId)
    try {
        // Moves to the root element before parsing starts.
        parser.seekToStartTag()

        val asset = parseVector(theme, res, parser, value.changingConfigurations)

        return asset.imageVector
    } finally {
        // Closes the parser even when parsing throws.
        parser.close()
    }
}

@Throws(XmlPullParserException::class, IOException::class)
public fun parseVector(
    theme: Resources.Theme,
    res: Resources,
    parser: XmlResourceParser,
    changingConfigurations: Int
): ImageVectorCache.ImageVectorEntry {
    val attrs = Xml.asAttributeSet(parser)

    val builder = AndroidVectorParser(parser)
    // Reads the root element's attributes to start the vector builder, before any child node is
    // visited.
    val treeBuilder = builder.createVectorImageBuilder(
        res, theme, attrs
    )

    // Number of nested groups, carried from node to node
    var eventType = 0
    while (!parser.isAtEnd()) {
        eventType = builder.parseCurrentVectorNode(
            res,
            attrs,
            theme,
            treeBuilder,
            eventType
        )
        // Advances past the node just handled; without this step the loop would never reach the
        // end.
        parser.next()
    }
    return ImageVectorCache.ImageVectorEntry(
        treeBuilder.build(),
        changingConfigurations
    )
}

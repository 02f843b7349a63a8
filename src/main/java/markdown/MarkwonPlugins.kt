package markdown

import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.core.CorePlugin

/**
 * The markdown plugin the price banner renders with: the markdown core (emphasis, strong
 * emphasis, links), which is all the banner's text uses.
 */
object MarkwonPlugins {
    fun create(): MarkwonPlugin = CorePlugin.create()
}

/*
 * Renders a Markdown string as styled text in which links respond to taps. MarkdownText parses the
 * string with the CommonMark flavour and walks the tree through appendNode, which pushes span
 * styles from MarkdownConfig for headings, code, strong, emphasis and links and copies the source
 * text of every other node. While walking, appendNode reports each link's character range and
 * target through a callback, and MarkdownText collects these into a list. ClickableText keeps the
 * latest layout result and turns a tap into a character offset, which MarkdownText looks up in
 * that list before calling onLinkClick. Neither the parse nor the walk is remembered, so both run
 * again on each recomposition.
 */
package de.draveria.bea.standalones.markdown

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import de.draveria.bea.components.StyledText
import kotlin.Pair
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.getTextInNode
import org.intellij.markdown.flavours.commonmark.CommonMarkFlavourDescriptor
import org.intellij.markdown.parser.MarkdownParser

/**
 * Builds the styled string first, so the list of link ranges is complete before any tap can be
 * handled.
 */
@Composable
fun MarkdownText(
    text: String,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    config: MarkdownConfig = MarkdownConfig.defaultConfig,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onLinkClick: (String) -> Unit = {},
) {
    val flavour = CommonMarkFlavourDescriptor()
    val parser = MarkdownParser(flavour)
    // The final true makes the parser also build inline nodes such as STRONG, EMPH, CODE_SPAN and
    // INLINE_LINK, which appendNode matches on.
    val parsedTree = parser.parse(MarkdownElementTypes.MARKDOWN_FILE, text, true)

    // Character range of each rendered link together with its target
    val linkContents = mutableListOf<Pair<IntRange, String>>()

    // Despite its name, this value is the finished AnnotatedString rather than the builder.
    val builder = AnnotatedString.Builder().appendNode(
        text,
        config,
        parsedTree,
        onLinkContents = { contents, href -> linkContents.add(contents to href) },
    ).toAnnotatedString()

    ClickableText(
        builder,
        textStyle,
        modifier,
        color,
        textAlign,
        overflow,
        softWrap,
        maxLines,
        minLines,
        onTextLayout,
    ) {
        // find returns the first range that contains the tapped offset. With "docs" recorded at
        // 3..6, a tap at offset 5 opens its URL, while a tap at offset 2 matches nothing and no
        // callback runs.
        linkContents.find { (contents, _) -> it in contents }?.second?.let(onLinkClick)
    }
}

@Composable
private fun ClickableText(
    text: AnnotatedString,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onLinkClick: (Int) -> Unit
) {
    // Starts as null and is filled by the first layout, so taps that arrive before any layout are
    // ignored.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    // Maps a tap to the character offset in the laid out text
    val pressIndicator = modifier.pointerInput(onLinkClick) {
        // The pointerInput key is onLinkClick, so gesture detection restarts when that lambda
        // changes and always uses the current one.
        detectTapGestures { pos ->
            layoutResult.value?.let { layoutResult ->
                onLinkClick(layoutResult.getOffsetForPosition(pos))
            }
        }
    }

    // onTextLayout is wrapped so the result is stored for tap mapping before the caller's callback
    // runs.
    StyledText(
        text,
        style,
        pressIndicator,
        color,
        textAlign,
        overflow,
        softWrap,
        maxLines,
        minLines,
        onTextLayout = {
            layoutResult.value = it
            onTextLayout(it)
        }
    )
}

/**
 * Appends the node to this builder, recursing into children where a branch allows it, and returns
 * the same builder so calls can be chained.
 */
private fun AnnotatedString.Builder.appendNode(
    markdownText: String,
    config: MarkdownConfig,
    node: ASTNode,
    depth: Int = 0,
    onLinkContents: (IntRange, String) -> Unit,
): AnnotatedString.Builder {
    when {
        // These containers add nothing themselves. Tokens between their children, such as line
        // endings, reach the else branch and are copied as source text.
        node.type == MarkdownElementTypes.MARKDOWN_FILE || node.type == MarkdownElementTypes.PARAGRAPH -> {
            node.children.forEach {
                appendNode(markdownText, config, it, depth + 1, onLinkContents)
            }
        }
        node.type == MarkdownElementTypes.SETEXT_1 || node.type == MarkdownElementTypes.ATX_1 -> {
            // For ATX the first child is the markup token and is not rendered; for setext only the
            // first child, the content, is rendered
            val styleIndex = pushStyle(config.heading1Style.toSpanStyle())
            try {
                // For ATX, children after the first are rendered, so a node with no children makes
                // subList throw.
                val headingChildren = if (node.type == MarkdownElementTypes.SETEXT_1) {
                    node.children.take(1)
                } else {
                    node.children.subList(1, node.children.size)
                }
                headingChildren.forEach {
                    appendNode(markdownText, config, it, depth + 1, onLinkContents)
                }
            } finally {
                pop(styleIndex)
            }
        }
        node.type == MarkdownElementTypes.SETEXT_2 || node.type == MarkdownElementTypes.ATX_2 -> {
            // For both kinds, every child after the first is rendered. An empty child list makes
            // subList(1, 0) throw.
            val styleIndex = pushStyle(config.heading2Style.toSpanStyle())
            try {
                node.children.subList(1, node.children.size).forEach {
                    appendNode(markdownText, config, it, depth + 1, onLinkContents)
                }
            } finally {
                pop(styleIndex)
            }
        }
        node.type == MarkdownElementTypes.ATX_3 -> {
            // Only levels one to three are styled. Deeper ATX headings fall through to else and
            // are appended with their leading markers.
            val styleIndex = pushStyle(config.heading3Style.toSpanStyle())
            try {
                node.children.subList(1, node.children.size).forEach {
                    appendNode(markdownText, config, it, depth + 1, onLinkContents)
                }
            } finally {
                pop(styleIndex)
            }
        }
        node.type == MarkdownElementTypes.CODE_SPAN -> {
            val styleIndex = pushStyle(
                config.lightBodyStyle.copy(
                    background = config.codeBackgroundColor,
                ).toSpanStyle(),
            )
            try {
                // The first and last children, the delimiters, are left out, so a span with three
                // children renders only the middle one. A span with fewer than two children makes
                // subList throw.
                node.children.subList(1, node.children.size - 1).forEach {
                    appendNode(markdownText, config, it, depth + 1, onLinkContents)
                }
            } finally {
                pop(styleIndex)
            }
        }
        node.type == MarkdownElementTypes.STRONG -> {
            val styleIndex = pushStyle(config.boldBodyStyle.toSpanStyle())
            try {
                // drop and dropLast never throw, so a short child list just renders fewer
                // children. The first two and last two children are the two-character delimiters.
                node
                    .children
                    .drop(2)
                    .dropLast(2)
                    .forEach { appendNode(markdownText, config, it, depth + 1, onLinkContents) }
            } finally {
                pop(styleIndex)
            }
        }
        node.type == MarkdownElementTypes.EMPH -> {
            val styleIndex = pushStyle(
                config.lightBodyStyle.copy(
                    fontStyle = FontStyle.Italic,
                ).toSpanStyle()
            )
            try {
                // Leaves out one delimiter child on each side. Nested nodes are still handled by
                // their own branches, so bold text inside emphasis gets both styles.
                node
                    .children
                    .drop(1)
                    .dropLast(1)
                    .forEach {
                        appendNode(markdownText, config, it, depth + 1, onLinkContents)
                    }
            } finally {
                pop(styleIndex)
            }
        }
        node.type == MarkdownElementTypes.CODE_FENCE -> {
            val styleIndex = pushStyle(
                config.lightBodyStyle.copy(
                    background = config.codeBackgroundColor,
                ).toSpanStyle()
            )
            try {
                // The first and last children are skipped, and everything between them is appended
                // as source text in the code style.
                node
                    .children
                    .drop(1)
                    .dropLast(1)
                    .forEach {
                        appendNode(markdownText, config, it, depth + 1, onLinkContents)
                    }
            } finally {
                pop(styleIndex)
            }
        }
        node.type == MarkdownElementTypes.INLINE_LINK -> {
            // If no child has type LINK_DESTINATION, nothing at all is appended for this node.
            val urlNode = node.children.findLast { it.type == MarkdownElementTypes.LINK_DESTINATION } ?: return this
            // This throws unless a LINK_TEXT child exists with at least two children, and only the
            // children between its first and last are rendered.
            val linkText = node.children.find { it.type == MarkdownElementTypes.LINK_TEXT }!!.children
                .let { it.subList(1, it.size - 1) }

            // When the destination node has two children or fewer, nothing is appended: neither
            // the link text nor a range.
            if (urlNode.children.size > 2) {
                // The target is the full source text of the destination node.
                val url = urlNode.getTextInNode(markdownText).toString()

                // The offset is taken before the link text is appended. For example, with "Hi "
                // already built and link text "docs", the recorded range is 3..6.
                val startInclusive = length
                val styleIndex = pushStyle(
                    config.lightBodyStyle.copy(
                        color = config.linkTextColor,
                    ).toSpanStyle()
                )
                try {
                    linkText.forEach {
                        appendNode(markdownText, config, it, depth + 1, onLinkContents)
                    }
                    // until makes the range end one before this offset. Empty link text gives an
                    // empty range that no tap can match.
                    val endExclusive = length
                    // The range is recorded only after every child has been appended. If a child
                    // throws, no range is recorded.
                    onLinkContents(startInclusive until endExclusive, url)
                } finally {
                    pop(styleIndex)
                }
            }
            return this
        }
        else -> {
            // The node's source text is copied verbatim, so any markup of unhandled types such as
            // lists or quotes stays visible.
            val textContent = node.getTextInNode(markdownText).toString()
            append(textContent)
        }
    }

    return this
}

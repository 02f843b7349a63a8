package de.draveria.bea.standalones.markdown

import B0.d
import N0.p_2
import N0.s_2
import Pf.d_2
import org.intellij.markdown.MarkdownElementTypes as c_2
import Tm.a
import org.intellij.markdown.ast.ASTNode as a_2
import Y0.g_2
import Y0.o_2
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.m_2
import de.draveria.bea.components.StyledText
import f1.u_2
import kotlin.Pair
import org.intellij.markdown.parser.MarkdownParser

@Composable
fun MarkdownText(
    text: String,
    textStyle: s_2,
    modifier: Modifier = Modifier,
    config: MarkdownConfig = MarkdownConfig.default(),
    color: Long = d_2.a().c(),
    textAlign: u_2? = null,
    overflow: g_2? = g_2.b.f(),
    textOverflow: o_2 = o_2.a.b(),
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (p_2) -> Unit = {},
    onLinkClick: (String) -> Unit = {},
) {
    val flavour = Wm.a_2()
    val parser = MarkdownParser(flavour)
    val parsedTree = parser.d(c_2.b, text, true)

    // Character range of each rendered link together with its target
    val linkContents = mutableListOf<Pair<IntRange, String>>()

    // The link list is rebuilt on every composition, so its ranges always match the string being
    // shown.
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
        textOverflow,
        softWrap,
        maxLines,
        minLines,
        onTextLayout,
    ) {
        // Only the first recorded range that contains the tapped offset is used, and a tap outside
        // every link does nothing.
        linkContents.find { (contents, _) -> it in contents }?.second?.let(onLinkClick)
    }
}

@Composable
private fun ClickableText(
    text: AnnotatedString,
    style: s_2,
    modifier: Modifier = Modifier,
    color: Long = d_2.a().c(),
    textAlign: u_2? = null,
    overflow: g_2? = g_2.b.f(),
    textOverflow: o_2 = o_2.a.b(),
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (p_2) -> Unit = {},
    onLinkClick: (Int) -> Unit
) {
    // This stays null until the first layout, and taps that arrive before then are ignored.
    val layoutResult = remember { mutableStateOf<p_2?>(null) }

    // Maps a tap to the character offset in the laid out text
    val pressIndicator = modifier.d(Unit) {
        // The current layout is read when the tap happens, so the offset comes from the latest
        // layout.
        detectTapGestures { pos ->
            layoutResult.value?.let { layoutResult ->
                onLinkClick(layoutResult.x(pos))
            }
        }
    }

    StyledText(
        text,
        style,
        pressIndicator,
        color,
        textAlign,
        overflow,
        textOverflow,
        softWrap,
        maxLines,
        minLines,
        onTextLayout = {
            layoutResult.value = it
            onTextLayout(it)
        }
    )
}

private fun AnnotatedString.Builder.appendNode(
    markdownText: String,
    config: MarkdownConfig,
    node: a_2,
    depth: Int = 0,
    onLinkContents: (IntRange, String) -> Unit,
): AnnotatedString.Builder {
    when {
        node.type == c_2.b || node.type == c_2.k -> {
            node.a().forEach {
                appendNode(markdownText, config, it, depth + 1, onLinkContents)
            }
        }
        node.type == c_2.x || node.type == c_2.z -> {
            // The first child is the markup token and is not rendered
            val styleIndex = pushStyle(config.heading1Style.M())
            // The pop in finally keeps pushes and pops balanced even if rendering a child throws.
            try {
                // Children after the first are rendered, so a node with no children makes subList
                // throw.
                node.a().subList(1, node.a().size).forEach {
                    appendNode(markdownText, config, it, depth + 1, onLinkContents)
                }
            } finally {
                pop(styleIndex)
            }
        }
        node.type == c_2.y || node.type == c_2.A -> {
            val styleIndex = pushStyle(config.heading2Style.M())
            try {
                node.a().subList(1, node.a().size).forEach {
                    appendNode(markdownText, config, it, depth + 1, onLinkContents)
                }
            } finally {
                pop(styleIndex)
            }
        }
        node.type == c_2.B -> {
            val styleIndex = pushStyle(config.heading3Style.M())
            try {
                node.a().subList(1, node.a().size).forEach {
                    appendNode(markdownText, config, it, depth + 1, onLinkContents)
                }
            } finally {
                pop(styleIndex)
            }
        }
        node.type == c_2.i -> {
            val styleIndex = pushStyle(
                config.baseStyle.c(
                    background = config.codeBackground,
                ).M(),
            )
            try {
                // The first and last children are skipped, which requires at least two children.
                node.a().subList(1, node.a().size - 1).forEach {
                    appendNode(markdownText, config, it, depth + 1, onLinkContents)
                }
            } finally {
                pop(styleIndex)
            }
        }
        node.type == c_2.m -> {
            val styleIndex = pushStyle(config.strongStyle.M())
            try {
                // Two children are dropped from each end, and with four or fewer children nothing
                // is rendered, without throwing.
                node
                    .a()
                    .drop(2)
                    .dropLast(2)
                    .forEach { appendNode(markdownText, config, it, depth + 1, onLinkContents) }
            } finally {
                pop(styleIndex)
            }
        }
        node.type == c_2.l -> {
            val styleIndex = pushStyle(
                config.baseStyle.c(
                    fontStyle = m_2.b.a(),
                ).M()
            )
            try {
                node
                    .a()
                    .drop(1)
                    .dropLast(1)
                    .forEach {
                        appendNode(markdownText, config, it, depth + 1, onLinkContents)
                    }
            } finally {
                pop(styleIndex)
            }
        }
        node.type == c_2.g -> {
            val styleIndex = pushStyle(
                config.baseStyle.c(
                    background = config.codeBackground,
                ).M()
            )
            try {
                node
                    .a()
                    .drop(1)
                    .dropLast(1)
                    .forEach {
                        appendNode(markdownText, config, it, depth + 1, onLinkContents)
                    }
            } finally {
                pop(styleIndex)
            }
        }
        node.type == c_2.s -> {
            // If no child has type c_2.p, nothing at all is appended for this node.
            val urlNode = node.a().findLast { it.type == c_2.p } ?: return this
            // This throws unless a c_2.r child exists with at least two children, and only its
            // second child is rendered.
            val linkText = node.a().find { it.type == c_2.r }!!.a()[1]

            // When the url node has two or fewer children, both the link text and its range are
            // dropped.
            if (urlNode.a().size > 2) {
                val url = urlNode.a(markdownText).toString()

                // The offset is taken before the link text is appended. For example, with "Hi "
                // already built and link text "docs", the recorded range is 3..7.
                val startInclusive = length
                val styleIndex = pushStyle(
                    config.baseStyle.c(
                        color = config.linkColor,
                    ).M()
                )
                try {
                    appendNode(markdownText, config, linkText, depth + 1, onLinkContents)
                    val endExclusive = length
                    onLinkContents(IntRange(startInclusive, endExclusive), url)
                } finally {
                    pop(styleIndex)
                }
            }
            return this
        }
        else -> {
            // Any other node is appended as the text taken from markdownText for it, with no extra
            // style of its own.
            val textContent = node.a(markdownText).toString()
            append(textContent)
        }
    }

    return this
}

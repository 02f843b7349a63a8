/*
 * Renders one text in which each phrase named as a key in hyperLinks is underlined in linkColor
 * and carries its map value as a "URL" annotation. A tap looks up the annotation under the tapped
 * character and hands that value to onLinkClick. The styles and annotations are built once into
 * one annotated string, and the click handler searches that same string.
 */
package de.draveria.bea.components.link

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import de.draveria.bea.components.util.safeClickableWithArg
import app.linkbutton.LinkButtonTypography
import app.theme.CurrentAppTheme

@Composable
fun HyperlinkText(
    modifier: Modifier = Modifier,
    fullText: String,
    hyperLinks: Map<String, String>,
    style: TextStyle = LinkButtonTypography.buttonMedium,
    color: Color = CurrentAppTheme.colors.raven100,
    linkColor: Color = CurrentAppTheme.colors.raven100,
    onLinkClick: (link: String) -> Unit
) {
    val annotatedString = buildAnnotatedString {
        append(fullText)
        hyperLinks.forEach {
            // Only the first occurrence of a key is linked. For "Read our terms" and the key
            // "terms", indexOf gives 9 and endIndex 14, and a key that is not found is skipped.
            val startIndex = fullText.indexOf(it.key)
            if (startIndex < 0) return@forEach
            val endIndex = startIndex + it.key.length
            addStyle(
                style = SpanStyle(
                    color = linkColor,
                    textDecoration = TextDecoration.Underline
                ),
                start = startIndex,
                end = endIndex,
            )
            addStringAnnotation(
                tag = "URL",
                annotation = it.value,
                start = startIndex,
                end = endIndex,
            )
        }
    }

    ClickableText(
        modifier = modifier,
        text = annotatedString,
        style = style.copy(color = color),
        onClick = safeClickableWithArg { offset ->
            annotatedString.getStringAnnotations(
                tag = "URL",
                start = offset,
                end = offset
            ).firstOrNull()?.let { onLinkClick(it.item) }
        }
    )
}

/*
 * Builds a styled Compose price text in which the whole text takes the price's colour and only the
 * formatted value may be struck through, e.g. an old price next to a sale price.
 */
package app.ui.mappers

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import de.draveria.android.dragonfly.domain.entities.product.Price
import de.draveria.android.dragonfly.ui.cop.components.parseColor

fun Price.toAnnotatedString(strikethroughPrice: Boolean = false): AnnotatedString =
    buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = parseColor(color),
            ),
        ) {
            // The prefix, when present, gets a trailing space and sits outside the inner span, so
            // strikethrough never covers it; with prefix "from" the text reads "from " then the
            // value.
            prefix?.let { prefixText ->
                append("$prefixText ")
            }
            withStyle(
                SpanStyle(
                    textDecoration = if (strikethroughPrice) TextDecoration.LineThrough else TextDecoration.None,
                ),
            ) {
                append(formattedValue)
            }
        }
    }

/*
 * Renders a single-line search field with a leading search icon, an optional clear icon, a
 * placeholder and an optional helper caption below. One colour, derived from style and active,
 * tints the text, icons, cursor and underline. The caller owns the text: value is shown as passed
 * in and each edit is only forwarded through onValueChange, so the field changes only when the
 * caller stores the new text and passes it back. The private helpers each fill one TextField slot
 * and draw nothing when their text or click handler is null.
 */
package de.draveria.bea.components.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.util.safeClickable
import icons.R
import app.theme.CurrentAppTheme

@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    value: String = "",
    onValueChange: (String) -> Unit = {},
    onSearch: (() -> Unit)? = null,
    placeholder: String? = null,
    helperText: String? = null,
    onClear: (() -> Unit)? = null,
    focusRequester: FocusRequester = FocusRequester(),
    style: SearchBarStyle = SearchBarStyle.ENABLED,
    active: Boolean = true,
) {
    // Focus state is recorded but not read here.
    var focused by remember { mutableStateOf(false) }
    // Read here in composable scope because the keyboard action lambda below runs outside
    // composition and cannot read a CompositionLocal itself.
    val focusManager = LocalFocusManager.current
    val isNonInteractiveStyle = style == SearchBarStyle.ENABLED || style == SearchBarStyle.CLICKABLE
    // Inactive always gives raven50; when active, ENABLED or CLICKABLE gives raven100 and any
    // other style gives raven75. For example, style CLICKABLE with active false yields raven50.
    val textColor = when {
        isNonInteractiveStyle -> when {
            active -> CurrentAppTheme.colors.raven100
            else -> CurrentAppTheme.colors.raven50
        }
        else -> when {
            active -> CurrentAppTheme.colors.raven75
            else -> CurrentAppTheme.colors.raven50
        }
    }

    Column(
        modifier = modifier.testTag("SearchBar"),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Only ENABLED makes the field editable, so CLICKABLE and every other style render a
            // disabled field whose underline comes from disabledIndicatorColor rather than
            // textColor.
            TextField(
                modifier = Modifier
                    .testTag("SearchBar.Input")
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged { focused = it.isFocused },
                enabled = style == SearchBarStyle.ENABLED,
                value = value,
                onValueChange = { onValueChange(it) },
                textStyle = CurrentAppTheme.typography.paragraph01Light,
                leadingIcon = { SearchBarLeadingIcon(tint = textColor) },
                trailingIcon = {
                    if (value.isNotEmpty()) {
                        // The icon appears only while there is text and, because the helper checks
                        // it, only when onClear is non-null; clearing the text is left to onClear
                        // and onValueChange.
                        SearchBarTrailingIcon(tint = textColor, onClick = onClear)
                    }
                },
                placeholder = {
                    SearchBarPlaceholder(
                        tint = textColor,
                        text = placeholder,
                    )
                },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions {
                    // onSearch runs first, while the field still has focus, and clearing focus
                    // afterwards dismisses the keyboard; with no onSearch the action still drops
                    // focus.
                    onSearch?.invoke()
                    focusManager.clearFocus()
                },
                colors = TextFieldDefaults.colors().copy(
                    focusedTextColor = textColor,
                    unfocusedTextColor = textColor,
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    cursorColor = textColor,
                    focusedIndicatorColor = textColor,
                    unfocusedIndicatorColor = textColor,
                    disabledIndicatorColor = if (active) {
                        // This colour depends on active alone, so a disabled field keeps a
                        // raven100 underline when active even if textColor is raven75.
                        CurrentAppTheme.colors.raven100
                    } else {
                        CurrentAppTheme.colors.raven50
                    },
                ),
            )
        }

        // Only null hides the caption; an empty string still takes up its padding.
        if (helperText != null) {
            StyledText(
                text = helperText,
                modifier = Modifier
                    .padding(bottom = 18.dp)
                    .padding(top = 2.dp),
                style = CurrentAppTheme.typography.caption01Light,
                color = CurrentAppTheme.colors.raven50,
                fontSize = 12.sp,
            )
        }
    }
}

/**
 * Decorative only: no content description and no click handling, so it is tinted but not
 * interactive.
 */
@Composable
private fun SearchBarLeadingIcon(tint: Color) {
    Icon(
        painter = painterResource(R.drawable.search),
        contentDescription = null,
        tint = tint,
    )
}

@Composable
private fun SearchBarPlaceholder(tint: Color, text: String?) {
    // A null text leaves the placeholder slot empty; longer text stays on one line and ends in an
    // ellipsis instead of wrapping.
    if (text != null) Text(
        text = text,
        color = tint,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = CurrentAppTheme.typography.paragraph01Light,
    )
}

@Composable
private fun SearchBarTrailingIcon(
    tint: Color,
    onClick: (() -> Unit)? = null,
) {
    // With no handler nothing is drawn, so the clear icon needs both non-empty text and a handler
    // to appear.
    if (onClick != null) {
        Icon(
            painter = painterResource(R.drawable.clear),
            modifier = Modifier
                .testTag("SearchBar.ClearIcon")
                .safeClickable(onClick = { onClick() }),
            contentDescription = null,
            tint = tint,
        )
    }
}

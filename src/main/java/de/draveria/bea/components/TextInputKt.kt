/*
 * Wraps a Material3 TextField in the app theme and adds a label that changes style with focus and
 * content, a password visibility toggle, a 1dp border whose color follows focus, an optional
 * bottom divider and red supporting text. TextInput holds two pieces of state: a focus flag set
 * from onFocusChanged and read by TextInputLabel, and a saveable passwordVisible flag that
 * TextInputTrailingIcon flips to swap the visual transformation. getColors and indicatorColor
 * supply the field and border colors. The caller owns the text and must pass what onValueChange
 * reports back in as value, or typing shows no change.
 */
package de.draveria.bea.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.draveria.bea.components.util.safeClickable
import icons.R
import app.theme.CurrentAppTheme

/**
 * When maxLines is not given, it follows singleLine: true gives 1 and false gives Int.MAX_VALUE; a
 * value passed in explicitly overrides both.
 */
@Composable
fun TextInput(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit = {},
    label: String? = null,
    placeholder: String? = null,
    supportingText: String? = null,
    enabled: Boolean = true,
    showDivider: Boolean = false,
    readOnly: Boolean = false,
    trailingIcon: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE
) {
    // Plain remember, so the focus flag resets when the screen is recreated. It is passed to
    // TextInputLabel as a MutableState object rather than a Boolean.
    val isFocused = remember { mutableStateOf(false) }

    // Applied to the whole Column, so a disabled input draws the field, divider and supporting
    // text at 40% opacity.
    val alpha = if (enabled) 1f else 0.4f

    // rememberSaveable keeps a revealed password revealed across recreation.
    var passwordVisible by rememberSaveable { mutableStateOf(false) }

    // Only a PasswordVisualTransformation is removed while passwordVisible is true; any other
    // transformation is applied whatever the flag says.
    val transformation = if (visualTransformation is PasswordVisualTransformation && passwordVisible) {
        VisualTransformation.None
    } else {
        visualTransformation
    }

    Column(modifier = modifier.alpha(alpha)) {
        Box {
            // readOnly only changes the container color; text, cursor and label colors stay the
            // same.
            val colors = getColors(readOnly)
            // The same source goes to TextField and indicatorColor, so the border reacts to the
            // field's own focus interactions.
            val interactionSource = remember { MutableInteractionSource() }

            TextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopStart)
                    .onFocusChanged {
                        // hasFocus also counts focus held by a child, so the value passed to
                        // onFocusChange is true in that case too.
                        val focused = it.isFocused || it.hasFocus
                        isFocused.value = focused
                        onFocusChange(focused)
                    }
                    .border(
                        width = 1.dp,
                        color = indicatorColor(enabled, false, interactionSource).value
                    ),
                enabled = enabled,
                readOnly = readOnly,
                textStyle = CurrentAppTheme.typography.paragraph02Light,
                label = { TextInputLabel(label, value, isFocused) },
                placeholder = { TextInputPlaceholder(placeholder) },
                leadingIcon = null,
                trailingIcon = {
                    // The icon toggles whether the password is shown in plain text.
                    TextInputTrailingIcon(
                        visualTransformation = visualTransformation,
                        passwordVisible = passwordVisible,
                        content = trailingIcon,
                        onClick = { passwordVisible = !passwordVisible }
                    )
                },
                visualTransformation = transformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = maxLines,
                interactionSource = interactionSource,
                shape = RoundedCornerShape(0.dp),
                colors = colors
            )

            // Divider below text field.
            if (showDivider) HorizontalDivider(
                modifier = Modifier.align(Alignment.BottomCenter),
                thickness = 2.dp,
                color = CurrentAppTheme.colors.shadesIvory
            )
            else if (supportingText != null) HorizontalDivider(
                modifier = Modifier.align(Alignment.BottomCenter),
                thickness = 2.dp,
                color = CurrentAppTheme.colors.criticalChristmas100
            )
        }

        // Shown whenever supportingText is non-null; if showDivider is also true, the divider
        // above stays ivory but this text is still drawn in the critical color.
        supportingText?.let {
            StyledText(
                text = supportingText,
                style = CurrentAppTheme.typography.caption01Light,
                color = CurrentAppTheme.colors.criticalChristmas100
            )
        }
    }
}

/**
 * Uses body text while the field is unfocused and empty, and the bold caption in raven75 once it
 * is focused or holds text; an empty field gains the caption style as soon as it takes focus.
 */
@Composable
private fun TextInputLabel(label: String?, value: String, isFocused: MutableState<Boolean>) {
    // Returning early leaves the label slot empty instead of drawing blank text.
    if (label == null) return
    val style = if (!isFocused.value && value.isEmpty()) {
        CurrentAppTheme.typography.paragraph02Light
    } else {
        CurrentAppTheme.typography.caption01Bold.copy(color = CurrentAppTheme.colors.raven75)
    }
    Text(
        text = label,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = style
    )
}

/**
 * Draws the placeholder on one line and cuts it off with an ellipsis; nothing is drawn when it is
 * null.
 */
@Composable
private fun TextInputPlaceholder(placeholder: String?) {
    if (placeholder == null) return
    val style = CurrentAppTheme.typography.paragraph02Light
    Text(
        text = placeholder,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = style
    )
}

/**
 * A caller-supplied icon always wins; otherwise the eye icon appears only for a password
 * transformation, and in any other case the slot stays empty.
 */
@Composable
private fun TextInputTrailingIcon(
    visualTransformation: VisualTransformation,
    passwordVisible: Boolean? = null,
    content: @Composable (() -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    if (content != null) {
        content.invoke()
    } else if (visualTransformation is PasswordVisualTransformation) {
        // Only passwordVisible == true selects the visibility-on icon, so false and null both show
        // the off icon. Clicks use safeClickable with no indication, so there is no ripple, and
        // they forward to onClick when it is given.
        Icon(
            painter = painterResource(
                if (passwordVisible == true) R.drawable.uw_icon_visibility_on else R.drawable.uw_icon_visibility_off
            ),
            contentDescription = null,
            modifier = Modifier
                .safeClickable(
                    indication = null,
                    onClick = { onClick?.invoke() }
                ),
            tint = CurrentAppTheme.colors.raven100
        )
    }
}

/**
 * Starts from the Material defaults and overrides only text, container, cursor, placeholder and
 * label colors; every other slot, such as the indicator or the unfocused placeholder color, keeps
 * its default.
 */
@Composable
private fun getColors(
    readOnly: Boolean
): TextFieldColors {
    val containerColor = if (readOnly) {
        CurrentAppTheme.colors.raven10
    } else {
        CurrentAppTheme.colors.shadesWhite
    }
    return TextFieldDefaults.colors().copy(
        focusedTextColor = CurrentAppTheme.colors.raven100,
        unfocusedTextColor = CurrentAppTheme.colors.raven100,
        disabledTextColor = CurrentAppTheme.colors.raven100,

        focusedContainerColor = containerColor,
        unfocusedContainerColor = containerColor,
        disabledContainerColor = containerColor,

        cursorColor = CurrentAppTheme.colors.raven100,

        focusedPlaceholderColor = CurrentAppTheme.colors.raven75,
        disabledPlaceholderColor = CurrentAppTheme.colors.raven75,

        focusedLabelColor = CurrentAppTheme.colors.raven75,
        unfocusedLabelColor = CurrentAppTheme.colors.raven100,
        disabledLabelColor = CurrentAppTheme.colors.raven75,
    )
}

/**
 * Disabled or error both map to raven25, focused to raven100 and anything else to raven25. For
 * example, when an enabled field gains focus the target moves from raven25 to raven100, and the
 * border fades between them over 100 ms.
 */
@Composable
private fun indicatorColor(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource
): State<Color> {
    // Focus is read from the interaction source here, separately from the onFocusChanged flag in
    // TextInput.
    val focused by interactionSource.collectIsFocusedAsState()
    val focusedColor = CurrentAppTheme.colors.raven100
    val unfocusedColor = CurrentAppTheme.colors.raven25
    val disabledColor = CurrentAppTheme.colors.raven25
    val targetValue = when {
        !enabled -> disabledColor
        isError -> disabledColor
        focused -> focusedColor
        else -> unfocusedColor
    }
    // A disabled field gets its color at once through rememberUpdatedState without animating,
    // while an enabled field animates to each new target.
    return if (enabled) {
        animateColorAsState(targetValue, tween(durationMillis = 100), label = "")
    } else {
        rememberUpdatedState(targetValue)
    }
}

/*
 * FrameLayout that builds a styled button from its XML attributes, adds it as the first child
 * below the inflated progress indicator, and switches between a clickable label and a loading
 * state. Setting loading fades the indicator in and the text to transparent; clearing it restores
 * the stored text color and fades the indicator out. Clicks are dropped while loading. setEnabled
 * and setOnClickListener act on the inner button.
 */
package de.draveria.shared.view

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import databinding.ProgressButtonBinding
import de.draveria.shared.fadeIn
import de.draveria.shared.fadeOut
import app.ui.util.ColorRes
import app.ui.util.DimenRes
import res.ProgressButtonAttrs
import widget.toNullableInt

@Suppress("UnusedPrivateMember")
class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ProgressButtonBinding =
        ProgressButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Assigned only in applyAttributes when buttonStyle resolves, so buttonStyle must be set for
     * setText, setEnabled and setOnClickListener to work.
     */
    private lateinit var button: Button

    var loading: Boolean = false
        set(value) {
            // The animation runs before the field changes and uses its parameter, not the field.
            // Setting the same value again replays the animation.
            animateLoading(value)
            field = value
        }

    /**
     * The button's default text color, restored when loading ends. It stays 0, which is
     * transparent, if no button was built.
     */
    private var defaultTextColor = 0

    init {
        applyAttributes(context, attrs, defStyleAttr)
    }

    private fun animateTextColor(@ColorInt destColor: Int) {
        // Animates the textColor property through setTextColor(int). ArgbEvaluator blends each
        // channel, so a fade to TRANSPARENT passes through fading shades of the current color
        // instead of stepping through raw integers.
        ObjectAnimator
            .ofInt(button, "textColor", destColor)
            .apply {
                duration = 300
                setEvaluator(ArgbEvaluator())
            }
            .start()
    }

    private fun applyAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        // defStyleAttr lets a theme attribute supply defaults; defStyleRes 0 means there is no
        // fallback style resource.
        val ta =
            context.obtainStyledAttributes(
                attrs,
                ProgressButtonAttrs.styleable,
                defStyleAttr,
                0
            )

        // Create button
        ta.getResourceId(ProgressButtonAttrs.buttonStyle, -1)
            .toNullableInt()
            ?.let { buttonStyleAttr ->
                button = AppCompatButton(
                    ContextThemeWrapper(context, buttonStyleAttr),
                    attrs,
                    buttonStyleAttr
                ).apply {
                    layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    // Center items inside button
                    gravity = Gravity.CENTER
                    // Set fixed padding
                    context.resources.getDimensionPixelSize(DimenRes.buttonPadding)
                        .let {
                            setPadding(it, it, it, it)
                        }
                }
                // Store default text color for fading animations
                defaultTextColor =
                    button.textColors.defaultColor
                // Add button as first child
                addView(button, 0)
            }

        // Apply button title
        ta.getResourceId(ProgressButtonAttrs.buttonText, -1)
            .toNullableInt()
            ?.let { buttonTextRes ->
                button.setText(buttonTextRes)
            }

        // Apply indicator tint
        (
                ta.getResourceId(ProgressButtonAttrs.indicatorTint, -1).toNullableInt()
                    ?: ColorRes.defaultProgressColor
                )
            .let { progressTintRes ->
                binding
                    .progressIndicator
                    .indeterminateDrawable
                    .setTint(context.getColor(progressTintRes))
            }

        // Must come after every read, because the TypedArray cannot be used once recycled.
        ta.recycle()
    }

    private fun handleClick(listener: OnClickListener?, view: View) {
        // Only allow click actions, when not loading
        if (!loading) {
            listener?.onClick(view)
        }
    }

    private fun animateLoading(loading: Boolean) {
        if (loading) {
            binding.progressIndicator.fadeIn(durationMillis = 300)
            animateTextColor(Color.TRANSPARENT)
        } else {
            animateTextColor(defaultTextColor)
            binding.progressIndicator.fadeOut(durationMillis = 300)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        button.isEnabled = enabled
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // The wrapper checks loading at click time, not at registration. Passing null still
        // installs a wrapper, so the button stays clickable.
        button.setOnClickListener {
            handleClick(listener, it)
        }
    }
}

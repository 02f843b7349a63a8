/*
 * Shows an app bar whose content is driven by a sealed Mode wrapped in Attributes. Callers pass
 * Attributes to render, which sets elevation, the icon button, the title switcher, the share/sort
 * flipper, the text-menu subtitle and the space switcher from one mode. render stores the mode so
 * that setActionItemActiveState can act on it later. setTitle, setTitleShown, setTitleHidden and
 * setAnimatedIcon change single parts between renders. They keep their effect until the next
 * render resets switcher animations, visibilities and the icon.
 */
package de.draveria.shared.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.binding.SpaceSwitcherScreenBinding
import app.ui.util.DimenRes
import app.ui.util.PanelBinding
import de.draveria.shared.domain.space.AppSpace
import de.draveria.shared.layoutInflater
import de.draveria.shared.loadDrawable
import de.draveria.shared.setDebouncedClickListener
class DraveriaAppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs) {

    /**
     * Inflates the bar's child views directly into this layout; every other member reaches its
     * views through this binding.
     */
    private val binding = SpaceSwitcherScreenBinding.inflate(layoutInflater, this)

    /**
     * Kept as a separate Lazy so the button lookup is deferred until first use.
     */
    private val appBarIconImageButtonLazy: Lazy<ImageButton> = lazy { binding.button }

    private val appBarIconImageButton by appBarIconImageButtonLazy

    /**
     * Last mode given to render; stays null until render is first called, and
     * setActionItemActiveState ignores the null case.
     */
    private var mode: Mode? = null

    private val noElevationLazy: Lazy<Float> = lazy { resources.getDimension(DimenRes.no_elevation) }

    private val noElevation by noElevationLazy

    private val toolbarElevationLazy: Lazy<Float> = lazy { resources.getDimension(DimenRes.toolbar_elevation) }

    private val toolbarElevation by toolbarElevationLazy

    init {
        // Reading toolbarElevation here resolves its lazy dimension right away, so the bar starts
        // elevated before any render.
        elevation = toolbarElevation

        // Height comes from the theme's actionBarSize; a theme without it yields 0, giving a
        // zero-height bar.
        val actionBarSize: Int = context.theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
            .run {
                val size = getDimension(0, 0F).toInt()
                recycle()
                size
            }

        context.theme.obtainStyledAttributes(attrs, app.ui.util.StyleableRes.DraveriaAppBarLayout, defStyleAttr, 0)
            .run {
                // The bottom divider is hidden unless the XML attribute asks for it.
                binding.divider.isVisible = getBoolean(app.ui.util.StyleableRes.DraveriaAppBarLayout_showBottomSeparator, false)

                recycle()
            }

        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, actionBarSize)

        // Placeholder icon for the layout editor preview
        if (isInEditMode) {
            appBarIconImageButton.setImageResource(app.ui.util.DrawableRes.ic_edit_mode_placeholder)
        }

        setBackgroundColor(resources.getColor(app.ui.util.ColorRes.app_bar_background, context.theme))
    }

    fun setTitleHidden(hidden: Boolean, animated: Boolean = false) {
        // Alpha 0 hides the label while keeping its space in the layout, unlike a visibility
        // change.
        val alpha = if (hidden) 0F else 1F

        binding.label.apply {
            if (animated) {
                // Fades over 400 ms; the non-animated path below sets alpha at once.
                animate().alpha(alpha).setDuration(400)
            } else {
                this.alpha = alpha
            }
        }
    }

    fun render(
        attributes: Attributes
    ) {
        // Elevated bars use the toolbar dimension; otherwise the no-elevation dimension is used.
        elevation = (if (attributes.elevated) toolbarElevation else noElevation)

        // Saved for setActionItemActiveState, which tints only in Sort mode.
        mode = attributes.mode

        binding.switcher.apply {
            // Clearing animations makes mode changes switch instantly; setTitle can turn
            // animations back on later.
            setInAnimation(null)
            setOutAnimation(null)
        }

        binding.image.setImageResource(attributes.appBarTitleImageRes)

        attributes.mode.run {
            // Each when below is an expression over the sealed Mode, so adding a subclass forces
            // every branch list here to be updated.
            appBarIconImageButton.isGone = when (this) {
                is Mode.Title -> true
                is Mode.Icon,
                is Mode.Share,
                is Mode.Sort,
                is Mode.SpaceSwitch,
                is Mode.TextMenu -> false
            }

            appBarIconImageButton.setImageDrawable(
                when (this) {
                    is Mode.Icon -> context.loadDrawable(iconDrawableRes)
                    is Mode.Share,
                    is Mode.Sort -> context.loadDrawable(app.ui.util.DrawableRes.ic_back)
                    is Mode.SpaceSwitch -> {
                        // A SpaceSwitch without a back button gets no icon drawable.
                        if (withBackButton) {
                            context.loadDrawable(app.ui.util.DrawableRes.ic_back)
                        } else {
                            null
                        }
                    }
                    is Mode.Title,
                    is Mode.TextMenu -> null
                }
            )

            // Share, Sort and a SpaceSwitch with a back button all pass the same out-of-range
            // index; a SpaceSwitch without one shows child 1, and the remaining modes show child
            // 0.
            binding.switcher.displayedChild = when (this) {
                is Mode.Icon,
                is Mode.Title,
                is Mode.TextMenu -> 0
                is Mode.Share,
                is Mode.Sort -> Int.MAX_VALUE
                is Mode.SpaceSwitch -> if (withBackButton) {
                    Int.MAX_VALUE
                } else {
                    1
                }
            }

            // The flipper is visible only for Share and Sort, so the -1 index given to the other
            // modes applies while it is hidden.
            binding.flipper.isVisible = when (this) {
                is Mode.Share,
                is Mode.Sort -> true
                is Mode.Icon,
                is Mode.Title,
                is Mode.TextMenu,
                is Mode.SpaceSwitch -> false
            }

            binding.flipper.displayedChild = when (this) {
                is Mode.Share -> 0
                is Mode.Sort -> 1
                is Mode.Icon,
                is Mode.Title,
                is Mode.TextMenu,
                is Mode.SpaceSwitch -> -1
            }

            if (this is Mode.Icon) {
                // An Icon mode with a null title clears the label text.
                binding.label.text = title
            }

            if (this is Mode.Title) {
                binding.label.text = title
            }
        }

        // This final visibility depends only on whether a click listener is given, replacing the
        // per-mode value set above.
        appBarIconImageButton.isVisible =
            attributes.onIconClickListener != null
        // The spacer takes the button's place: it is shown exactly when the button is hidden.
        binding.spacer.isGone =
            attributes.onIconClickListener != null
        appBarIconImageButton.setOnClickListener {
            // The listener is read at click time from the captured attributes, so a null listener
            // makes the click do nothing.
            attributes.onIconClickListener?.invoke()
        }

        (attributes.mode as? Mode.Share)?.let { mode ->
            binding.header
                .actionButton
                .setOnClickListener { mode.onShareClickListener() }
        }

        (attributes.mode as? Mode.Sort)?.let { mode ->
            binding.footer.actionButton.setOnClickListener { mode.onSortClickListener() }
        }

        // Reset on every render so the subtitle shows only while TextMenu is the current mode.
        binding.subtitle.isVisible = false
        (attributes.mode as? Mode.TextMenu)?.let { mode ->
            binding.label.text = mode.title
            binding.subtitle.apply {
                text = mode.menuItemText
                isVisible = true
                // Debounced so quick repeated taps do not fire the menu action several times.
                setDebouncedClickListener { mode.menuItemClickListener() }
            }
        }

        // Visible only in SpaceSwitch mode; the block below then passes the selected space and
        // both callbacks to it.
        binding.spaceSwitcher.isVisible = attributes.mode is Mode.SpaceSwitch

        (attributes.mode as? Mode.SpaceSwitch)?.let { mode ->
            binding.spaceSwitcher.render(
                selectedSpace = mode.selectedSpace,
                onSpaceChange = mode.onSpaceSwitch,
                onCurrentSpaceClick = mode.onCurrentSpaceClick
            )
        }
    }

    fun setTitle(
        toolbarTitle: String,
        shouldSwitchToTitleView: Boolean = true,
        animateTitleSwitching: Boolean = false
    ) {
        if (shouldSwitchToTitleView) {
            // Index 0 is the title child, as in setTitleShown.
            binding.switcher.displayedChild = 0
        }
        binding.label.text = toolbarTitle

        // Animations are attached after the text and index are set, so they take effect on later
        // switches until the next render clears them.
        if (animateTitleSwitching) {
            binding.switcher.apply {
                setInAnimation(
                    context,
                    PanelBinding.title_switch_in
                )
                setOutAnimation(
                    context,
                    PanelBinding.title_switch_out
                )
            }
        }
    }

    fun setTitleShown(showTitle: Boolean) {
        // 0 shows the title child and 1 the other child.
        val displayedChild = if (showTitle) 0 else 1
        // The index is assigned only when it changes, so repeated calls with the same value leave
        // the switcher untouched.
        if (binding.switcher.displayedChild != displayedChild) {
            binding.switcher.displayedChild = displayedChild
        }
    }

    fun setAnimatedIcon(animationRes: Int, onIconClickListener: (() -> Unit)?) {
        // create can return null, in which case the button's image is cleared and nothing is
        // started.
        val drawable = AnimatedVectorDrawableCompat.create(context, animationRes)
        appBarIconImageButton.setImageDrawable(drawable)
        drawable?.start()
        // A null listener keeps whatever click listener the button already had.
        if (onIconClickListener != null) {
            appBarIconImageButton.setOnClickListener {
                onIconClickListener.invoke()
            }
        }
    }

    fun setActionItemActiveState(
        isActivated: Boolean
    ) {
        // Active and inactive states use two theme colors.
        val color = if (isActivated) {
            context.getColor(app.ui.util.ColorRes.action_item_active)
        } else {
            context.getColor(app.ui.util.ColorRes.action_item_inactive)
        }

        // Only Sort mode tints its footer action icon; every other mode, and the state before any
        // render, leaves the views unchanged.
        when (mode) {
            is Mode.Share -> {
            }
            is Mode.Sort -> {
                binding.footer.actionIcon.setColorFilter(color)
            }
            is Mode.Icon -> {
            }
            is Mode.TextMenu -> {
            }
            is Mode.Title -> {
            }
            is Mode.SpaceSwitch -> {
            }
            null -> {
            }
        }
    }

    /**
     * By default the bar is elevated, has no icon click listener, and uses the default title
     * image.
     */
    data class Attributes(
        val mode: Mode,
        val onIconClickListener: (() -> Unit)? = null,
        val elevated: Boolean = true,
        @DrawableRes val appBarTitleImageRes: Int = app.ui.util.DrawableRes.app_bar_title_image
    )

    sealed class Mode {
        data class Title(val title: String) : Mode()

        data class Share(val onShareClickListener: () -> Unit) : Mode()

        data class Sort(val onSortClickListener: () -> Unit) : Mode()

        data class Icon(
            @DrawableRes val iconDrawableRes: Int,
            val title: String? = null
        ) : Mode()

        /**
         * The label shows title and the tappable subtitle shows menuItemText.
         */
        data class TextMenu(val title: String, val menuItemText: String, val menuItemClickListener: () -> Unit) : Mode()

        /**
         * withBackButton picks the back icon and a different switcher child in render.
         */
        data class SpaceSwitch(
            val selectedSpace: AppSpace,
            val onSpaceSwitch: () -> Unit,
            val onCurrentSpaceClick: () -> Unit,
            val withBackButton: Boolean = false
        ) : Mode()
    }
}

/*
 * Binds one upcoming campaign into a product tile row: the banner sized from the screen width, the
 * start-time text, the message line and up to three preview products. Taps on the toggle or the
 * bottom badge publish the campaign's urlKey and the requested state to a shared subject instead
 * of keeping that state locally. Taps on the icon image publish the campaign to a share subject.
 * bind must run before any click, since every listener reads the lateinit campaign that bind sets.
 */
package de.draveria.android.cup

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.campaign2.DimenRes
import app.campaign2.StringRes
import app.ui.binding.ProductTileBinding
import de.draveria.android.bindPrices
import de.draveria.android.loadImage
import de.draveria.domain.entities.campaign.Campaign
import de.draveria.domain.entities.campaign.PreviewProduct
import de.draveria.shared.getFloatResource
import de.draveria.shared.screenWidth as getScreenWidth
import de.draveria.shared.setDebouncedClickListener
import config.ConfigWrapper
import interpolators.SpringInterpolator
import io.reactivex.rxjava3.subjects.PublishSubject
import ui.listing.MessageLineBinder

class UpcomingViewHolder(
    private val binding: ProductTileBinding,
    private val upcomingNotificationSubject: PublishSubject<Pair<String, Boolean>>,
    var upcomingNotificationsEnabled: Boolean,
    private val upcomingShareSubject: PublishSubject<Campaign>,
    private val configWrapper: ConfigWrapper,
    private val campaignFormatter: MessageLineBinder
) : RecyclerView.ViewHolder(binding.root) {

    private val context: Context
        get() = binding.root.context
    /**
     * Set by bind and read by the click listeners, so a click before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var campaign: Campaign

    init {
        val checkBox = binding.topBadge
        // The bottom badge forwards its taps to the toggle, so both run the one handler below.
        binding.bottomBadge.setOnClickListener { checkBox.performClick() }
        checkBox.setOnClickListener { view ->
            val newCheckedState = checkBox.isChecked
            upcomingNotificationSubject.onNext(campaign.urlKey to newCheckedState)
            // The toggle is reset; the new state is only reported through the subject
            checkBox.isChecked = !newCheckedState
            // Only a request to turn notifications on animates, and the rotation always starts
            // from 0, so each tap restarts it from upright.
            if (newCheckedState) {
                ObjectAnimator.ofFloat(view, View.ROTATION, 0f, -45f).apply {
                    duration = 800L
                    interpolator = SpringInterpolator()
                    start()
                }
            }
        }

        // Enlarges the toggle's touch area on every side
        binding.tileLayout.run {
            // Posted so the hit rect is read after layout has sized the toggle. getHitRect returns
            // the rect in the parent's coordinates; for example 0,0,48,48 with an offset of 8 px
            // becomes -8,-8,56,56.
            post {
                val rect = Rect()
                checkBox.getHitRect(rect)
                val offset = checkBox.context.resources.getDimensionPixelSize(DimenRes.remind_me_touch_padding)
                rect.top -= offset
                rect.bottom += offset
                rect.left -= offset
                rect.right += offset
                // A view holds one TouchDelegate, so this replaces any earlier one on the tile
                // layout.
                touchDelegate = TouchDelegate(rect, checkBox)
            }
        }

        binding.iconImage.setDebouncedClickListener {
            upcomingShareSubject.onNext(campaign)
        }
    }

    /**
     * Fills up to three preview slots from products 0, 1 and 2 and ignores any further products.
     * The slot bindings are nullable, so a layout that lacks a slot skips it.
     */
    private fun bindPreviewProducts(
        products: List<PreviewProduct>,
        isPhone: Boolean,
        isEnrichedOmnibusClubEnabled: Boolean
    ) {
        val noProductsAvailable = products.isEmpty()
        // With no products, all three slots become GONE and the top slot's height is left
        // unchanged.
        if (noProductsAvailable) {
            binding.topAction?.run { root }?.isVisible = false
            binding.topRow?.run { root }?.isVisible = false
            binding.topDetails?.run { root }?.isVisible = false
            return
        }

        // A phone with exactly one product uses the single-product height and collapses empty
        // slots to GONE. In every other case empty slots stay INVISIBLE and keep their space.
        val singleLayout = isPhone && products.size == 1

        val productTop = products.getOrNull(0)
        binding.topAction?.run { root }?.isInvisible = productTop == null
        productTop?.let { itemDto ->
            binding.topAction?.run {
                image.loadImage(itemDto.image)
                bindPrices(
                    oldPrice, price, badge, title,
                    itemDto.priceFormatted,
                    itemDto.originalPriceFormatted,
                    itemDto.formattedLastCheapestPrice,
                    itemDto.hasStandardPriceType,
                    isEnrichedOmnibusClubEnabled
                )
            }
        }
        binding.topAction?.root?.layoutParams?.height = if (singleLayout) {
            context.resources.getDimensionPixelSize(DimenRes.preview_product_height_single)
        } else {
            context.resources.getDimensionPixelSize(DimenRes.preview_product_height)
        }

        val productCenter = products.getOrNull(1)
        // For example, a phone with one product gets GONE here, a tablet with one product gets
        // INVISIBLE, and two or more products give VISIBLE.
        binding.topRow?.run { root }?.visibility = when {
            productCenter == null && singleLayout -> View.GONE
            productCenter == null -> View.INVISIBLE
            else -> View.VISIBLE
        }
        productCenter?.let { itemDto ->
            binding.topRow?.run {
                bindPrices(
                    oldPrice, price, badge, title,
                    itemDto.priceFormatted,
                    itemDto.originalPriceFormatted,
                    itemDto.formattedLastCheapestPrice,
                    itemDto.hasStandardPriceType,
                    isEnrichedOmnibusClubEnabled
                )
                image.loadImage(itemDto.image)
            }
        }

        val productBelow = products.getOrNull(2)
        binding.topDetails?.run {
            root.visibility = when {
                productBelow == null && singleLayout -> View.GONE
                productBelow == null -> View.INVISIBLE
                else -> View.VISIBLE
            }
            productBelow?.let { itemDto ->
                image.loadImage(itemDto.image)
                bindPrices(
                    oldPrice, price, badge, title,
                    itemDto.priceFormatted,
                    itemDto.originalPriceFormatted,
                    itemDto.formattedLastCheapestPrice,
                    itemDto.hasStandardPriceType,
                    isEnrichedOmnibusClubEnabled
                )
            }
        }
    }

    /**
     * Stores the campaign for the click listeners, then binds the image, the texts, the message
     * line, the preview products and the toggle.
     */
    fun bind(
        campaign: Campaign,
        isLastCampaign: Boolean,
        isPhone: Boolean,
        isEnrichedOmnibusClubEnabled: Boolean
    ) {
        this.campaign = campaign
        if (configWrapper.isContentDescriptionEnabled()) {
            itemView.contentDescription = campaign.name
        }
        binding.image.run {
            // The width is the screen width times a float ratio resource, and the height keeps the
            // banner's ratio, falling back to 4:3. For example, a 1080 px screen and a ratio of
            // 0.5 give 540 px wide, and 4/3 then gives 405 px high.
            layoutParams.width = (this@UpcomingViewHolder.context.resources.getFloatResource(DimenRes.upcoming_campaign_image_width_ratio) *
                this@UpcomingViewHolder.context.getScreenWidth()).toInt()

            layoutParams.height =
                (layoutParams.width / (campaign.banner?.imageRatio() ?: (4 / 3f))).toInt()

            // Reassigning the same params makes the view apply the changed size and request
            // layout.
            layoutParams = layoutParams
            campaign.banner?.run {
                loadImage(url)
            }
        }

        // Joins the start prefix and the formatted start time with a single space.
        binding.liveShoppingBadge.text = String.format(
            "%s %s",
            context.getString(StringRes.upcoming_campaign_start_prefix),
            campaign.startTimeFormatted
        )
        binding.subtitle.text = campaign.name
        binding.title.text = campaign.subline

        binding.label.isVisible = campaign.messageLine != null
        campaign.messageLine?.run {
            campaignFormatter.bindMessageLine(binding.label, this, context.getString(StringRes.message_line_default_text))
        }

        bindPreviewProducts(campaign.previewProducts, isPhone, isEnrichedOmnibusClubEnabled)

        // The last campaign hides the barrier as INVISIBLE, so its space is kept.
        binding.barrier.isInvisible = isLastCampaign
        binding.bottomBadge.isVisible = upcomingNotificationsEnabled
        // The checked state is only set when notifications are enabled. Otherwise the bottom badge
        // is GONE and the toggle keeps its earlier state.
        if (upcomingNotificationsEnabled) {
            binding.topBadge.isChecked = campaign.notifyMe
        }
    }
}

/*
 * Binds one cart item into a product row and forwards the row's clicks, removals and quantity
 * changes to CartRowInterface. Click and spinner listeners are installed once in init and read the
 * cartItem and adapterPosition that the latest bind stored, so bind must run before any user
 * interaction. History or out-of-stock items keep their name, image and status text. They hide
 * price, removal, delivery and quantity controls and skip quantity and delivery binding. The
 * quantity spinner offers options bounded by stock and a fixed step, and delivery periods are
 * drawn as styled, templated lines.
 */
package de.draveria.android.cart

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cart.CartRowInterface
import de.draveria.android.loadImage
import de.draveria.android.setItemSelectedCallback
import de.draveria.android.toTextUtilsTemplate
import de.draveria.domain.entities.cart.CartItem
import de.draveria.shared.view.WTypefaceSpan
import font.FontLoader
import kotlin.math.max
import kotlin.math.min
import app.campaign2.ColorRes
import app.campaign2.DrawableRes
import app.campaign2.FontRes
import app.campaign2.StringRes
import app.core.mvi.createRange
import app.ui.binding.ProductDetailBinding
import app.widget.StringArrayAdapter

class CartViewHolder(
    val binding: ProductDetailBinding,
    private val cartRowInterface: CartRowInterface
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Upper bound on how many units above the current quantity the spinner may offer.
         */
        private const val MAX_QUANTITY_SELECTABLE = 10
        /**
         * Step used to round the last offered quantity up when stock is plentiful.
         */
        private const val QUANTITY_STEP = 10
    }

    private val estimatedDeliveryTypeface: Typeface by lazy {
        FontLoader.load(binding.root.context, FontRes.deliveryPeriodFont)!!
    }
    private val adapter: StringArrayAdapter by lazy {
        StringArrayAdapter(binding.root.context)
    }

    /**
     * Assigned by each bind; a click handled before the first bind throws because the property is
     * lateinit.
     */
    private lateinit var cartItem: CartItem
    /**
     * Position given to bind and passed back on removal; it only changes when the row is bound
     * again.
     */
    private var adapterPosition: Int = 0

    /**
     * Spinner position p stands for quantity p + 1, so index 0 reports one unit.
     */
    private val spinnerItemListener = { position: Int ->
        cartRowInterface.onQuantityChanged(cartItem.sku, position + 1)
    }

    init {
        binding.innerLayout.setOnClickListener {
            cartRowInterface.onItemClick(cartItem.configSku, cartItem.campaignSlug)
        }

        binding.badgeIcon.setOnClickListener {
            cartRowInterface.onItemRemoved(adapterPosition)
        }

        binding.spinner.adapter = adapter
        // Sets the first position without animation before the callback is attached on the next
        // line.
        binding.spinner.setSelection(0, false)
        binding.spinner.setItemSelectedCallback(spinnerItemListener)
    }

    fun bind(cartItem: CartItem, position: Int) {
        binding.root.contentDescription = cartItem.name
        this.cartItem = cartItem
        adapterPosition = position

        // An item is active only when it is neither a history item nor out of stock; an in-stock
        // history item is therefore inactive.
        val isActiveItem = !cartItem.historyItem && !cartItem.outOfStock
        val isActiveItemVisibility = if (isActiveItem) View.VISIBLE else View.GONE

        binding.priceText.text = cartItem.name
        binding.imageView.loadImage(cartItem.image)

        val additionalInfo = buildAdditionalInfo(cartItem)
        binding.group.isVisible = additionalInfo != null
        binding.labelText.text = additionalInfo
        // Inactive items show a question mark instead of the formatted total.
        val priceText = if (isActiveItem) cartItem.totalAmountFormatted else null
        binding.badgeText.text = priceText ?: "?"

        binding.badgeIcon.visibility = isActiveItemVisibility
        binding.secondGroup.visibility = isActiveItemVisibility
        binding.valueText.visibility = isActiveItemVisibility
        binding.spinner.visibility = isActiveItemVisibility

        bindGiftIcon(cartItem)

        if (isActiveItem) {
            bindQuantityOptions(cartItem)
            bindDeliveryInfo(cartItem)
        }
    }

    private fun buildAdditionalInfo(cartItem: CartItem): String? {
        // A partly added item takes precedence over out of stock; when neither applies the result
        // is null, which hides the info group.
        return if (cartItem.partlyAdded) {
            binding.root.context.getString(
                StringRes.cartItemPartlyAdded,
                cartItem.oldQuantity.toString(),
                cartItem.quantity.toString()
            )
        } else if (cartItem.outOfStock) {
            binding.root.context.getString(StringRes.cartItemOutOfStock)
        } else {
            null
        }
    }

    private fun bindGiftIcon(cartItem: CartItem) {
        binding.captionText.visibility = if (cartItem.showGiftIcon) View.VISIBLE else View.GONE
        if (cartItem.showGiftIcon) {
            // The trailing placeholder character is replaced by the gift icon.
            val priceText = "${binding.root.context.getString(StringRes.beforeChristmasDelivery)} I"
            val priceTextWithIcon = SpannableString(priceText)
            // The image span covers exactly the last character and aligns the drawable to the text
            // baseline.
            priceTextWithIcon.setSpan(
                ImageSpan(binding.root.context, DrawableRes.giftIcon, DynamicDrawableSpan.ALIGN_BASELINE),
                priceText.length - 1, priceText.length, SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.captionText.text = priceTextWithIcon
        }
    }

    private fun bindQuantityOptions(cartItem: CartItem) {
        val maxSelectable = computeMaxQuantity(cartItem)
        val maxSelectableStep = computeSelectableQuantity(cartItem)
        // The option list is rebuilt on every bind from the stock-bounded limit and the stepped
        // end value.
        adapter.replaceItems(createRange(limit = maxSelectable, end = maxSelectableStep).map { value ->
            value.toString()
        })
        // Selection index is quantity minus one; a quantity of 0 or one beyond the list leaves the
        // selection unchanged.
        val newPosition = cartItem.quantity - 1
        if (newPosition >= 0 && newPosition < adapter.count) {
            // The listener is cleared while the selection is set so this programmatic change does
            // not reach spinnerItemListener, then installed again.
            binding.spinner.onItemSelectedListener = null
            binding.spinner.setSelection(newPosition, false)
            binding.spinner.setItemSelectedCallback(spinnerItemListener)
        }
    }

    /**
     * Offers at most MAX_QUANTITY_SELECTABLE above the current quantity and never beyond free
     * stock plus the item's own units; e.g. maxStock 50, reserved 5, quantity 3 gives min(48, 13)
     * = 13, while maxStock 4, reserved 5, quantity 0 gives max(0, -1) = 0.
     */
    private fun computeMaxQuantity(cartItem: CartItem) = max(
        0, min(
            cartItem.maxStock - cartItem.reservedQuantity + cartItem.quantity,
            cartItem.quantity + MAX_QUANTITY_SELECTABLE
        )
    )

    // With plenty of stock left, the options end at the next multiple of the step.
    private fun computeSelectableQuantity(cartItem: CartItem): Int {
        // Free stock plus the item's own quantity is the most this item can reach.
        val maxSelectable = cartItem.maxStock - cartItem.reservedQuantity + cartItem.quantity
        val minQuantity = cartItem.quantity
        // E.g. maxStock 50, reserved 5, quantity 3: 48 - 3 = 45 exceeds 10, so 3 % 10 = 3 and the
        // result is 3 + 7 = 10; a quantity already on a multiple, such as 20, moves a full step to
        // 30. With 10 or fewer extra units the stock limit itself is returned.
        return if (maxSelectable - minQuantity > MAX_QUANTITY_SELECTABLE) {
            val normalizedQuantity =
                minQuantity % QUANTITY_STEP
            minQuantity + (QUANTITY_STEP - normalizedQuantity)
        } else {
            maxSelectable
        }
    }

    private fun bindDeliveryInfo(cartItem: CartItem) {
        // Without multiple periods the single deliveryPeriod text is shown unstyled.
        if (cartItem.multipleDeliveryPeriods.isEmpty()) {
            binding.subText.text = cartItem.deliveryPeriod
        } else {
            val deliveryPeriodsText = SpannableStringBuilder().also { spannableStringBuilder ->
                cartItem.multipleDeliveryPeriods.forEachIndexed { index, deliveryPeriod ->
                    SpannableStringBuilder().also { periodSpanDeliveryPeriodParts ->
                        periodSpanDeliveryPeriodParts.append(deliveryPeriod.pieces)
                        val typefaceSpan = WTypefaceSpan(estimatedDeliveryTypeface)
                        // Both start indices are taken after the pieces text, so the color and
                        // typeface spans cover only the period text appended next.
                        val typefaceStartIndex = periodSpanDeliveryPeriodParts.length
                        val colorId =
                            if (index == 0) ColorRes.firstDeliveryPeriodColor else ColorRes.deliveryPeriodColor
                        val color = binding.root.context.getColor(colorId)
                        val foregroundColorSpan = ForegroundColorSpan(color)
                        val colorStartIndex = periodSpanDeliveryPeriodParts.length
                        periodSpanDeliveryPeriodParts.append(deliveryPeriod.period)
                        periodSpanDeliveryPeriodParts.setSpan(
                            foregroundColorSpan,
                            colorStartIndex,
                            periodSpanDeliveryPeriodParts.length,
                            SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        periodSpanDeliveryPeriodParts.setSpan(
                            typefaceSpan,
                            typefaceStartIndex,
                            periodSpanDeliveryPeriodParts.length,
                            SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        val deliveryInfoText = SpannedString(periodSpanDeliveryPeriodParts)
                        // Each period is placed into the delivery template's first placeholder;
                        // the template is fetched again on every iteration.
                        val formatTemplate =
                            binding.root.context.getString(StringRes.deliveryPeriodTemplate).toTextUtilsTemplate()
                        val formattedText = TextUtils.expandTemplate(
                            formatTemplate,
                            deliveryInfoText
                        )
                        spannableStringBuilder.append(formattedText)
                        // Periods are joined by newlines with none after the last, so two periods
                        // give exactly two lines.
                        if (index < cartItem.multipleDeliveryPeriods.size - 1) {
                            spannableStringBuilder.append("\n")
                        }
                    }
                }
            }
            binding.subText.text = SpannedString(deliveryPeriodsText)
        }
        // The cost line shows only for amounts of at least 0.01; its text is set even while
        // hidden.
        binding.valueText.isVisible = cartItem.shipmentCost.isPositiveAmount()
        binding.valueText.text =
            binding.root.context.getString(StringRes.deliveryCost, cartItem.shipmentCostFormatted)
    }

    private fun String?.isPositiveAmount(): Boolean {
        return try {
            // Null or empty text counts as 0.0 and so as not positive; 0.005 is also below the
            // threshold and gives false.
            val amount = if (isNullOrEmpty()) 0.0 else this?.toDouble() ?: 0.0
            amount >= 0.01
        } catch (ex: NumberFormatException) {
            false
        }
    }
}

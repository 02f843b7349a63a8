/*
 * Binds one campaign to a grid cell. It sizes the image from the campaign's aspect ratio and the
 * column width, loads the image through Glide, and writes the end-time text, title, subtitle and
 * message line. Taps go to a shared PublishSubject. bind runs on every reuse, so each branch sets
 * or clears its view and no data from the previous campaign is left behind.
 */
package de.draveria.android.presentation.adapters

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import de.draveria.android.R
import de.draveria.android.Utils
import de.draveria.domain.entities.campaign.Campaign

import io.reactivex.subjects.PublishSubject

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_current_sale.*

class CampaignViewHolder(
        override val containerView: View,
        private val campaignClickedSubject: PublishSubject<CampaignClickedParams>,
        private val width: Int
        ) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    // Prefers the editorial banner, then the plain banner, then falls back to 4:3. A present
    // banner whose imageRatio() is null yields null, and the height is then left as it was.
    private fun imageRatio(campaign: Campaign): Float? {
        return if (campaign.images?.editorialBanner != null) {
            campaign.images?.editorialBanner?.imageRatio()
        } else if (campaign.images?.banner != null) {
            campaign.images?.banner?.imageRatio()
        } else {
            DEFAULT_IMAGE_RATIO
        }
    }

    // Uses the same preference order as imageRatio and ends with bannerUrl when neither banner
    // object exists.
    private fun imageUrl(campaign: Campaign): String? {
        return if (campaign.images?.editorialBanner != null) {
            campaign.images?.editorialBanner?.url
        } else if (campaign.images?.banner != null) {
            campaign.images?.banner?.url
        } else {
            campaign.bannerUrl
        }
    }

    fun bind(campaign: Campaign, highlight: Boolean, position: Int) {
        // The listener captures this bind's campaign and position, so a recycled holder emits the
        // values it was last bound with.
        campaignRoot.setOnClickListener {
            campaignClickedSubject.onNext(
                    CampaignClickedParams(
                            campaignView = campaignRoot,
                            campaignImage = campaignImage,
                            campaign = campaign,
                            position = position
                    ))
        }

        // The height is the width divided by the width-to-height ratio, e.g. width 600 at 4:3
        // gives 450.
        imageRatio(campaign)?.also { imageRatio ->
            val imageHeight = (width / imageRatio).toInt()
            campaignImage.layoutParams.height = imageHeight
        }
        // also returns the non-null url, so the clear branch runs only when there is no url, and
        // it removes any image left from an earlier bind.
        imageUrl(campaign)?.also { imageUrl ->
            Glide.with(containerView.context)
                    .load(imageUrl)
                    .apply(RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.image_placeholder))
                    .transition(GenericTransitionOptions<Drawable>().transition(R.anim.quick_fade_in))
                    .into(campaignImage)
        } ?: Glide.with(containerView.context).clear(campaignImage)
        if (!campaign.endTimeFormatted.isNullOrEmpty()) {
            // Joins the localized prefix and the formatted time with a space, then trims
            // characters up to and including space from both ends.
            val endTimeText =
                    String.format(
                            "%s %s",
                            containerView.context.getString(R.string.ending),
                            campaign.endTimeFormatted)
                            .trim { it <= ' ' }
            // When highlighted, only the text from where the formatted time first appears to the
            // end is colored with end_date_draveria_red, and the prefix keeps the default color.
            if (highlight) {
                val spanRange = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                val spannableString = SpannableString(endTimeText)
                val endDate = campaign.endTimeFormatted
                if (endDate != null) {
                    val endDateStart = endTimeText.indexOf(endDate)
                    val endDateEnd = endTimeText.length
                    val colorSpan =
                            ForegroundColorSpan(
                                    containerView.context.getColor(R.color.end_date_draveria_red))

                    spannableString.setSpan(colorSpan, endDateStart, endDateEnd, spanRange)
                }
                campaignEndDate.text = spannableString
                // Writes the flag back onto the Campaign model, so the object records whether it
                // was shown as ending today.
                campaign.endDateToday = true
            } else {
                campaignEndDate.text = endTimeText
                campaign.endDateToday = false
            }
        } else {
            // Cleared for a campaign with no end time, so recycled text does not remain.
            campaignEndDate.text = null
        }
        campaignTitle.text = campaign.name
        campaignSubtitle.text = campaign.subline
        // Hidden when there is no message line; otherwise Utils.showMessageLine fills it.
        campaignMessageLine.visibility = if (campaign.messageLine == null) View.GONE else View.VISIBLE
        campaign.messageLine?.let { messageLine ->
            Utils.showMessageLine(
                    campaignMessageLine,
                    messageLine,
                    containerView.context.getString(R.string.message_line))
        }
    }

    companion object {
        private const val DEFAULT_IMAGE_RATIO = 4f / 3f
    }
}

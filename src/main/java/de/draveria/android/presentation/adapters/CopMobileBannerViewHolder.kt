/*
 * Shows one banner as a list row: bind() stores the banner's link and name, sizes the image to the
 * screen width and loads its picture. The click listener, attached once in init, reads that stored
 * state and emits (imageLink, bannerName) on the shared subject. Clicks before any bind, or on a
 * banner with no link, emit nothing.
 */
package de.draveria.android.presentation.adapters

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import de.draveria.android.R
import de.draveria.android.loadImage as loadUrlInto
import de.draveria.domain.entities.campaign.ControlledBanner
import de.draveria.shared.screenWidth
import io.reactivex.subjects.PublishSubject
import kotlinx.android.extensions.LayoutContainer

class CopMobileBannerViewHolder(override val containerView: View, private val bannerClickedSubject: PublishSubject<Pair<String, String>>)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    private var imageLink: String? = null
    /**
     * Only assigned in bind(), which also sets imageLink, so it is always initialised whenever the
     * click listener reads it.
     */
    private lateinit var bannerName: String

    /**
     * Each access runs findViewById again; the result is not cached.
     */
    private val controlledBannerRoot: FrameLayout
        get() = containerView.findViewById(R.id.controlledBannerRoot)

    private val controlledBannerImage: ImageView
        get() = containerView.findViewById(R.id.controlledBannerImage)

    init {
        controlledBannerRoot.setOnClickListener {
            imageLink?.apply {
                bannerClickedSubject.onNext(Pair(this, bannerName))
            }
        }
    }

    fun bind(banner: ControlledBanner) {
        imageLink = banner.imageLink
        bannerName = banner.name
        // Height follows the width, e.g. a 1080 px screen with ratio 0.5 gives 540 px; toInt()
        // truncates.
        controlledBannerImage.layoutParams.height =
            (containerView.context.screenWidth() * banner.ratio).toInt()
        controlledBannerImage.loadUrlInto(banner.imageUrl)
    }
}

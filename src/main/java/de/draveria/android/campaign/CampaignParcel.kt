/*
 * Converts a campaign domain object to and from a Parcelable form so it can travel through Android
 * parcels, such as intent extras or saved state. fromCampaign flattens the domain campaign into
 * plain fields and nested parcel types. writeToParcel writes those fields in a fixed order, and
 * CampaignCreator reads them back in that same order. toCampaign then rebuilds the domain object.
 * Each nullable nested object is written as an integer presence flag followed by its content, and
 * each list as a count followed by flagged elements.
 */
package de.draveria.android.campaign

import android.os.Parcel
import android.os.Parcelable
import de.draveria.domain.entities.campaign.Campaign
import de.draveria.domain.entities.campaign.CampaignImages
import de.draveria.domain.entities.campaign.richcontent.RichContentImage
import de.draveria.domain.entities.campaign.richcontent.RichContentItem
import de.draveria.domain.entities.campaign.richcontent.RichContentVideo

/**
 * Each campaign value is held as a flat field. CampaignCreator passes values by position, so
 * reordering these parameters changes which parcel value lands in which field.
 */
data class CampaignParcel(
    val campaignId: String,
    val campaignIdentifier: String,
    val name: String,
    val subline: String,
    val description: String,
    val urlKey: String,
    val startTime: String,
    val startTimeFormatted: String?,
    val endTime: String,
    val endTimeFormatted: String?,
    val remainingDaysFormatted: String?,
    val promotionLine: String?,
    val bannerUrl: String?,
    val themeDay: String?,
    val messageLine: MessageLineParcel?,
    val vimeoVideo: VimeoVideoParcel?,
    val richContentImages: List<RichContentImageParcel?>,
    val richContentVideos: List<RichContentVideoParcel?>,
    val banner: ImageParcel?,
    val editorialBanner: ImageParcel?,
    val navigationImage: ImageParcel?,
    val liveShoppingWebViewUrl: String?,
    val liveShoppingIsLive: Boolean,
    val showCurrentCampaignsSlider: Boolean
) : Parcelable {

    fun toCampaign(): Campaign {
        // A CampaignImages is built here even when all three images are null, although
        // fromCampaign accepts a campaign whose images object is null.
        val images = CampaignImages(
            banner = banner?.toModel(),
            editorialBanner = editorialBanner?.toModel(),
            navigation = navigationImage?.toModel()
        )
        val messageLine = messageLine?.toModel()
        val vimeoVideo = vimeoVideo?.toVideo()
        // Null list entries are dropped, and every image is placed before every video. Content
        // that arrived as image, video, image comes back as image, image, video.
        val richContent: List<RichContentItem> =
            richContentImages.mapNotNull { it?.toModel() } + richContentVideos.mapNotNull { it?.toModel() }
        // sharingOptions and headerBarBanner have no parcel fields, so the rebuilt campaign always
        // gets null for them.
        return Campaign(
            id = campaignId,
            identifier = campaignIdentifier,
            name = name,
            subline = subline,
            description = description,
            urlKey = urlKey,
            startTime = startTime,
            startTimeFormatted = startTimeFormatted,
            endTime = endTime,
            endTimeFormatted = endTimeFormatted,
            remainingDaysFormatted = remainingDaysFormatted,
            promotionLine = promotionLine,
            bannerUrl = bannerUrl,
            images = images,
            themeDay = themeDay,
            sharingOptions = null,
            headerBarBanner = null,
            messageLine = messageLine,
            vimeoVideo = vimeoVideo,
            richContent = richContent,
            liveShoppingWebViewUrl = liveShoppingWebViewUrl,
            liveShoppingIsLive = liveShoppingIsLive,
            showCurrentCampaignsSlider = showCurrentCampaignsSlider
        )
    }

    /**
     * The write order must match the read order in CampaignCreator exactly. Adding, removing or
     * moving one write without the matching read shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString also accepts null, so nullable and non-null strings are written the same
        // way; the difference only shows when reading.
        parcel.writeString(campaignId)
        parcel.writeString(campaignIdentifier)
        parcel.writeString(name)
        parcel.writeString(subline)
        parcel.writeString(description)
        parcel.writeString(urlKey)
        parcel.writeString(startTime)
        parcel.writeString(startTimeFormatted)
        parcel.writeString(endTime)
        parcel.writeString(endTimeFormatted)
        parcel.writeString(remainingDaysFormatted)
        parcel.writeString(promotionLine)
        parcel.writeString(bannerUrl)
        parcel.writeString(themeDay)
        // A present object is preceded by 1 and an absent one by 0 alone, which tells the reader
        // whether to call the nested CREATOR at all.
        if (messageLine != null) {
            parcel.writeInt(1)
            messageLine.writeToParcel(parcel, flags)
        } else parcel.writeInt(0)
        if (vimeoVideo != null) {
            parcel.writeInt(1)
            vimeoVideo.writeToParcel(parcel, flags)
        } else parcel.writeInt(0)
        // A list is written as its size followed by a flag per element. A list of two with a null
        // second entry is written as 2, 1, the first item, then 0.
        parcel.writeInt(richContentImages.size)
        richContentImages.forEach {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } else parcel.writeInt(0)
        }
        parcel.writeInt(richContentVideos.size)
        richContentVideos.forEach {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } else parcel.writeInt(0)
        }
        if (banner != null) {
            parcel.writeInt(1)
            banner.writeToParcel(parcel, flags)
        } else parcel.writeInt(0)
        if (editorialBanner != null) {
            parcel.writeInt(1)
            editorialBanner.writeToParcel(parcel, flags)
        } else parcel.writeInt(0)
        if (navigationImage != null) {
            parcel.writeInt(1)
            navigationImage.writeToParcel(parcel, flags)
        } else parcel.writeInt(0)
        // The two booleans are written as 1 or 0 and read back with any nonzero value meaning
        // true.
        parcel.writeString(liveShoppingWebViewUrl)
        parcel.writeInt(if (liveShoppingIsLive) 1 else 0)
        parcel.writeInt(if (showCurrentCampaignsSlider) 1 else 0)
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents() = 0

    companion object {

        /**
         * The mixed rich content list is split by type into separate image and video lists, so
         * items of any other RichContentItem type are not carried. A null images object gives
         * three null image fields.
         */
        fun fromCampaign(campaign: Campaign) =
            CampaignParcel(
                campaignId = campaign.id,
                campaignIdentifier = campaign.identifier,
                name = campaign.name,
                subline = campaign.subline,
                description = campaign.description,
                urlKey = campaign.urlKey,
                startTime = campaign.startTime,
                startTimeFormatted = campaign.startTimeFormatted,
                endTime = campaign.endTime,
                endTimeFormatted = campaign.endTimeFormatted,
                remainingDaysFormatted = campaign.remainingDaysFormatted,
                promotionLine = campaign.promotionLine,
                bannerUrl = campaign.bannerUrl,
                themeDay = campaign.themeDay,
                messageLine = campaign.messageLine?.let { MessageLineParcel.fromMessageLine(it) },
                vimeoVideo = campaign.vimeoVideo?.let { VimeoVideoParcel.fromVideo(it) },
                richContentImages = campaign.richContent.filterIsInstance<RichContentImage>()
                    .map { richContentImage -> RichContentImageParcel.fromRichContentImage(richContentImage) },
                richContentVideos = campaign.richContent.filterIsInstance<RichContentVideo>()
                    .map { richContentVideos -> RichContentVideoParcel.fromRichContentVideo(richContentVideos) },
                banner = campaign.images?.banner?.let { ImageParcel.fromImage(it) },
                editorialBanner = campaign.images?.editorialBanner?.let { ImageParcel.fromImage(it) },
                navigationImage = campaign.images?.navigation?.let { ImageParcel.fromImage(it) },
                liveShoppingWebViewUrl = campaign.liveShoppingWebViewUrl,
                liveShoppingIsLive = campaign.liveShoppingIsLive,
                showCurrentCampaignsSlider = campaign.showCurrentCampaignsSlider
            )

        /**
         * Android finds a Parcelable's creator through a static field named CREATOR, and JvmField
         * exposes it as a plain static field rather than a companion getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignParcel> = CampaignCreator()
    }

    class CampaignCreator : Parcelable.Creator<CampaignParcel> {
        /**
         * Arguments are read by position in the constructor's parameter order. Each cast to String
         * throws if the parcel holds null where a non-null field is expected.
         */
        override fun createFromParcel(parcel: Parcel) = CampaignParcel(
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString(),
            parcel.readString() as String,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) MessageLineParcel.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) VimeoVideoParcel.CREATOR.createFromParcel(parcel) else null,
            List(parcel.readInt()) {
                // A zero flag yields a null element without reading an image, so the element count
                // always matches the written size.
                if (parcel.readInt() != 0) RichContentImageParcel.CREATOR.createFromParcel(parcel) else null
            },
            List(parcel.readInt()) {
                if (parcel.readInt() != 0) RichContentVideoParcel.CREATOR.createFromParcel(parcel) else null
            },
            if (parcel.readInt() != 0) ImageParcel.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) ImageParcel.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) ImageParcel.CREATOR.createFromParcel(parcel) else null,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        /**
         * Returns an array of nulls sized for the platform to fill.
         */
        override fun newArray(size: Int): Array<CampaignParcel?> = arrayOfNulls(size)
    }
}

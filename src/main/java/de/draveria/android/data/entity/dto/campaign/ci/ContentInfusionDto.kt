/*
 * Checks and converts one parsed content-infusion grid element into a ContentInfusion, with the
 * grid type string deciding which parts are required. Texts are mapped through the shared
 * translator, slideshow items are filtered, and a Vimeo video is built only for the two video
 * types. A missing required part makes the result null.
 */
package de.draveria.android.data.entity.dto.campaign.ci

import com.google.gson.annotations.SerializedName
import de.draveria.android.data.entity.dto.ImageDto
import de.draveria.android.data.entity.dto.campaign.GridContentDto
import de.draveria.android.data.entity.dto.campaign.VimeoVideoDto
import de.draveria.domain.entities.Image
import de.draveria.domain.entities.campaign.ContentInfusion
import de.draveria.domain.entities.campaign.VimeoVideoSource
import app.core.mvi.hasElements
import translation.AppTranslator

data class ContentInfusionDto(val background: BackgroundDto?,
                              val backgroundColor: String?,
                              val headline: CiTextDto?,
                              val subheader: CiTextDto?,
                              val body: CiTextDto?,
                              val image: ImageDto?,
                              val items: List<CiSlideshowItemDto>?,
                              val desktopImage: ImageDto?,
                              val video: VideoDto?,
                              val divider: DividerDto?,
                              val isImageCircular: Boolean,
                              val imageAlignment: String?,
                              val additionalText: CiTextDto?,
                              val deeplink: DeeplinkDto?,
                              val testimonial: Boolean,
                              @SerializedName("vimeo_video")
                              val vimeoVideo: VimeoVideoDto?) : GridContentDto<ContentInfusion> {

    /**
     * Only these two types yield a video source, so for any other type the Vimeo video stays null.
     */
    private fun getVideoSource(type: String) = when (type) {
        "ci_video_collage" -> VimeoVideoSource.CI_VIDEO_COLLAGE
        "ci_vimeo_video" -> VimeoVideoSource.CI_VIMEO_VIDEO
        else -> null
    }

    override fun mapGridContent(type: String, appTranslator: AppTranslator?): ContentInfusion? {
        val mappedBody = body?.map(appTranslator)
        // Text types need a body that survives translation, so a ci_text element whose body maps
        // to null is dropped.
        if (listOf("ci_text", "ci_image_and_text", "ci_editorial_text").contains(type) && mappedBody == null) {
            return null
        }

        // Non-image entries drop out here, so three video entries give an empty list.
        var mappedItems: List<Image>? = items?.mapNotNull {
            it.map()
        }

        // Unless hasElements holds, the list becomes null, so the slideshow check below needs only
        // a null test.
        if (!mappedItems.hasElements) mappedItems = null
        if (type == "ci_slide_show" && mappedItems == null) {
            return null
        }

        val vimeoVideo = vimeoVideo?.let { vimeoVideoDto ->
            val vimeoVideoSource = getVideoSource(type)
            // The square flag comes from the separate video object and is false when that object
            // is absent.
            vimeoVideoSource?.let { vimeoVideoDto.map(it, video?.isSquare ?: false) }
        }

        // A collage also needs an image that maps, a video object and a mapped Vimeo video.
        if (type == "ci_video_collage") {
            if (image?.map() == null
                    || video == null
                    || vimeoVideo == null) {
                return null
            }
        }

        // Missing items become an empty list here.
        return ContentInfusion(
                background?.map(),
                backgroundColor,
                headline?.map(appTranslator),
                subheader?.map(appTranslator),
                body?.map(appTranslator),
                image?.map(),
                mappedItems ?: emptyList(),
                desktopImage?.map(),
                divider?.color,
                isImageCircular,
                imageAlignment,
                additionalText?.map(appTranslator),
                deeplink?.map(appTranslator),
                testimonial,
                vimeoVideo,
                video?.isSquare ?: false
        )
    }
}

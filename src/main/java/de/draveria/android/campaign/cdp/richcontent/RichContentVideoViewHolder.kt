/*
 * Shows one Vimeo video per rich-content row inside a WebView. The WebView is configured once per
 * holder: its height comes from the screen width, and its web client, chrome client and settings
 * are set. As a result, bind only has to load the player URL built from the item's video id.
 */
package de.draveria.android.campaign.cdp.richcontent

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebSettings

import androidx.recyclerview.widget.RecyclerView

import de.draveria.android.databinding.ItemRichContentVideoBinding
import de.draveria.android.domain.web.VideoWebClient
import de.draveria.domain.entities.campaign.richcontent.RichContentVideo
import de.draveria.shared.screenWidth as getScreenWidth

@SuppressLint("SetJavaScriptEnabled")
class RichContentVideoViewHolder(
    private val binding: ItemRichContentVideoBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val webViewClient: VideoWebClient
    private val chromeClient: WebChromeClient

    init {
        val context = binding.root.context
        webViewClient = VideoWebClient(context)
        chromeClient = WebChromeClient()
        binding.webView.apply {
            // Example: a screen 1080 px wide gives 1080 / (16 / 9) = 607.5, which is truncated to
            // a height of 607 px.
            layoutParams.height =
                (context.getScreenWidth() / VERTICAL_ASPECT_RATIO).toInt()
            this.webViewClient = this@RichContentVideoViewHolder.webViewClient
            this.webChromeClient = this@RichContentVideoViewHolder.chromeClient
            settings.apply {
                setAppCacheEnabled(true)
                javaScriptEnabled = true
                domStorageEnabled = true
                allowFileAccess = true
                pluginState = WebSettings.PluginState.ON
            }
        }
    }

    fun bind(item: RichContentVideo) {
        // The video id replaces the %s placeholder in the player URL. Rebinding a recycled holder
        // loads the new URL into the same WebView.
        binding.webView.loadUrl(String.format(VIMEO_VIDEO_BASE_URL, item.videoId))
    }

    companion object {
        const val VERTICAL_ASPECT_RATIO = 16f / 9f
        const val VIMEO_VIDEO_BASE_URL = "https://player.vimeo.com/video/%s?color=52AF94"
    }
}

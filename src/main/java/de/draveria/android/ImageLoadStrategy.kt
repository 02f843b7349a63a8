/*
 * Single entry point for Glide image loads. The companion object forwards every call to a private
 * strategy, currently the Normal one, which simply runs the request into the target view. Callers
 * use ImageLoadStrategy.load without choosing an implementation.
 */
package de.draveria.android

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder

interface ImageLoadStrategy {
    companion object : ImageLoadStrategy {
        private var strategy: ImageLoadStrategy =
                Normal.normal

        override fun load(request: RequestBuilder<Drawable>, into: ImageView) {
            strategy.load(request, into)
        }
    }

    fun load(request: RequestBuilder<Drawable>, into: ImageView)

    private class Normal private constructor() : ImageLoadStrategy {
        companion object {
            val normal = Normal()
        }

        override fun load(request: RequestBuilder<Drawable>, into: ImageView) {
            request.into(into)
        }
    }
}

/*
 * Lets callers hand a Glide request to an ImageView through the companion object, which acts as
 * the loader itself and passes each call to a private delegate that starts as the Glide-backed
 * object calling into() directly.
 */
package de.draveria.android

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder

interface ImageLoader2 {

    fun load(request: RequestBuilder<Drawable>, imageView: ImageView)

    private object GlideImageLoader : ImageLoader2 {
        override fun load(request: RequestBuilder<Drawable>, imageView: ImageView) {
            request
                .into(imageView)
        }
    }

    // Default loader; forwards every request to the current delegate.
    companion object DelegatingImageLoader : ImageLoader2 {

        private var delegate: ImageLoader2 = GlideImageLoader

        override fun load(request: RequestBuilder<Drawable>, imageView: ImageView) {
            delegate
                .load(request, imageView)
        }
    }
}

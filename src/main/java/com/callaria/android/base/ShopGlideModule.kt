/*
 * Registers with Glide an OkHttp loader factory for GlideUrl to InputStream, built on httpClient
 * when it has been set and on the loader's default client otherwise.
 */
package com.callaria.android.base

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import okhttp3.OkHttpClient
import java.io.InputStream

@GlideModule
internal class ShopGlideModule : AppGlideModule() {

    /**
     * Read by registerComponents if assigned before Glide initialises; otherwise the OkHttp
     * loader's default client is used.
     */
    internal lateinit var httpClient: OkHttpClient

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // replace removes every factory already registered for this model and data pair, so this
        // one alone serves GlideUrl loads.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            if (::httpClient.isInitialized) OkHttpUrlLoader.Factory(httpClient) else OkHttpUrlLoader.Factory()
        )
    }
}

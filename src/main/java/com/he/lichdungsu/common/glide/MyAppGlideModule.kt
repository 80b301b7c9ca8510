/*
 * Makes Glide load GlideUrl models through OkHttp by replacing the default GlideUrl-to-InputStream
 * loader, so network image loads that Glide makes with this module go through OkHttp.
 */
package com.he.lichdungsu.common.glide

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule

import java.io.InputStream

class MyAppGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.replace(
            GlideUrl::class.java, InputStream::class.java,
            OkHttpUrlLoader.Factory())

    }
}

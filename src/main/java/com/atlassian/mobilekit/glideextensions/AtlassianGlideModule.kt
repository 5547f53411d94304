/*
 * Glide module that adds SVG handling to Glide's pipeline and replaces its disk cache.
 * registerComponents appends two decoders that read an InputStream, one producing a Drawable and
 * one a Bitmap, both sharing Glide's header parsers and pools. It also appends an encoder that
 * writes Drawable results. Because append places components after those already registered,
 * Glide's built-in decoders for the same types are tried first.
 */
package com.atlassian.mobilekit.glideextensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.atlassian.mobilekit.glideextensions.cache.DiskLruCacheFactory
import com.atlassian.mobilekit.glideextensions.svg.SvgAsBitmapDecoder
import com.atlassian.mobilekit.glideextensions.svg.SvgAsDrawableDecoder
import com.atlassian.mobilekit.glideextensions.svg.SvgAsDrawableEncoder
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream

abstract class AtlassianGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry
                .append(
                    InputStream::class.java,
                    Drawable::class.java,
                    SvgAsDrawableDecoder(
                        registry.imageHeaderParsers,
                        glide.arrayPool
                    )
                )
                .append(
                    InputStream::class.java,
                    Bitmap::class.java,
                    SvgAsBitmapDecoder(
                        registry.imageHeaderParsers,
                        glide.bitmapPool,
                        glide.arrayPool
                    )
                )
                .append(
                    Drawable::class.java,
                    SvgAsDrawableEncoder(
                        glide.bitmapPool,
                        glide.arrayPool
                    )
                )
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // The default options apply first, and the setter below then replaces the disk cache
        // factory on the builder.
        super.applyOptions(context, builder)
        builder.setDiskCache(DiskLruCacheFactory.createInternalDiskCacheFactory(context))
    }
}

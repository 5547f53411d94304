package com.atlassian.mobilekit.glideextensions.svg

import android.graphics.Picture
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.request.target.Target
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

/**
 * Renders an SVG into a [PictureDrawable]. If no width/height are given, it will render the SVG using its own
 * defined width/height. If the dimensions are given, and they are of a different ratio to the SVG's document
 * width/height, it will not preserve the ratio.
 */
class SvgAsDrawableDecoder(
    private val parsers: List<ImageHeaderParser>,
    private val arrayPool: ArrayPool
) : ResourceDecoder<InputStream, Drawable> {

    override fun handles(source: InputStream, options: Options): Boolean =
        ImageHeaderParserUtils.getType(parsers, source, arrayPool) == ImageType.UNKNOWN

    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<Drawable> {
        try {
            val svg = SVG.getFromInputStream(source)
            // Only when both sizes are SIZE_ORIGINAL is the SVG's own document size used.
            val picture: Picture = if (width == Target.SIZE_ORIGINAL && height == Target.SIZE_ORIGINAL) {
                svg.renderToPicture()
            } else {
                // Note that just to resize the underlying [SVG] will not have any effect.
                svg.documentWidth = width.toFloat()
                svg.documentHeight = height.toFloat()

                // With the document size set to the target size, the drawing is stretched to fill
                // it, so the ratio can change.
                svg.renderToPicture(width, height)
            }

            // The picture is kept as vector drawing commands and is not rasterised here.
            return SimpleResource(PictureDrawable(picture))
        } catch (e: SVGParseException) {
            // Parse errors are rethrown as IOException, the exception decode() declares, so Glide
            // handles them as a failed load.
            throw IOException("Cannot load SVG as Drawable from stream", e)
        }
    }
}

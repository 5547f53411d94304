package com.atlassian.mobilekit.glideextensions.svg

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.request.target.Target
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

/**
 * Renders an SVG into a Bitmap so it can be used within an ImageView.
 *
 * If dimensions are given that are of a different ratio to the SVG's document width/height, the ratio is not
 * preserved.
 */
class SvgAsBitmapDecoder(
    private val parsers: List<ImageHeaderParser>,
    private val bitmapPool: BitmapPool,
    private val arrayPool: ArrayPool
) : ResourceDecoder<InputStream, Bitmap> {

    /**
     * Claims the stream only when no header parser recognises it, so known raster formats still go
     * to the other decoders.
     */
    override fun handles(source: InputStream, options: Options): Boolean =
        ImageHeaderParserUtils.getType(parsers, source, arrayPool) == ImageType.UNKNOWN

    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<Bitmap> {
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

            // The bitmap is exactly the rendered picture's size, e.g. 200 x 100 at ARGB_8888 (4
            // bytes a pixel) takes 80,000 bytes.
            val bitmap = bitmapPool.get(picture.width, picture.height, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).drawPicture(picture)

            return SimpleResource(bitmap)
        } catch (e: SVGParseException) {
            // Parse errors are rethrown as IOException, the exception decode() declares, so Glide
            // handles them as a failed load.
            throw IOException("Cannot load SVG as Bitmap from stream", e)
        }
    }
}

/*
 * Shows a shimmering placeholder box. It inflates a layout holding an ImageView into this
 * ShimmerFrameLayout. It then reads the boxColor attribute and uses it to tint that image's
 * background, but only when the background is a GradientDrawable.
 */
package com.atlassian.mobilekit.module.core.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import com.atlassian.mobilekit.module.profiles.R
import com.facebook.shimmer.ShimmerFrameLayout

class ShimmerBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleAttr) {
    init {
        // attachToRoot is true, so the inflated layout is added to this view and findViewById
        // below can find the image.
        LayoutInflater.from(context)
            .inflate(R.layout.mk_profile_shimmer_box, this, true)

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ShimmerBoxView,
            R.attr.shimmerBoxViewStyle,
            R.style.ShimmerBoxViewStyle
        ).apply {
            val shimmerBoxImage = findViewById<ImageView>(R.id.shimmerBoxImage)
            // A null or non-gradient background fails the is check and keeps its own colour.
            shimmerBoxImage.background.let { drawable ->
                if (drawable is GradientDrawable) {
                    // Falls back to the B300 colour resource when neither the XML attributes, the
                    // theme attribute nor the default style set boxColor.
                    val boxColor = getColor(R.styleable.ShimmerBoxView_boxColor, context.getColor(R.color.B300))
                    drawable.setColor(boxColor)
                }
            }
        }.recycle()
    }
}

package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import com.atlassian.mobilekit.androidextensions.resolveScaledDimen

/**
 * An appearance defining some specialization of BaseAppearanceTextView. Usually include
 * only some subset of colors supported by the underlying AtlasKit theme tokens
 */
interface BaseAppearance {
    /**
     * Defines the shape for e.g. the background of an element
     */
    class Shape(
        /**
         * Corner radius in sp.
         */
        private val cornerRadiusSp: Float
    ) {
        /**
         * Every shape is a rectangle; only the corner radius differs.
         */
        val drawableShape: Int
            get() = GradientDrawable.RECTANGLE

        /**
         * The radius is given in sp, so corners scale with the user's font size.
         */
        fun getResolvedCornerRadius(context: Context): Float = context.resolveScaledDimen(cornerRadiusSp).toFloat()

        companion object {
            /**
             * A rectangle with slightly rounded corners
             */
            val roundedRect = Shape(3f)
        }

    }

    /**
     * Create a (default) background for the appearance
     */
    fun createBackground(context: Context, shape: Shape): GradientDrawable = GradientDrawable().apply {
        // Each call returns a new drawable, so colouring one background never affects another
        // view.
        this.shape = shape.drawableShape
        cornerRadius = shape.getResolvedCornerRadius(context)
    }
}

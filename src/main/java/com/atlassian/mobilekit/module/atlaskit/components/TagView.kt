/*
 * TagView is a text view whose colors come from one of a fixed set of Appearance presets. At
 * construction it reads the tagAppearance XML attribute and maps that integer to a preset. When
 * the appearance changes, onAppearanceUpdated sets the text color from the preset. The preset
 * builds the background as the base shape drawable filled with a color state list that holds a
 * pressed color and a resting color.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorRes
import com.atlassian.mobilekit.androidextensions.obtainStyledAttributes
import com.atlassian.mobilekit.module.atlaskit.R

class TagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.akTagStyle
) : BaseAppearanceTextView<TagView.Appearance>(Appearance.standard, context, attrs, R.attr.akTagStyle) {

    init {
        obtainStyledAttributes(attrs, R.styleable.TagView, defStyleAttr, 0) {
            // If the attribute is absent, -1 is read, and fromXmlAttr maps it to standard, just
            // like any other number outside 0 to 14.
            appearance = Appearance.fromXmlAttr(it.getInt(R.styleable.TagView_tagAppearance, -1))
        }
    }

    override fun onAppearanceUpdated(newAppearance: Appearance) {
        // The color resource is resolved against the view's current theme, so themed color values
        // are respected.
        setTextColor(resources.getColor(newAppearance.textColor, context.theme))
    }

    /**
     * The constructor is private, so only the companion presets exist. The two background colors
     * are used only inside createBackground.
     */
    class Appearance private constructor(
        @ColorRes val textColor: Int,
        @ColorRes private val backgroundColor: Int,
        @ColorRes private val pressedBackgroundColor: Int
    ) : BaseAppearance {
        companion object {
            val standard = Appearance(R.color.N500, R.color.N20, R.color.N10)

            val grey = Appearance(R.color.N0, R.color.N500, R.color.N400)
            val yellow = Appearance(R.color.N800, R.color.Y200, R.color.Y100)
            val red = Appearance(R.color.N800, R.color.R100, R.color.R75)
            val purple = Appearance(R.color.N800, R.color.P100, R.color.P75)
            val blue = Appearance(R.color.N800, R.color.B100, R.color.B75)
            val teal = Appearance(R.color.N800, R.color.T200, R.color.T100)
            val green = Appearance(R.color.N800, R.color.G200, R.color.G100)

            val greyLight = Appearance(R.color.N500, R.color.N30, R.color.N20)
            val yellowLight = Appearance(R.color.N500, R.color.Y100, R.color.Y75)
            val redLight = Appearance(R.color.N500, R.color.R75, R.color.R50)
            val purpleLight = Appearance(R.color.P500, R.color.P75, R.color.P50)
            val blueLight = Appearance(R.color.B500, R.color.B75, R.color.B50)
            val tealLight = Appearance(R.color.N500, R.color.T100, R.color.T75)
            val greenLight = Appearance(R.color.G500, R.color.G100, R.color.G75)

            /**
             * Maps the tagAppearance XML enum value to an appearance; unknown values fall back to [standard].
             */
            internal fun fromXmlAttr(xmlValue: Int): Appearance = when (xmlValue) {
                0 -> standard
                1 -> grey
                2 -> yellow
                3 -> red
                4 -> purple
                5 -> blue
                6 -> teal
                7 -> green
                8 -> greyLight
                9 -> yellowLight
                10 -> redLight
                11 -> purpleLight
                12 -> blueLight
                13 -> tealLight
                14 -> greenLight
                else -> standard
            }
        }

        /**
         * The specs pair by index with the colors in createBackground. ColorStateList uses the
         * first spec that matches, so the pressed spec must come before the fallback spec.
         */
        private val backgroundStates: Array<IntArray> = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(0)
        )

        override fun createBackground(context: Context, shape: BaseAppearance.Shape): GradientDrawable {
            // This keeps the shape from the base implementation and replaces only its fill with
            // the pressed/resting color list.
            return super.createBackground(context, shape).also {
                it.color = ColorStateList(
                    backgroundStates,
                    intArrayOf(
                        context.resources.getColor(pressedBackgroundColor, context.theme),
                        context.resources.getColor(backgroundColor, context.theme)
                    )
                )
            }
        }
    }

    /**
     * @see TextView.getCompoundDrawablesRelative
     */
    var startDrawable: Drawable?
        get() = compoundDrawablesRelative[0]
        set(value) {
            // Only the start slot is given, so any top, end or bottom drawable is cleared. This
            // matches the getter, which reads index 0, the start position.
            setCompoundDrawablesRelativeWithIntrinsicBounds(value, null, null, null)
        }
}

/*
 * Renders a short colored text label styled by three settings: an Appearance for fill and text
 * colors, a LozengeSize for padding, and a multiline flag for the line cap. The constructor reads
 * all three from XML through the private init, falling back to each enum's DEFAULT for missing or
 * unknown values. The text color comes from onAppearanceUpdated, the fill from
 * Appearance.createBackground, and size and multiline apply themselves in their own setters.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.atlassian.mobilekit.androidextensions.obtainStyledAttributes
import com.atlassian.mobilekit.androidextensions.resolveScaledDimen
import com.atlassian.mobilekit.module.atlaskit.R

/**
 * The default style attribute is akLozengeStyle, and Appearance.DEFAULT is handed to the base
 * class as the starting appearance.
 */
class LozengeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.akLozengeStyle) : BaseAppearanceTextView<LozengeView.Appearance>(LozengeView.Appearance.DEFAULT, context, attrs, defStyleAttr) {

    /**
     * Accepts a style resource but drops it; only attrs and defStyleAttr reach the primary
     * constructor.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : this(context, attrs, defStyleAttr)

    var multiline: Boolean = false
        set(multiline) {
            field = multiline
            // Text stays on one line unless multiline is set, and then it may wrap to at most two
            // lines.
            maxLines = when {
                multiline -> 2
                else -> 1
            }
        }

    var size: LozengeSize = LozengeSize.DEFAULT
        set(size) {
            // Equal values return early, so padding is applied only on a real change; a view that
            // keeps DEFAULT size never gets these padding values from this setter.
            if (field != size) {
                field = size

                when (field) {
                    LozengeSize.DEFAULT -> {
                        resources.getDimensionPixelSize(R.dimen.ak_base_appearance_text_view_side_padding)
                            .let { sidePadding ->
                                setPadding(sidePadding,
                                    resources.getDimensionPixelSize(R.dimen.ak_base_appearance_text_view_top_padding),
                                    sidePadding,
                                    resources.getDimensionPixelSize(R.dimen.ak_base_appearance_text_view_bottom_padding))
                            }
                    }
                    LozengeSize.SMALL -> {
                        // Small lozenges use tighter padding of 5 on each side, 0 on top and 1 on
                        // the bottom, each run through resolveScaledDimen.
                        context.resolveScaledDimen(5f)
                            .let { sidePadding ->
                                setPadding(sidePadding,
                                    context.resolveScaledDimen(0f),
                                    sidePadding,
                                    context.resolveScaledDimen(1f))
                            }
                    }
                }

            }
        }

    init {
        init(attrs, defStyleAttr)
    }

    override fun onAppearanceUpdated(newAppearance: Appearance) {
        setTextColor(resources.getColor(newAppearance.textColor, context.theme))
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        obtainStyledAttributes(
            attrs,
            R.styleable.LozengeView,
            defStyleAttr
        ) { typedArray ->
            typedArray.getInt(R.styleable.LozengeView_lozengeAppearance, Appearance.DEFAULT.ordinal).let { appearanceValue ->
                typedArray.getInt(R.styleable.LozengeView_size, LozengeSize.DEFAULT.ordinal).let { size ->
                    if (size != 0) this.size = LozengeSize.fromXmlAttr(size)
                }
                appearance = Appearance.fromXmlAttr(appearanceValue)
            }
            // This runs even when the attribute is absent, so init always sets maxLines to 1 or 2.
            multiline = typedArray.getBoolean(R.styleable.LozengeView_multiline, false)
        }
    }

    /**
     * Each constant's xmlValue equals its ordinal, so the ordinal default used when reading the
     * attribute maps back to DEFAULT. fillColor and textColor are color resource ids resolved
     * against the current theme.
     */
    enum class Appearance(val xmlValue: Int, val fillColor: Int, val textColor: Int) : BaseAppearance {
        DEFAULT(0, R.color.N20, R.color.N700),
        SUCCESS(1, R.color.G50, R.color.G500),
        REMOVED(2, R.color.R50, R.color.R500),
        IN_PROGRESS(3, R.color.B50, R.color.B500),
        NEW(4, R.color.P50, R.color.P400),
        MOVED(5, R.color.Y50, R.color.N600),
        PURPLE(6, R.color.P50, R.color.P500),
        BLUE(7, R.color.B50, R.color.B500),
        GREEN(8, R.color.G50, R.color.G500),
        TEAL(9, R.color.T50, R.color.T500),
        YELLOW(10, R.color.Y50, R.color.Y500),
        ORANGE(11, R.color.R50, R.color.R400),
        DARK_PURPLE(12, R.color.P400, R.color.N0),
        DARK_BLUE(13, R.color.B400, R.color.N0),
        DARK_GREEN(14, R.color.G400, R.color.N0),
        DARK_TEAL(15, R.color.T400, R.color.N0),
        DARK_YELLOW(16, R.color.Y400, R.color.N0),
        DARK_ORANGE(17, R.color.R400, R.color.N0),
        GREY(18, R.color.N30, R.color.N500),
        DARK_GREY(19, R.color.N500, R.color.N0);

        /**
         * Keeps the shape drawable built by the base and only replaces its fill color.
         */
        override fun createBackground(context: Context, shape: BaseAppearance.Shape): GradientDrawable {
            return super.createBackground(context, shape).apply {
                setColor(context.resources.getColor(fillColor, context.theme))
            }
        }

        companion object {
            fun fromXmlAttr(xmlValue: Int): Appearance = values().find { it.xmlValue == xmlValue } ?: DEFAULT
        }

    }

    enum class LozengeSize(val xmlValue: Int) {
        DEFAULT(0),
        SMALL(1);

        companion object {
            fun fromXmlAttr(xmlValue: Int): LozengeSize = values().find { it.xmlValue == xmlValue } ?: DEFAULT
        }
    }
}

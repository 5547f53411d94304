package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.annotation.ColorRes
import com.atlassian.mobilekit.androidextensions.obtainStyledAttributes
import com.atlassian.mobilekit.androidextensions.resolveScaledDimen
import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView
import java.text.NumberFormat

/**
 * AtlasKit BadgeView.
 *
 * Use this component to display badges that represent a value/number in a concise and comprehensive
 * format. It supports scaling text density based on the font scale set by the user.
 *
 * Properties:
 *
 * - [max] - the maximum value supported by the badge for displaying values. If [value] is greater than [max] then we
 * will display the 'max+' rendering instead.
 * - [value] - the value that the badge should display. If null, will show a dot rendering instead.
 * - [appearance] - the appearance/styling of the badge
 *
 * Custom attributes to support all of the above properties (and convenient setting through xml resources) and more are available
 * under the BadgeView namespace.
 */
class BadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SecureTextView(context, attrs, defStyleAttr) {

    // defStyleRes is ignored
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
        this(context, attrs, defStyleAttr)

    private val backgroundDrawable = GradientDrawable()
    private val dotPaint = Paint()
    private val dotBounds = RectF()

    var max: Int = BADGE_MAX_DEFAULT
        set(value) {
            // Negative limits are ignored and the previous max is kept.
            if (value < 0) return

            if (field != value) {
                val previousValue = this.value
                // A new max changes the text only if the value was over the old limit or is over
                // the new one. With value 50, lowering max from 99 to 40 shows the max-plus text;
                // with value 5 nothing changes.
                val shouldUpdateWithNewValue =
                    previousValue != null && (field < previousValue || value < previousValue)
                field = value

                // Only update the rendering if we have changed the previous 'max'
                // limit cutoff, otherwise we would end up changing nothing
                if (shouldUpdateWithNewValue) updateTextViewWithNewValue()
            }
        }

    var value: Int? = BADGE_VALUE_DEFAULT
        set(value) {
            // Negative values are ignored; null switches to the dot rendering.
            if (value != null && value < 0) return

            if (field != value) {
                // The redraw is skipped only when the old and new values are both over max, since
                // both show the same max-plus text. With max 99, going from 150 to 200 keeps the
                // text.
                val shouldUpdateWithValue =
                    value == null || (field == null || (max >= field!! || value <= max))
                field = value

                // Only update the rendering if we have changed the previous 'max'
                // limit cutoff, otherwise we would end up changing nothing
                if (shouldUpdateWithValue) updateTextViewWithNewValue()
            }
        }

    var appearance: Appearance = Appearance.DEFAULT
        set(value) {
            field = value
            setTextColor(resources.getColor(appearance.textColor, context.theme))
            backgroundDrawable.setColor(resources.getColor(appearance.backgroundColor, context.theme))
            dotPaint.color = resources.getColor(appearance.dotColor, context.theme)
        }

    init {
        // Half the badge height as radius gives fully rounded ends.
        backgroundDrawable.cornerRadius = context.resolveScaledDimen(BADGE_HEIGHT_SP) / 2f
        dotPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        minWidth = context.resolveScaledDimen(BADGE_MIN_WIDTH_SP)
        gravity = Gravity.CENTER
        background = backgroundDrawable
        setPadding(context.resolveScaledDimen(BADGE_SIDE_PADDING).toInt(), 0, context.resolveScaledDimen(BADGE_SIDE_PADDING).toInt(), 0)
        maxLines = 1
        setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP)
        setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
        // The property initializer bypasses the setter, so this assignment is what first applies
        // the colors.
        appearance = Appearance.DEFAULT

        obtainStyledAttributes(attrs, com.atlassian.mobilekit.module.atlaskit.R.styleable.BadgeView, defStyleAttr) {
            val appearanceXmlValue = it.getInt(com.atlassian.mobilekit.module.atlaskit.R.styleable.BadgeView_badgeAppearance, 0)
            appearance = Appearance.fromXmlAttr(appearanceXmlValue)

            // Max is read before value so the over-max check uses the XML limit.
            max = it.getInt(com.atlassian.mobilekit.module.atlaskit.R.styleable.BadgeView_badgeMax, BADGE_MAX_DEFAULT)
            value = it.getInt(com.atlassian.mobilekit.module.atlaskit.R.styleable.BadgeView_badgeValue, BADGE_VALUE_DEFAULT)

            val showDot = it.getBoolean(com.atlassian.mobilekit.module.atlaskit.R.styleable.BadgeView_showDot, false)
            // showDot takes precedence over any badgeValue attribute.
            if (showDot) value = null
        }
        updateTextViewWithNewValue()
    }

    override fun onDraw(canvas: Canvas) {
        // In dot mode the text is not drawn; only the oval is.
        if (value == null) {
            val dotSize = context.resolveScaledDimen(8f)
            dotBounds.left = (canvas.width - dotSize) / 2f
            dotBounds.top = (canvas.height - dotSize) / 2f
            // Right and bottom mirror left and top so the dot stays centred.
            dotBounds.right = canvas.width - dotBounds.left
            dotBounds.bottom = canvas.height - dotBounds.top
            canvas.drawOval(dotBounds, dotPaint)
        } else super.onDraw(canvas)
    }

    private fun updateTextViewWithNewValue() {
        // This is null for the dot, true for over max, and false otherwise.
        val isOverMax = value?.let { it > max }
        text = when (isOverMax) {
            // The integer format applies locale digit grouping.
            true -> context.getString(R.string.ak_max, NumberFormat.getIntegerInstance().format(max))
            false -> NumberFormat.getIntegerInstance().format(value)
            null -> DOT_STRING_REPRESENTATION
        }
        // The dot is drawn without a background, and backgroundDrawable returns when a number is
        // shown again.
        background = when (value) {
            null -> null
            else -> if (background == null) backgroundDrawable else background
        }
    }

    /**
     * Color set container that specifies container background, text and dot colors.
     */
    enum class Appearance(
        val xmlValue: Int,
        @ColorRes val backgroundColor: Int,
        @ColorRes val textColor: Int,
        @ColorRes val dotColor: Int
    ) {
        /**
         * xmlValue is what fromXmlAttr matches, so each must stay unique.
         */
        DEFAULT(0, R.color.N30, R.color.N800, R.color.N800),
        PRIMARY(1, R.color.B400, R.color.N0, R.color.B400),
        PRIMARY_INVERTED(2, R.color.B50, R.color.B500, R.color.B50),
        ADDED(3, R.color.G50, R.color.G500, R.color.G500),
        REMOVED(4, R.color.R50, R.color.R500, R.color.R500);

        companion object {
            /**
             * Unknown attribute values fall back to DEFAULT.
             */
            fun fromXmlAttr(xmlValue: Int) = values().find { it.xmlValue == xmlValue } ?: DEFAULT
        }
    }
}

private const val BADGE_MAX_DEFAULT = 99
private const val BADGE_VALUE_DEFAULT = 0
private const val BADGE_HEIGHT_SP = 20f
private const val BADGE_MIN_WIDTH_SP = 24f
private const val BADGE_SIDE_PADDING = 4f
private const val DEFAULT_TEXT_SIZE_SP = 12f
private const val DOT_STRING_REPRESENTATION = ""

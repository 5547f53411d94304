/*
 * Draws the button's background through BackgroundHelper, using values read from the OGButton
 * styled attributes. A helper is created only when attributes are supplied and the elevation flag,
 * which defaults to true, is set; in that case the default state list animator is also removed.
 * setBackgroundColor is routed through the helper, so it has no effect when no helper exists.
 */
package com.brinolix.opsgenie.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.util.BackgroundHelper

open class OGButton : AppCompatButton {

    private var backgroundHelper: BackgroundHelper? = null


    /**
     * No attributes are given here, so no helper is created.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs, defStyleAttr, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr) {
        init(attrs, defStyleAttr, defStyleRes)
    }


    private fun init(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {


        if (attrs != null) {
            // Values are read by their position in the R.styleable.OGButton array, with 0 or true
            // as fallbacks.
            val ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.OGButton,
                defStyleAttr,
                defStyleRes
            )

            val elevation = ta.getColor(3, 0)


            val cornerRadius = ta.getDimension(1, 0f)

            val strokeWidth = ta.getDimension(4, 0f)

            val bgColor = ta.getColor(0, 0)

            val isElevationEnabled = ta.getBoolean(2, true)

            // The TypedArray must not be read after recycle, so every value is read before this
            // call.
            ta.recycle()

            if (isElevationEnabled) {
                backgroundHelper = BackgroundHelper(this, bgColor, cornerRadius, strokeWidth.toInt(), elevation)
                // Removes the default pressed-state animation so it does not change elevation on
                // top of the helper's drawing.
                setStateListAnimator(null)
            }
        }

        backgroundHelper?.applyBackground()
    }

    /**
     * Does not call super; the colour is stored in the helper and the background is redrawn.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundHelper?.backgroundColor = color
        backgroundHelper?.applyBackground()
    }
}

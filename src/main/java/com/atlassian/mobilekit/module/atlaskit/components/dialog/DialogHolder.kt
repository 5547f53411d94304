package com.atlassian.mobilekit.module.atlaskit.components.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.atlassian.mobilekit.module.atlaskit.R

class DialogHolder @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val minH = resources.getDimensionPixelSize(R.dimen.ak_modal_dialog_min_height)
    private val minW = resources.getDimensionPixelSize(R.dimen.ak_modal_dialog_min_width)

    /**
     * Height and width caps come from the same dimension, so the largest dialog is square.
     */
    private val maxH = resources.getDimensionPixelSize(R.dimen.ak_modal_dialog_max_dimension)
    private val maxW = resources.getDimensionPixelSize(R.dimen.ak_modal_dialog_max_dimension)

    /**
     * Dialog content is only allowed to be a maximum width/height and at least a minimum width/height.
     * If the dialog content is smaller than the minimum it's still at least the minimum.  The example
     * of how this behaves is:
     *   - if the screen space is smaller than the minimum (maybe the soft keyboard is open) that's
     *     where you get a scroll view.
     *   - Otherwise if the screen space can support it content is at least the minimum and a scroll
     *     view may not be needed.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val hSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        // Clamping only applies when both axes are AT_MOST. EXACTLY or UNSPECIFIED on either axis
        // passes through unmeasured by these limits.
        if (wSpecMode == MeasureSpec.AT_MOST && hSpecMode == MeasureSpec.AT_MOST) {
            val wSpecsSize = MeasureSpec.getSize(widthMeasureSpec)
            val hSpecsSize = MeasureSpec.getSize(heightMeasureSpec)

            val mW = Math.min(wSpecsSize, maxW) // Smaller of the max allowed or the space available
            val mH = Math.min(hSpecsSize, maxH) // Smaller of the max allowed or the space available

            super.onMeasure(
                MeasureSpec.makeMeasureSpec(mW, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(mH, MeasureSpec.AT_MOST)
            )

            // If the content is smaller than the min size that is allowed we stretch it how ever much is needed AS LONG-AS it's allowed by the space we have
            val mInH = Math.min(minH, hSpecsSize) // Usually the content's min height but if there isn't enough space smaller of the min allowed or the space available
            // The minimum never exceeds the space on offer. For example, with minH 200 and 150
            // available, mInH becomes 150, so the content cannot overflow the parent.
            val mInW = Math.min(minW, wSpecsSize) // Usually the content's min width but if there isn't enough space smaller of the min allowed or the space available
            // A second, EXACTLY pass runs only when the first pass came out under the minimum.
            // Taking the max keeps an axis that was already large enough. For example, measured
            // 300x120 with minimums 280x200 is remeasured at exactly 300x200.
            if (measuredHeight < mInH || measuredWidth < mInW) {
                super.onMeasure(
                    MeasureSpec.makeMeasureSpec(Math.max(measuredWidth, mInW), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(measuredHeight, mInH), MeasureSpec.EXACTLY)
                )
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}

/*
 * Shows a fixed-size status icon (approved, declined or locked) or hides itself when the status is
 * NONE. The AvatarSize sets both the measured diameter and the equal padding on all sides. Both
 * setters act only on change, so init applies the padding for the starting size itself. setStatus
 * can also animate the change, choosing the animation by whether the old and new statuses are both
 * set.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import com.atlassian.mobilekit.androidextensions.obtainStyledAttributes
import com.atlassian.mobilekit.module.atlaskit.R

class StatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    var status: Status = Status.NONE
        set(value) {
            if (field != value) {
                if (value != Status.NONE) visibility = VISIBLE
                when (value) {
                    Status.APPROVED -> setImageResource(R.drawable.ic_status_approved)
                    Status.DECLINED -> setImageResource(R.drawable.ic_status_declined)
                    Status.LOCKED -> setImageResource(R.drawable.ic_status_locked)
                    Status.NONE -> visibility = GONE
                }
                field = value
                requestLayout()
            }
        }

    var size: AvatarSize = AvatarSize.MEDIUM
        set(value) {
            if (field != value) {
                field = value

                value.indicatorBorderRadius(context).let {
                    setPadding(it, it, it, it)
                }

                requestLayout()
            }
        }

    init {
        obtainStyledAttributes(
            attrs,
            R.styleable.StatusView,
            defStyleAttr,
            defStyleRes
        ) { typedArray ->
            typedArray.getInt(R.styleable.StatusView_avatarSize, -1).let {
                if (it != -1) size = AvatarSize.fromXmlAttr(it)
            }
            // A missing or unknown value yields NONE.
            typedArray.getInt(R.styleable.StatusView_status, -1).let { status = getStatusFromAttr(it) }
        }
        // The size setter skips unchanged values and never runs for the default MEDIUM, so the
        // padding would otherwise stay unset.
        size.indicatorBorderRadius(context).let {
            setPadding(it, it, it, it)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's measure specs and always takes a square of indicatorDiameter.
        size.indicatorDiameter(context).let { setMeasuredDimension(it, it) }
    }

    fun setBorderColorRes(@ColorRes borderColorRes: Int) {
        context.getColor(borderColorRes).let { borderColor -> setBorderColor(borderColor) }
    }

    fun setBorderColor(@ColorInt borderColor: Int) {
        // Loads a fresh drawable on each call and multiplies its colors by borderColor; a null
        // drawable clears the background.
        val background = context.getDrawable(R.drawable.bg_presence)
        background?.colorFilter = PorterDuffColorFilter(borderColor, PorterDuff.Mode.MULTIPLY)
        setBackground(background)
    }

    fun setStatus(status: Status, animateTransition: Boolean = false) {
        // This is computed before the assignment, because afterwards this.status already holds the
        // new value. For example, APPROVED to DECLINED gives true, while NONE to LOCKED gives
        // false.
        val transitioningFromStatusToStatus = status != Status.NONE && this.status != Status.NONE
        this.status = status
        if (animateTransition) animateStatusTransition(transitioningFromStatusToStatus)
    }

    private fun animateStatusTransition(transitioningFromStatusToStatus: Boolean) {
        when {
            transitioningFromStatusToStatus -> animateIndicatorTransition(this, TransitionType.BETWEEN_VALUES)
            status == Status.NONE -> {
                // The setter has just hidden the view, so it is shown again for the removal
                // animation and set GONE when that animation ends.
                visibility = VISIBLE
                animateIndicatorTransition(this, TransitionType.REMOVE_VALUE, object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        visibility = GONE
                    }
                })
            }
            else -> {
                visibility = VISIBLE
                animateIndicatorTransition(this, TransitionType.SET_VALUE)
            }
        }
    }

    private fun getStatusFromAttr(xmlValue: Int): Status {
        return Status.values().find { it.xmlValue == xmlValue } ?: Status.NONE
    }
}

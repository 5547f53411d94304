/*
 * Shows a presence indicator as a square image. Construction reads the XML size and presence, pads
 * the image by the size's border radius and starts the view hidden. setPresence picks the drawable
 * and handles visibility and optional animation, and setBorderColor tints a background that shows
 * through the padding.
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
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.atlassian.mobilekit.androidextensions.obtainStyledAttributes
import com.atlassian.mobilekit.module.atlaskit.R

/**
 * Round presence icon (online, busy, ...) whose size follows AvatarSize; hidden for NONE.
 */
class PresenceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Starts at NONE, so the XML presence applied in init never counts as a transition between
     * values.
     */
    private var presence: Presence = Presence.NONE
    private var size: AvatarSize = AvatarSize.MEDIUM

    init {
        visibility = GONE
        obtainStyledAttributes(attrs, R.styleable.PresenceView, defStyleAttr, defStyleRes) { typedArray ->
            typedArray.getInt(R.styleable.PresenceView_avatarSize, -1).let {
                // -1 marks the attribute as absent, which keeps MEDIUM.
                if (it != -1) size = AvatarSize.fromXmlAttr(it)
            }
            // A value matching no Presence.xmlValue falls back to NONE, which leaves the view
            // hidden.
            typedArray.getInt(R.styleable.PresenceView_presence, -1).let { xmlValue ->
                setPresence(Presence.values().find { it.xmlValue == xmlValue } ?: Presence.NONE)
            }
        }
        size.indicatorBorderRadius(context).let { setPadding(it, it, it, it) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure specs are ignored: the view is always diameter by diameter, whatever its parent
        // allows.
        size.indicatorDiameter(context).let { setMeasuredDimension(it, it) }
    }

    fun setSize(size: AvatarSize) {
        // An unchanged size is a no-op. Otherwise padding and measured size both change, so a
        // relayout is requested.
        if (this.size != size) {
            this.size = size
            size.indicatorBorderRadius(context).let { setPadding(it, it, it, it) }
            requestLayout()
        }
    }

    fun getPresence(): Presence = presence

    /**
     * [resId] is the icon shown for [Presence.CUSTOM].
     */
    @JvmOverloads
    fun setPresence(presence: Presence, animateTransition: Boolean = false, @DrawableRes resId: Int = R.drawable.ic_presence_invalid) {
        // Read before presence is replaced. For example, ONLINE to BUSY animates BETWEEN_VALUES,
        // NONE to ONLINE animates SET_VALUE, and ONLINE to NONE animates REMOVE_VALUE.
        val transitioningBetweenValues = presence != Presence.NONE && this.presence != Presence.NONE
        this.presence = presence
        when (presence) {
            Presence.ONLINE -> setImageResource(R.drawable.ic_presence_online)
            Presence.BUSY -> setImageResource(R.drawable.ic_presence_busy)
            Presence.OFFLINE -> setImageResource(R.drawable.ic_presence_offline)
            Presence.FOCUS -> setImageResource(R.drawable.ic_presence_focus)
            Presence.LOADING -> setImageResource(R.drawable.ic_presence_loading)
            Presence.INVALID -> setImageResource(R.drawable.ic_presence_invalid)
            Presence.CUSTOM -> setImageResource(resId)
            // NONE keeps the previous drawable, so a removal animation still shows the old icon.
            Presence.NONE -> Unit
        }
        // Made visible first so any animation runs on a shown view; NONE is hidden again
        // afterwards.
        visibility = VISIBLE
        when {
            !animateTransition -> if (presence == Presence.NONE) visibility = GONE
            transitioningBetweenValues -> animateIndicatorTransition(this, TransitionType.BETWEEN_VALUES)
            // Hidden only when the animation ends, after the old icon has animated out.
            presence == Presence.NONE -> animateIndicatorTransition(this, TransitionType.REMOVE_VALUE, object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = GONE
                }
            })
            else -> animateIndicatorTransition(this, TransitionType.SET_VALUE)
        }
        requestLayout()
    }

    fun setBorderColorRes(@ColorRes borderColorRes: Int) {
        setBorderColor(context.getColor(borderColorRes))
    }

    fun setBorderColor(@ColorInt borderColor: Int) {
        // If no drawable is returned, the background is cleared.
        val background = context.getDrawable(R.drawable.bg_presence)
        // MULTIPLY scales the drawable's colors by borderColor, so its white parts become exactly
        // borderColor.
        background?.colorFilter = PorterDuffColorFilter(borderColor, PorterDuff.Mode.MULTIPLY)
        setBackground(background)
    }
}

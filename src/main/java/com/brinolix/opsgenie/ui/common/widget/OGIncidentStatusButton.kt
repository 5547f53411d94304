/*
 * Shows an incident status as a tinted button in one of three looks, Open, Resolved or Closed,
 * picked from an XML attribute or from an IncidentStatus. The init block sets fixed styling, reads
 * the attribute into buttonState and calls updateButton. setIncidentStatus maps the domain status
 * to a state and passes it to setIncidentStatusButtonState, which stores it and redraws.
 * updateButton reads buttonState, isEnabled and isClickable, so a change to isClickable alone
 * shows up only at the next redraw.
 */
package com.brinolix.opsgenie.ui.common.widget

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.obtainStyledAttributes
import com.brinolix.opsgenie.domain.model.IncidentStatus

class OGIncidentStatusButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.atButtonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Each constant pairs the integer used in XML with its label and its text and background
     * colour resources.
     */
    enum class IncidentStatusButtonState(
        val xmlValue: Int,
        val text: String,
        @ColorRes val textColorRes: Int,
        @ColorRes val backgroundColorRes: Int,
    ) {
        Open(
            0,
            "Open",
            R.color.color_text_incident_status_button_open,
            R.color.color_background_incident_status_button_open,
        ),
        Resolved(
            1,
            "Resolved",
            R.color.color_text_incident_status_button_resolved,
            R.color.color_background_incident_status_button_resolved,
        ),
        Closed(
            2,
            "Closed",
            R.color.color_text_incident_status_button_closed,
            R.color.color_background_incident_status_button_closed,
        );

        companion object {
            /**
             * Returns the constant whose xmlValue matches; an unknown value such as 7 falls back
             * to Open instead of throwing.
             */
            fun fromXmlAttr(xmlValue: Int): IncidentStatusButtonState {
                return values().firstOrNull {
                    it.xmlValue == xmlValue
                } ?: Open
            }
        }
    }

    /**
     * Stays Open until the XML attribute or a setter replaces it; init reaches updateButton only
     * when attrs is non-null.
     */
    private var buttonState: IncidentStatusButtonState = IncidentStatusButtonState.Open

    init {
        // Keeps the mixed-case state labels as written.
        isAllCaps = false

        // updateButton tints this drawable for each state rather than replacing it.
        setBackgroundResource(R.drawable.bg_incident_status_button)
        textSize = 16F
        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.ak_button_state_list_anim_material
        )

        attrs?.obtainStyledAttributes(
            context,
            R.styleable.OGIncidentStatusButton,
            defStyleAttr
        ) {

            // Index 0 of the OGIncidentStatusButton styleable, defaulting to Open's value 0.
            val xmlValue = it.getInt(
                0,
                IncidentStatusButtonState.Open.xmlValue
            )
            buttonState = IncidentStatusButtonState.fromXmlAttr(xmlValue = xmlValue)

            updateButton()
        }
    }

    /**
     * Deleted has no look of its own and is shown as Closed; calling exhaustive on the result
     * makes the when an expression, so the compiler rejects it if an IncidentStatus value is left
     * unmapped.
     */
    fun setIncidentStatus(status: IncidentStatus) {
        when (status) {
            IncidentStatus.Open -> setIncidentStatusButtonState(IncidentStatusButtonState.Open)
            IncidentStatus.Closed -> setIncidentStatusButtonState(IncidentStatusButtonState.Closed)
            IncidentStatus.Resolved -> setIncidentStatusButtonState(IncidentStatusButtonState.Resolved)
            IncidentStatus.Deleted -> setIncidentStatusButtonState(IncidentStatusButtonState.Closed)
        }.exhaustive
    }

    fun setIncidentStatusButtonState(state: IncidentStatusButtonState) {
        this.buttonState = state
        updateButton()
    }

    private fun updateButton() {
        // Disabled overrides the state colours, so a Resolved button after setEnabled(false) gets
        // the disabled colours but still reads "Resolved"; the text colour is resolved to an int
        // for tinting, while the background stays a resource id for getColorStateList.
        val (textColor, backgroundColor) = if (isEnabled.not()) {
            ContextCompat.getColor(
                context,
                R.color.color_text_incident_status_button_disabled
            ) to R.color.color_background_incident_status_button_disabled
        } else {
            ContextCompat.getColor(
                context,
                this.buttonState.textColorRes
            ) to this.buttonState.backgroundColorRes
        }

        // Only clickable buttons get the down-arrow end drawable, tinted to match the text; mutate
        // keeps that tint on this copy instead of on the drawable's shared state.
        if (isClickable) {
            var drawableRight: Drawable = ContextCompat.getDrawable(context, R.drawable.ic_key_arrow_down_n0)!!

            drawableRight = DrawableCompat.wrap(drawableRight)
            DrawableCompat.setTint(drawableRight.mutate(), textColor)

            this@OGIncidentStatusButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRight, null)
        } else {
            this@OGIncidentStatusButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }

        setTextColor(textColor)
        ViewCompat.setBackgroundTintList(
            this,
            ContextCompat.getColorStateList(
                context,
                backgroundColor
            )
        )

        text = buttonState.text
    }

    /**
     * Redraws so that toggling enabled switches between the disabled colours and the state
     * colours.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // buttonState is not yet assigned while the superclass constructor runs.
        @Suppress("SENSELESS_COMPARISON")
        if (buttonState != null) updateButton()
    }

}

/*
 * Shows an incident status as an all-caps label on a rounded, filled background, using the
 * button's colour resources and its XML attribute. Init reads the status into textState and calls
 * updateSelf, and setIncidentStatus maps a domain status through fromIncidentStatus and then
 * redraws. Each updateSelf call rebuilds the text, colours, background drawable and padding from
 * textState, and getBackgroundColor reports the current fill.
 */
package com.brinolix.opsgenie.ui.common.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.obtainStyledAttributes
import com.brinolix.opsgenie.domain.model.IncidentStatus

class OGIncidentStatusTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) :
    OGTextView(context, attrs, defStyleAttr) {

    /**
     * Matches the button's state enum value for value, so one XML integer gives the same look in
     * both widgets.
     */
    enum class IncidentStatusTextState(
        val xmlValue: Int,
        val text: String,
        @ColorRes val textColorRes: Int,
        @ColorRes val backgroundColorRes: Int,
    ) {
        Open(
            0,
            "Open",
            R.color.color_text_incident_status_button_open,
            R.color.color_background_incident_status_button_open
        ),
        Resolved(
            1,
            "Resolved",
            R.color.color_text_incident_status_button_resolved,
            R.color.color_background_incident_status_button_resolved
        ),
        Closed(
            2,
            "Closed",
            R.color.color_text_incident_status_button_closed,
            R.color.color_background_incident_status_button_closed
        );

        companion object {
            /**
             * Unmatched values fall back to Open.
             */
            fun fromXmlAttr(xmlValue: Int): IncidentStatusTextState {
                return IncidentStatusTextState.values().firstOrNull {
                    it.xmlValue == xmlValue
                } ?: IncidentStatusTextState.Open
            }

            /**
             * Deleted is shown as Closed, as on the button.
             */
            fun fromIncidentStatus(status: IncidentStatus): IncidentStatusTextState {
                return when (status) {
                    IncidentStatus.Open -> Open
                    IncidentStatus.Closed -> Closed
                    IncidentStatus.Resolved -> Resolved
                    IncidentStatus.Deleted -> Closed
                }
            }
        }
    }

    private var textState: IncidentStatusTextState = OGIncidentStatusTextView.IncidentStatusTextState.Open

    init {
        // Upper-cases the mixed-case labels on screen.
        isAllCaps = true
        // Reuses the button's styleable, so both widgets accept the same attribute; the default is
        // the button's Open value 0, which is also Open here.
        attrs?.obtainStyledAttributes(
            context,
            R.styleable.OGIncidentStatusButton,
            defStyleAttr
        ) {

            val xmlValue = it.getInt(
                0,
                OGIncidentStatusButton.IncidentStatusButtonState.Open.xmlValue
            )
            textState = OGIncidentStatusTextView.IncidentStatusTextState.fromXmlAttr(xmlValue = xmlValue)

            updateSelf()
        }
    }

    private fun updateSelf() {
        setText(textState.text)
        setTextColor(ContextCompat.getColor(context, textState.textColorRes))
        // Each call builds a new drawable and replaces any background set earlier; 3dp is
        // converted to pixels, for example 9px at density 3.
        background = GradientDrawable().apply {
            cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                3F,
                context.resources.displayMetrics
            )
            shape = GradientDrawable.RECTANGLE
            setColor(ContextCompat.getColor(context, textState.backgroundColorRes))
        }

        // Gives 4dp horizontal and 2dp vertical padding, truncated by toInt: at density 2.625, 2dp
        // is 5.25 and becomes 5px.
        setPadding(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4F,
                context.resources.displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2F,
                context.resources.displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4F,
                context.resources.displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2F,
                context.resources.displayMetrics
            ).toInt()
        )
    }

    fun setIncidentStatus(status: IncidentStatus) {
        textState = OGIncidentStatusTextView.IncidentStatusTextState.fromIncidentStatus(status)
        updateSelf()
    }

    /**
     * Read from textState, so it matches the fill updateSelf used.
     */
    fun getBackgroundColor(): Int {
        return ContextCompat.getColor(context, textState.backgroundColorRes)
    }
}

/*
 * Card view that shows one alert as a list row. Each constructor inflates the same
 * ViewAlertBinding into the card. bind fills the card from an Alert, and onFinishInflate sets the
 * card background from a theme attribute. The actions icon passes clicks to onActionsClick, which
 * the caller sets.
 */
package com.brinolix.opsgenie.ui.common.view.alert

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView
import androidx.core.view.isVisible

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ViewAlertBinding
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.ListViewItemDisplayType
import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.domain.model.teams
import com.brinolix.opsgenie.util.extentions.setOwnerAndDate
import com.brinolix.opsgenie.util.extentions.updateWithPriority
import com.brinolix.opsgenie.util.extentions.updateWithStatus

class AlertView : CardView {
    private val binding: ViewAlertBinding

    /**
     * Set this before any click happens; while it is null, taps on the more icon do nothing.
     */
    var onActionsClick: ((alert: Alert) -> Unit)? = null

    constructor(context: Context) : super(context) {
        binding = ViewAlertBinding.inflate(inflater, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewAlertBinding.inflate(inflater, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewAlertBinding.inflate(inflater, this)
    }

    fun bind(
        alert: Alert,
        itemDisplayType: ListViewItemDisplayType,
        actionsButtonVisible: Boolean
    ) = binding.run {
        // Missing fields fall back to defaults: priority P3, empty status and message, and count
        // 1.
        textViewPriority.updateWithPriority(alert.priority ?: Priority.P3)
        textViewTinyId.text = "#${alert.tinyId}"
        textViewStatus.updateWithStatus(alert.statusLabel ?: "")
        textViewDate.setOwnerAndDate(alert.owner, alert.createdAt)
        textViewDescription.text = alert.message ?: ""
        textViewCount.text = "x${alert.count ?: 1}"

        iconMore.isVisible = actionsButtonVisible

        val tags = alert.tags ?: emptyList()
        val teams = alert.responders.teams()
        // Tags and teams show only in the Comfort display type and only when non-empty; the
        // divider shows if either section does. For example, Comfort with tags but no teams shows
        // the divider and tags and hides teams.
        val isComfortVisible = itemDisplayType == ListViewItemDisplayType.Comfort
        val areTagsVisible = isComfortVisible && tags.isNotEmpty()
        val areTeamsVisible = isComfortVisible && teams.isNotEmpty()
        viewDivider.isVisible = areTagsVisible || areTeamsVisible
        tagContainer.isVisible = areTagsVisible
        // The text is cleared when the section is hidden, so binding the view again never leaves
        // an earlier alert's text.
        tags.joinToString(", ").also { this.tags.text = if (areTagsVisible) it else "" }
        teamContainer.isVisible = areTeamsVisible
        teams
            .map { it.name }
            .joinToString(", ")
            .also { this.teams.text = if (areTeamsVisible) it else "" }

        // The listener is replaced on each bind, so it always passes the alert most recently
        // bound.
        iconMore.setOnClickListener { onActionsClick?.invoke(alert) }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setCardBackgroundColor(context.getColorFromAttr(R.attr.colorBackgroundCard))
    }
}

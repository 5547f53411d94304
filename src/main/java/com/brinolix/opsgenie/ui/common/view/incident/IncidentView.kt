/*
 * A card that shows one incident's date, short id, message, status, priority and, in some cases,
 * its tags, all filled in by bind. The more icon's click listener reads onActionsClick only when
 * tapped, so a callback set before or after bind is still used and receives the incident bound
 * most recently.
 */
package com.brinolix.opsgenie.ui.common.view.incident

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ViewIncidentBinding
import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.domain.model.IncidentStatus
import com.brinolix.opsgenie.domain.model.ListViewItemDisplayType
import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.util.extentions.isNotNullAndNotEmpty
import com.brinolix.opsgenie.util.extentions.updateWithPriority

class IncidentView : CardView {

    /**
     * Called with the most recently bound incident when the more icon is tapped; while null, taps
     * do nothing.
     */
    var onActionsClick: ((Incident) -> Unit)? = null

    /**
     * Inflated into this card at construction, so every child view exists before bind runs.
     */
    private val binding: ViewIncidentBinding =
        ViewIncidentBinding.inflate(inflater, this)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * onFinishInflate runs only when the card comes from XML, so a card built with a constructor
     * in code keeps its default background.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setCardBackgroundColor(
            context.getColorFromAttr(
                R.attr.colorBackgroundCard
            )
        )
    }

    fun bind(
        incident: Incident,
        itemDisplayType: ListViewItemDisplayType,
        actionsButtonVisible: Boolean
    ) {
        binding.textViewDate.text = incident.createdAt
        binding.iconMore.visibility = if (actionsButtonVisible) View.VISIBLE else View.GONE
        binding.textViewTinyId.text = """#${incident.tinyId}"""
        binding.textViewDescription.text = incident.message ?: ""
        // A null status is shown as Open and a null priority as P3.
        binding.textViewStatus.setIncidentStatus(
            (incident.status ?: IncidentStatus.Open)
        )
        binding.textViewPriority.updateWithPriority(
            (incident.priority ?: Priority.P3)
        )

        // Tags show only in Comfort mode and only for a non-null, non-empty list; for example,
        // ["db", "prod"] becomes "db, prod".
        val showTags =
            itemDisplayType == ListViewItemDisplayType.Comfort && incident.tags.isNotNullAndNotEmpty()

        binding.viewDivider.visibility = if (showTags) View.VISIBLE else View.GONE
        binding.tagContainer.visibility = if (showTags) View.VISIBLE else View.GONE
        // The text is cleared when hidden, so a reused card never keeps the previous incident's
        // tags.
        binding.tags.text = if (showTags) incident.tags?.joinToString(", ") ?: "" else ""
        // The listener is replaced on each bind so that it captures the current incident.
        binding.iconMore.setOnClickListener {
            onActionsClick?.invoke(incident)
        }
    }
}

/*
 * Custom layout for the header row of a timeline entry, showing the time, an optional actor, an
 * optional action and a hidden marker. It inflates its child views in onFinishInflate, so bind
 * must only be called after that. The two-argument and three-argument forms share one bind path,
 * and the action form then reveals the action parts.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.LayoutIncidentTimelineEntryHeaderBinding
import com.brinolix.opsgenie.util.extentions.formatWithLocaleTimezone
import java.util.Date

class IncidentTimelineEntryHeader @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Assigned only in onFinishInflate, so calling bind earlier throws on access.
   */
  private lateinit var binding: LayoutIncidentTimelineEntryHeaderBinding

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Inflates the header layout with this view as the parent.
    binding = LayoutIncidentTimelineEntryHeaderBinding.inflate(inflater, this)
  }

  fun bind(date: Date, actor: String?, isHidden: Boolean) {
    with(binding) {
      textViewTime.text = date.formatWithLocaleTimezone("hh:mm aa")
      textViewActor.text = actor
      textViewHidden.isVisible = isHidden
      // The second dot is shown only when there is an actor; a null actor blanks the text and
      // hides the dot.
      if (actor != null) {
        textViewActor.text = actor
        imageViewDot2.isVisible = true
      } else {
        textViewActor.text = ""
        imageViewDot2.isGone = true
      }
      // This form has no action, so the first dot and the action text stay hidden.
      imageViewDot1.isGone = true
      textViewAction.isGone = true
    }
  }

  fun bind(date: Date, action: String, actor: String?, isHidden: Boolean) {
    with(binding) {
      // Must run first, because it hides the action views that the next lines then show again.
      bind(date, actor, isHidden)
      textViewAction.text = action
      imageViewDot1.isVisible = true
      textViewAction.isVisible = true
    }
  }
}

/*
 * A padded, full-width row that shows one Jira issue: key, summary, type icon, status badge
 * coloured by status category, priority icon and assignee avatar. The two init blocks and the
 * binding property run in source order: layout params are set first, then the binding inflates,
 * then padding, the remove listener and all-caps status are applied. Every call to bind sets each
 * optional part both ways, showing or hiding and loading or clearing, so a reused view never shows
 * stale data. The remove button calls whatever callback was most recently passed to
 * setActionButtonCallback, read at click time.
 */
package com.brinolix.opsgenie.ui.common.view.jira

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.load
import com.brinolix.opsgenie.databinding.ViewJiraIssueBinding
import com.brinolix.opsgenie.domain.model.JiraEntityStatusCategory
import com.brinolix.opsgenie.ui.common.widget.OGAvatarView
import com.brinolix.opsgenie.util.JiraUtil

class JiraIssueView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Null until setActionButtonCallback is called; remove taps before that do nothing.
     */
    private var callback: (() -> Unit)? = null
    /**
     * Converts 8dp to pixels using the screen density, so a density of 2.0 gives 16 px; toInt
     * drops any fraction.
     */
    private val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8.0f,
            context.getResources().getDisplayMetrics()
    ).toInt()

    init {
        layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        )

    }

    /**
     * This initialiser runs between the two init blocks, so the second block can use binding only
     * because it comes after this line.
     */
    private val binding = ViewJiraIssueBinding.inflate(LayoutInflater.from(context), this)

    init {
        this.setPadding(padding, padding, padding, padding)
        binding.buttonRemove.setOnClickListener {callback?.invoke()}
        binding.textViewIssueStatus.isAllCaps = true
    }

    fun setActionButtonVisible(visible:Boolean){
        binding.buttonRemove.visibility = if(visible) View.VISIBLE else View.GONE
    }
    fun setActionButtonCallback(callback:() -> Unit){
        this.callback = callback
    }

    /**
     * key and summary are always written; each nullable field either fills its part or hides or
     * clears it.
     */
    fun bind(data: JiraIssueViewData) {
        binding.issueKey.text = data.key
        binding.textViewSummary.text = data.summary


        if (data.entityTypeIconUrl != null) {
            binding.imageViewIssueType.visibility = View.VISIBLE
            binding.imageViewIssueType.load(ImageModel.URL(data.entityTypeIconUrl))
        } else {
            binding.imageViewIssueType.visibility = View.GONE
        }


        binding.textViewIssueStatus.text = data.entityStatus ?: ""

        if (data.entityStatusCategory != null) {
            // mutate() gives this badge its own drawable state, so the tint does not spread to
            // other views that share the same background resource.
            val statusBackground = DrawableCompat.wrap(binding.textViewIssueStatus.background)
            DrawableCompat.setTint(
                    statusBackground.mutate(),
                    JiraUtil.statusBackgroundColor(resources, data.entityStatusCategory.colorName)
            )
            binding.textViewIssueStatus.setTextColor(
                    JiraUtil.statusTextColor(
                            resources,
                            data.entityStatusCategory.colorName
                    )
            )

            // Done issues show their key struck through
            if (data.entityStatusCategory.colorName == "green") {
                // The strikethrough spans the whole key, from 0 to its length, and replaces the
                // plain key set at the top of bind.
                val spannableString = SpannableStringBuilder(data.key)
                spannableString.setSpan(
                        StrikethroughSpan(),
                        0,
                        spannableString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.issueKey.text = spannableString
            }
            binding.textViewIssueStatus.visibility = View.VISIBLE

        }else{
            // The text colour and tint from an earlier bind are left as they were, but the badge
            // is hidden.
            binding.textViewIssueStatus.visibility = View.GONE
        }


        if (data.priorityIconUrl != null) {
            binding.imageViewPriority.load(ImageModel.URL(data.priorityIconUrl))
        } else {
            // The priority view stays visible and only its image is cleared, unlike the type icon,
            // which is hidden.
            binding.imageViewPriority.setImageDrawable(null)
        }

        if (data.assignee != null) {
            binding.viewAvatarAssignee.visibility = View.VISIBLE
            binding.viewAvatarAssignee.bind(OGAvatarView.AvatarViewData(
                    data.assignee.fullName,
                    data.assignee.profileImageUrl
            ))
        } else {
            binding.viewAvatarAssignee.visibility = View.GONE
        }
    }

    /**
     * Only key and summary are required; the other fields default to null, and each null hides or
     * clears its part in bind.
     */
    data class JiraIssueViewData(
            val key: String,
            val summary: String,
            val entityStatus: String?,
            val entityTypeIconUrl: String? = null,
            val entityStatusCategory: JiraEntityStatusCategory? = null,
            val priorityIconUrl: String? = null,
            val assignee: Assignee? = null
    ) {
        data class Assignee(
                val fullName: String,
                val profileImageUrl: String?
        )
    }
}

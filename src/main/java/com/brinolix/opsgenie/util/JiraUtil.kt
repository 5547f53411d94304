/*
 * Turns a status color name into background and text color ints for a Jira issue status. The
 * colors are resolved from the given Resources without a theme.
 */
package com.brinolix.opsgenie.util

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import com.brinolix.opsgenie.R

object JiraUtil {

    /**
     * Each branch is chosen by the constant's string value, not by its name.
     */
    const val GREEN_ID = "green"
    const val GRAY_ID = "blue-gray"
    const val DARK_BLUE_ID = "medium-gray"
    const val BLUE_ID = "yellow"

    /**
     * For example, "yellow" gives the in-progress background. A null or unlisted name gives the
     * same "other" color as "medium-gray".
     */
    fun statusBackgroundColor(res: Resources, colorName: String?): Int {
        return ResourcesCompat.getColor(
            res,
            when (colorName) {
                GREEN_ID -> R.color.jira_issue_status_bg_done
                BLUE_ID -> R.color.jira_issue_status_bg_in_progress
                DARK_BLUE_ID -> R.color.jira_issue_status_bg_other
                GRAY_ID -> R.color.jira_issue_status_bg_to_do
                else -> R.color.jira_issue_status_bg_other
            },
            null,
        )
    }

    /**
     * Uses the same name-to-state mapping as statusBackgroundColor, so the text and background for
     * a name stay paired.
     */
    fun statusTextColor(res: Resources, colorName: String?): Int {
        return ResourcesCompat.getColor(
            res,
            when (colorName) {
                GREEN_ID -> R.color.jira_issue_status_text_done
                BLUE_ID -> R.color.jira_issue_status_text_in_progress
                DARK_BLUE_ID -> R.color.jira_issue_status_text_other
                GRAY_ID -> R.color.jira_issue_status_text_to_do
                else -> R.color.jira_issue_status_text_other
            },
            null,
        )
    }
}

/*
 * Picks the lozenge colour for a postmortem status: published is green, in review is blue, draft
 * is grey, and no postmortem is orange. With no else branch, the when must cover every status, so
 * adding a new status fails compilation until it is mapped here.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.util

import com.atlassian.mobilekit.module.atlaskit.components.LozengeView
import com.brinolix.opsgenie.domain.model.PostmortemInfoStatus

fun getPostmortemStatusAppearance(status: PostmortemInfoStatus): LozengeView.Appearance =
    when (status) {
        PostmortemInfoStatus.Published -> LozengeView.Appearance.GREEN
        PostmortemInfoStatus.InReview -> LozengeView.Appearance.BLUE
        PostmortemInfoStatus.Draft -> LozengeView.Appearance.GREY
        PostmortemInfoStatus.NoPostmortem -> LozengeView.Appearance.ORANGE
    }

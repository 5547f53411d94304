/*
 * Parcelable screen state holding a request-in-progress flag and the summary data; a fresh state
 * has no request running and null data.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.summary

import com.brinolix.opsgenie.base.internal.ui.viewmodel.BaseState

import kotlinx.parcelize.Parcelize

@Parcelize
data class PostmortemSummaryState(
    val requestInProgress: Boolean = false,
    val postmortemSummaryData: PostmortemSummaryViewModel.PostmortemSummaryData? = null
) : BaseState()

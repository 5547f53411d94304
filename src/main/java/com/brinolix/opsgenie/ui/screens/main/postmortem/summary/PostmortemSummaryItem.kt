/*
 * Defines the Parcelable row types of the postmortem summary list, one subclass each for status,
 * title, owner, executive summary and summary text. Each subclass returns a fixed key, so two rows
 * of the same kind share a key whatever their data.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.summary

import android.os.Parcelable

import com.brinolix.opsgenie.domain.model.PostmortemInfoStatus

import kotlinx.parcelize.Parcelize

sealed class PostmortemSummaryItem : Parcelable {
    @Parcelize
    data class PostmortemStatus(val status: PostmortemInfoStatus) : PostmortemSummaryItem() {
        override val key = "postmortemStatus"
    }

    @Parcelize
    data class PostmortemTitle(val title: String) : PostmortemSummaryItem() {
        override val key = "postmortemTitle"
    }

    @Parcelize
    data class PostmortemOwner(val id: String, val name: String) : PostmortemSummaryItem() {
        override val key = "postmortemOwner"
    }

    @Parcelize
    data class PostmortemExecutiveSummary(val executiveSummary: String) : PostmortemSummaryItem() {
        override val key = "postmortemExecutiveSummary"
    }

    @Parcelize
    data class PostmortemSummary(val summary: String) : PostmortemSummaryItem() {
        override val key = "postmortemSummary"
    }

    /**
     * Overridden in each class body, not the constructor, so Parcelize does not write it; every
     * instance recreates the same constant.
     */
    abstract val key: String
}

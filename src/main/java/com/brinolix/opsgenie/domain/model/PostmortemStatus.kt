/*
 * Maps space-separated postmortem status strings to constants.
 */
package com.brinolix.opsgenie.domain.model

import java.util.Locale

enum class PostmortemStatus(val value: String) {
    NoPostmortem("no postmortem"),
    Published("published"),
    InReview("in review"),
    Draft("draft");

    companion object {
        /**
         * Case-insensitive match, so "IN REVIEW" gives InReview, while "in-review" gives null.
         */
        fun getType(value: String): PostmortemStatus? {
            return values().find { it.value == value.lowercase(Locale.getDefault()) }
        }
    }
}

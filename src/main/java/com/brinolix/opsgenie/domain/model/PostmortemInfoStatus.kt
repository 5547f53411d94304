/*
 * Maps hyphenated postmortem status strings to constants, each with an upper-case description.
 */
package com.brinolix.opsgenie.domain.model

import java.util.Locale

enum class PostmortemInfoStatus(val value: String, val description: String) {
    NoPostmortem("no-postmortem", "NO POSTMORTEM"),
    Published("published", "PUBLISHED"),
    InReview("in-review", "IN REVIEW"),
    Draft("draft", "DRAFT");

    companion object {
        /**
         * Lower-cases the input before an exact match, so "In-Review" gives InReview, while "in
         * review" or an unknown value gives null.
         */
        fun getType(value: String): PostmortemInfoStatus? {
            return PostmortemInfoStatus.values().find { it.value == value.lowercase(Locale.getDefault()) }
        }
    }
}

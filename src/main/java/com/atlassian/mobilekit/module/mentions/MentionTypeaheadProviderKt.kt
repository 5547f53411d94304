@file:JvmName("MentionTypeaheadProviderKt")

package com.atlassian.mobilekit.module.mentions

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import kotlin.text.Regex
import kotlin.text.RegexOption

fun String.highlight(query: String?): SpannableStringBuilder {
    // If there was no query, just return the entire string as-is
    if (query.isNullOrEmpty()) {
        return SpannableStringBuilder(this)
    }
    // LITERAL makes regex characters in the query match themselves, so "a.b" does not match "axb".
    val queryRegex = Regex(query, setOf(RegexOption.IGNORE_CASE, RegexOption.LITERAL))
    var matchResult = queryRegex.find(this)

    val builder = SpannableStringBuilder(this)
    // Matches do not overlap. With query "aa", "aaa" gets one bold span over [0, 2).
    while (matchResult != null) {
        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            matchResult.range.first,
            matchResult.range.last + 1, // spans take the next index as the end
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        matchResult = matchResult.next()
    }
    return builder
}

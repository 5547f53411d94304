/*
 * Lists the known mark kinds with their serialized labels; kotlinx serialization goes through
 * MarkTypesSerializer.
 */
package com.atlassian.mobilekit.module.editor.content

import com.atlassian.mobilekit.module.editor.content.serialization.MarkTypesSerializer
import kotlinx.serialization.Serializable

@Serializable(with = MarkTypesSerializer::class)
enum class MarkType(val label: String) {
    STRONG("strong"),
    EM("em"),
    PLAIN("plain"),
    CODE("code"),
    LINK("link"),
    TEXTCOLOR("textColor"),
    UNDERLINE("underline"),
    STRIKE("strike"),
    SUBSUP("subsup"),
    UNKNOWN("unknown"),
    ACTION("action"),
    ANNOTATION("annotation"),
    INDENTATION("indentation"),
    CONFLUENCEINLINECOMMENT("confluenceInlineComment"),
    BREAKOUT("breakout"),
    ALIGNMENT("alignment");

    companion object {

        /**
         * Matches labels case-insensitively, so "TextColor" gives TEXTCOLOR; any label with no
         * match falls back to UNKNOWN instead of failing.
         */
        fun from(label: String): MarkType {
            return values().firstOrNull { it.label.equals(label, ignoreCase = true) } ?: UNKNOWN
        }
    }
}

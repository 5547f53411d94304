/*
 * Parses an HTML string into a Spanned with HtmlCompat, then copies its text and its bold, italic,
 * underline and link spans into a Compose AnnotatedString. The two steps chain: getSpannedText
 * produces the Spanned that toAnnotatedString reads. Links are not styled; they become string
 * annotations, so clickable text has to look them up under URL_TAG at the tapped offset.
 */
package com.atlassian.mobilekit.devicecompliance.ui

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat

/**
 * Turns the simple HTML markup of span texts (bold, italic, underline, links) into compose text.
 */
internal object SpanUtils {
    /**
     * Readers of the annotated string must query with this same tag to find the link URLs.
     */
    const val URL_TAG = "URL"

    /**
     * FROM_HTML_MODE_COMPACT separates block elements with single newlines instead of blank lines.
     */
    fun getSpannedText(text: String): Spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)

    /**
     * Links become URL_TAG string annotations over their text; unknown spans are dropped.
     */
    fun Spanned.toAnnotatedString(): AnnotatedString {
        val spanned = this
        return buildAnnotatedString {
            // The plain text goes in first so that span offsets from the Spanned are also valid
            // character indices in the annotated string.
            append(spanned.toString())
            // Asking for Any returns every span kind; spans that match no branch of the when below
            // are skipped.
            spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
                val start = spanned.getSpanStart(span)
                val end = spanned.getSpanEnd(span)
                // With Typeface.BOLD as 1 and ITALIC as 2, a BOLD_ITALIC style of 3 passes both
                // bit tests and gives a bold, italic SpanStyle; a style of 0 gives one with both
                // fields null, which changes nothing.
                when (span) {
                    is StyleSpan -> addStyle(
                        SpanStyle(
                            fontWeight = if (span.style and Typeface.BOLD != 0) FontWeight.Bold else null,
                            fontStyle = if (span.style and Typeface.ITALIC != 0) FontStyle.Italic else null
                        ),
                        start,
                        end
                    )
                    is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                    is URLSpan -> addStringAnnotation(URL_TAG, span.url, start, end)
                }
            }
        }
    }
}

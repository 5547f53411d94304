/*
 * Highlights source code inside an Editable. A shared, lazily created prettify parser tokenises
 * the text, and each token range, shifted by contentStart, gets a theme colour span and a style
 * span. execute parses on the calling thread but always applies spans on the main thread. Nothing
 * is applied when parsing fails or yields too many tokens. While spans are added, a
 * LayoutUpdateLock marker covers the whole text and is removed afterwards, even on error.
 */
package com.atlassian.mobilekit.fabric.syntaxhighlighting

import android.text.Editable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.atlassian.mobilekit.androidextensions.isMainThread
import com.atlassian.mobilekit.androidextensions.runOnMainThread
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import prettify.PrettifyParser
import prettify.parser.Prettify
import syntaxhighlight.ParseResult

class ComputeLexems(
    private val language: String,
    private val out: Editable,
    private val contentStart: Int,
    private val theme: CodeTheme,
    private val text: String
) {

    /**
     * Any parser exception gives null, which execute treats as nothing to highlight.
     */
    private fun parse(): List<ParseResult>? {
        return runCatching {
            sPrettifyParser.parse(language, text)
        }.getOrNull()
    }

    fun execute(): Int {
        val parsed = parse()
        if (parsed != null && parsed.size < MAX_SPANS_TO_APPLY) {
            if (isMainThread()) {
                applySpans(parsed)
            } else {
                runOnMainThread { applySpans(parsed) }
            }
        }
        // Returns the token count even when it exceeded the limit and nothing was applied, and
        // returns 0 on failure.
        return parsed?.size ?: 0
    }

    private fun applySpans(parsed: List<ParseResult>) {
        LayoutUpdateLock().run {
            try {
                out.setSpan(this, 0, out.length, 0x21)
                applyLexems(parsed)
            } finally {
                out.removeSpan(this)
            }
        }
    }

    private fun applyLexems(parsed: List<ParseResult>) {
        try {
            for (result in parsed) {
                // Example: offset 5 and length 3 with contentStart 10 give a span from 15 to 18.
                val start = result.offset + contentStart
                val end = result.offset + result.length + contentStart
                CodeTheme.Highlight
                    .valueOfName(result.getStyleKeysString())
                    .run {
                        val foregroundColorSpan = ForegroundColorSpan(getColor(theme))
                        out.setSpan(foregroundColorSpan, start, end, 0x21)

                        val styleSpan = StyleSpan(getStyle(theme))
                        out.setSpan(styleSpan, start, end, 0x21)
                    }
            }
        } catch (e: IndexOutOfBoundsException) {
            Sawyer.safe.e(TAG, e, "applyLexems: crash prevented")
        }
    }

    companion object {
        const val TAG = "ComputeLexems"

        val supportedExtensions: Set<String> = Prettify().supportedExtensions
        private const val MAX_SPANS_TO_APPLY = 10_000

        private val sPrettifyParser by lazy { PrettifyParser() }

        /**
         * Matches the argument exactly against the extension set.
         */
        fun supports(filename: String) = supportedExtensions
            .contains(filename)
    }
}

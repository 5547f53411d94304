/*
 * Builds a Compose AnnotatedString from an EventTextData by resolving every format argument to a
 * String and formatting the resource with them. When useSpan is set, the formatted text passes
 * through SpanUtils first.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import com.atlassian.mobilekit.devicecompliance.ui.SpanUtils

fun EventTextData.getAnnotatedText(context: Context): AnnotatedString {
    return with(context) {
        if (useSpan) {
            with(SpanUtils) {
                val formattedText = getString(resId, *formatArgs.map { data ->
                    getFormatArgsData(data)
                }.toTypedArray())
                getSpannedText(formattedText).toAnnotatedString()
            }
        } else {
            AnnotatedString(getString(resId, *formatArgs.map { data ->
                getFormatArgsData(data)
            }.toTypedArray()))
        }
    }
}

/**
 * A LocalizedData is looked up as a string resource, while a NonLocalizedData is turned into plain
 * text with toString.
 */
private fun Context.getFormatArgsData(data: FormatArgsData): String {
    return when (data) {
        is LocalizedData -> getString(data.args)
        is NonLocalizedData -> data.args.toString()
    }
}

package com.brinolix.opsgenie.util.extentions

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.util.Linkify
import android.util.Patterns
import androidx.core.text.HtmlCompat
import java.text.Normalizer

fun String.addSlashIfNotEndWith(): String = if (endsWith("/")) this else "$this/"

fun String?.nullOrEmptyReturn(defaultValue: String): String = if (isNullOrEmpty()) defaultValue else this

fun String?.takeIfNotEmpty(): String? = takeUnless { it.isNullOrEmpty() }


/**
 * Initials of the first two words, e.g. "Jane Doe Smith" gives "JD".
 */
fun String.abbreviate(): String =
    trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2).joinToString("") { it.first().uppercase() }

/**
 * Trims the text and turns line breaks into spaces.
 */
fun String.trimAndRemoveNewLines(): String = replace(Regex("[\\r\\n]+"), " ").trim()

/**
 * Removes accents, so "Émile" sorts and groups under "E".
 */
fun String.normalize(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD).replace(Regex("\\p{InCombiningDiacriticalMarks}+"), "")

fun String.isValidURL(): Boolean = Patterns.WEB_URL.matcher(this).matches()

fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Renders the HTML; with interpretTextLinks, web addresses, e-mail addresses and phone numbers in
 * the plain text become links as well.
 */
fun String.linkifyHtml(interpretTextLinks: Boolean = true): Spanned {
    val spannable: Spannable = SpannableString(HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY))
    if (interpretTextLinks) {
        Linkify.addLinks(spannable, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
        // addLinks drops the spans of the HTML anchors, so put them back.
        HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).let { html ->
            html.getSpans(0, html.length, android.text.style.URLSpan::class.java).forEach {
                spannable.setSpan(it, html.getSpanStart(it), html.getSpanEnd(it), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
    return spannable
}

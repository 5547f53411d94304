package com.brinolix.opsgenie.ui.common.adapter

import android.text.SpannableStringBuilder

/**
 * Appends in argument order, keeping spans, and returns this for chaining.
 */
fun SpannableStringBuilder.appendAll(vararg args: CharSequence): SpannableStringBuilder {
    args.forEach { append(it) }
    return this
}

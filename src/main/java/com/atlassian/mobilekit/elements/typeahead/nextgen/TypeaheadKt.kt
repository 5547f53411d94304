/*
 * Builds a Typeahead backed by DefaultTypeahead, with a default debounce delay of 200.
 */
@file:JvmName("TypeaheadKt")

package com.atlassian.mobilekit.elements.typeahead.nextgen

import android.content.Context

fun Typeahead(context: Context, debounceDelay: Long = 200L): Typeahead = DefaultTypeahead(context, debounceDelay)

package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.Color
import android.text.style.QuoteSpan
import com.atlassian.mobilekit.androidextensions.dpToPx

/**
 * Quote stripe before the quoted paragraphs.
 */
class BlockQuoteSpan(context: Context) : QuoteSpan(Color.LTGRAY, context.dpToPx(3), context.dpToPx(12))

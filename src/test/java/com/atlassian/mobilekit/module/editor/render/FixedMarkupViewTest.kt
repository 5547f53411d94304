/*
 * Sets a spannable text carrying one MaximumWidthSpan on a FixedMarkupView and checks that the
 * view handed the span a width provider through setMaximumWidth.
 */
package com.atlassian.mobilekit.module.editor.render

import android.text.SpannableString
import android.text.Spanned
import com.atlassian.mobilekit.module.atlaskit.staging.span.MaximumWidthSpan
import com.brinolix.opsgenie.testing.AppTestRunner
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The markup text view hands its width cap to the spans of the text it is given. */
@RunWith(AppTestRunner::class)
class FixedMarkupViewTest {

    private class WidthSpan : MaximumWidthSpan {
        var provider: (() -> Int)? = null
        /**
         * Only stores the provider and never calls it, so the test checks that a provider was
         * handed over, not what width it yields.
         */
        override fun setMaximumWidth(maxWidthProvider: () -> Int) {
            provider = maxWidthProvider
        }
    }

    @Test
    fun setTextGivesTheNewTextsSpansAWidthProvider() {
        val view = FixedMarkupView(RuntimeEnvironment.getApplication())
        val span = WidthSpan()
        val text = SpannableString("lozenge").apply { setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

        view.text = text

        assertNotNull("the span's width provider", span.provider)
    }
}

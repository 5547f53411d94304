/*
 * Turns a TextView into a help link driven by an optional HelpConfig. With no config the view is
 * hidden. Otherwise its text becomes the config's help text inside one ClickableSpan, and a tap
 * records an analytics event and asks the help bottom sheet to show.
 */
package com.atlassian.mobilekit.module.authentication.help

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.atlassian.mobilekit.module.authentication.HelpConfig
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents

internal fun TextView.setupHelpText(
    helpConfig: HelpConfig?,
    fragmentManager: FragmentManager,
    authAnalytics: AuthAnalytics
) {
    if (helpConfig == null) {
        visibility = View.GONE
        return
    }

    visibility = View.VISIBLE
    val context = context
    val loginHelpSpannableString = SpannableStringBuilder().apply {
        append(
            helpConfig.helpText.get(context),
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    authAnalytics.trackPlatformEvent(GASAuthEvents.loginHelpClicked)
                    HelpBottomSheetDialog.showIfNeeded(fragmentManager)
                }
            },
            0
        )
    }

    // Without LinkMovementMethod the span is drawn, but taps on it never reach onClick.
    movementMethod = LinkMovementMethod.getInstance()
    text = SpannableString.valueOf(loginHelpSpannableString)
}

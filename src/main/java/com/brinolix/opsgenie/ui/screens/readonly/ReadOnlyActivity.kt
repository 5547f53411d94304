/*
 * Shows a read-only notice screen with a call-to-action button and a "more info" link. The button
 * label and click behaviour depend on whether one particular external app package is installed.
 * Each click first records an analytics event, then either launches that app or opens the help
 * page. Injection runs before super.onCreate, and the UI is rebuilt in onResume as well as
 * onCreate.
 */
package com.brinolix.opsgenie.ui.screens.readonly

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.activity.BaseActivity
import com.brinolix.opsgenie.base.util.binding.ActivityViewBindingDelegate
import com.brinolix.opsgenie.databinding.ActivityReadOnlyBinding
import com.brinolix.opsgenie.ui.screens.readonly.analytics.ReadOnlyAnalyticsTracker
import com.brinolix.opsgenie.util.isPackageInstalled
import com.brinolix.opsgenie.util.launchJiraAppIfAvailable
import com.brinolix.opsgenie.util.launchUrl
import com.brinolix.opsgenie.util.extentions.injectAuthenticated
import javax.inject.Inject

class ReadOnlyActivity : BaseActivity(R.layout.activity_read_only) {
    @Inject
    lateinit var readOnlyAnalyticsTracker: ReadOnlyAnalyticsTracker
    private val binding: ActivityReadOnlyBinding by ActivityViewBindingDelegate(ActivityReadOnlyBinding::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate so the lateinit tracker is assigned before any use;
        // reading it unassigned throws UninitializedPropertyAccessException.
        injectAuthenticated()
        overridePendingTransition(R.anim.fade_in, R.anim.hold)
        super.onCreate(savedInstanceState)
        setUpUi()
    }

    override fun onResume() {
        super.onResume()
        // Re-running on resume picks up an install or uninstall done while the screen was paused.
        // setOnClickListener keeps only one listener, so the old handlers are replaced rather than
        // stacked.
        setUpUi()
    }

    private fun setUpUi() {
        val packageManager = this.packageManager
        // Both click lambdas capture this result, so it stays fixed until the next setUpUi call.
        val isPackageInstalled = isPackageInstalled("com.atlassian.android.jira.core", packageManager)
        val ctaString = if (isPackageInstalled) {
            R.string.transition_dashboard_banner_cta_jira_available
        } else {
            R.string.transition_dashboard_banner_cta_jira_not_available
        }

        binding.apply {
            button.text = getText(ctaString)
            button.setOnClickListener {
                readOnlyAnalyticsTracker.trackOpenJiraMobileAppButtonClicked(isPackageInstalled)
                launchJiraAppIfAvailable(isPackageInstalled, this@ReadOnlyActivity)
            }
            moreInfo.setOnClickListener {
                readOnlyAnalyticsTracker.trackLearnMoreClicked(isPackageInstalled)
                launchUrl(this@ReadOnlyActivity, LEARN_MORE_URL)
            }
        }
    }

    /**
     * Reports the screen view through the injected tracker rather than directly.
     */
    override fun logScreen() {
        readOnlyAnalyticsTracker.trackReadOnlyScreenViewed()
    }

    companion object {
        const val LEARN_MORE_URL = "https://support.atlassian.com/jira-cloud-android/resources/"

        /**
         * The intent carries no extras, so the screen needs no input to start.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, ReadOnlyActivity::class.java)
        }
    }
}

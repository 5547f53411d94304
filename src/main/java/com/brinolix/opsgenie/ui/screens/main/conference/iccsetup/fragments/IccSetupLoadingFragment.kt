/*
 * Shows a static loading layout for the ICC setup flow with no bindings or view model. Its only
 * behaviour is reporting the loading screen view through the tracker injected in onAttach.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments

import android.content.Context

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.analytics.IccSetupAnalyticTracker

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class IccSetupLoadingFragment : BaseFragment(R.layout.fragment_icc_setup_loading) {

    @Inject
    lateinit var iccSetupAnalyticTracker: IccSetupAnalyticTracker

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun logScreen() {
        iccSetupAnalyticTracker.trackIccSetupLoadingScreen()
    }
}

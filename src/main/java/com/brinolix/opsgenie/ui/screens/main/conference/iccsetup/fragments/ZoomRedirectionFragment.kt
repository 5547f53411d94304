/*
 * Shows the Zoom redirection screen of the ICC setup flow and wires its two controls to the
 * activity-shared IccSetupViewModel without rendering any state. Join calls onJoinZoomClick, the
 * close icon calls onCancelClick, and the screen view is logged through the injected tracker.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.activityViewModels

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.databinding.FragmentZoomRedirectionBinding
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupViewModel
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.analytics.IccSetupAnalyticTracker
import com.brinolix.opsgenie.util.extentions.setIcon

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class ZoomRedirectionFragment : BaseFragment(R.layout.fragment_zoom_redirection) {

    @Inject
    lateinit var iccSetupAnalyticTracker: IccSetupAnalyticTracker

    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory
    private val binding: FragmentZoomRedirectionBinding by FragmentViewBindingDelegate(FragmentZoomRedirectionBinding::class.java, this)

    private val viewModel: IccSetupViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Listeners are set once in setUpUi because nothing on this screen depends on state. What
     * joining does is left entirely to the view model.
     */
    override fun setUpUi(savedInstanceState: Bundle?) {
        binding.joinButton.setOnClickListener { viewModel.onJoinZoomClick() }
        binding.toolbar.apply {
            title = ""
            setIcon(R.drawable.ic_close, R.attr.colorToolbarIcon)
            setNavigationOnClickListener { viewModel.onCancelClick() }
        }
    }

    override fun logScreen() {
        iccSetupAnalyticTracker.trackZoomRedirectionScreen()
    }
}

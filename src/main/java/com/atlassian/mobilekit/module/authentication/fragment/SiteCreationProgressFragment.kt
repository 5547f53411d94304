/*
 * Displays the site-creation progress layout and hides the toolbar found by id in that layout when
 * the device is in landscape, showing it otherwise. The orientation is checked only when the view
 * is inflated, so a rotation changes the toolbar's visibility only if the view is created again.
 */
package com.atlassian.mobilekit.module.authentication.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.atlassian.mobilekit.module.authentication.R

class SiteCreationProgressFragment: Fragment() {

    /**
     * Null until onCreateView runs initRootView, which is why the later accesses use !!.
     */
    private var siteTrackingScreenIcon: Toolbar? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.auth_site_progress_screen, container, false)
        initRootView(view)
        return view
    }

    private fun initRootView(rootView: View) {
        siteTrackingScreenIcon = rootView.findViewById<Toolbar>(R.id.auth_site_tracking_screen_icon)
        // For example, a landscape configuration sets GONE, so the toolbar takes no space, while a
        // portrait configuration sets it VISIBLE.
        if (isLandscape()) {
            siteTrackingScreenIcon!!.visibility = View.GONE
        } else {
            siteTrackingScreenIcon!!.visibility = View.VISIBLE
        }
    }

    private fun isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    companion object {
        const val TAG = "SiteCreationProgressFragment"

        fun getNewInstance() = SiteCreationProgressFragment()
    }
}

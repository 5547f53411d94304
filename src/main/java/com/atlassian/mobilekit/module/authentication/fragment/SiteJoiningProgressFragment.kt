/*
 * Displays the site-joining progress layout and hides its icon in landscape, showing it in
 * portrait or any other orientation. The check runs once when the view is inflated, through
 * resources.configuration, so the fragment must be attached at that point. getNewInstance returns
 * the plain Fragment type.
 */
package com.atlassian.mobilekit.module.authentication.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.atlassian.mobilekit.module.authentication.R

class SiteJoiningProgressFragment : Fragment() {
    private lateinit var siteJoiningScreenIcon: ImageView

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.auth_join_site_progress_screen, container, false)
        initRootView(view)
        return view
    }

    private fun initRootView(rootView: View) {
        siteJoiningScreenIcon = rootView.findViewById(R.id.auth_site_joining_screen_icon)
        val isLandscape = isLandscape()
        // Only ORIENTATION_LANDSCAPE hides the icon; every other orientation value leaves it
        // VISIBLE.
        if (isLandscape) {
            siteJoiningScreenIcon.visibility = View.GONE
        } else {
            siteJoiningScreenIcon.visibility = View.VISIBLE
        }
    }

    private fun isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    companion object {
        const val TAG = "SiteJoiningProgressFragment"

        fun getNewInstance(): Fragment = SiteJoiningProgressFragment()
    }
}

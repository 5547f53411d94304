/*
 * Uses a TransitionBanner widget built in code as the row view, fills it with two string resources
 * and sends taps on its clickable text to the item's callback.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.ui.common.widget.TransitionBanner

internal class MyProfileTransitionBannerViewHolder(private val transitionBanner: TransitionBanner) :
    RecyclerView.ViewHolder(transitionBanner) {

    /**
     * Both strings are resolved from the banner's own context each time it binds. The item
     * supplies only the click action.
     */
    fun bind(item: MyProfileItem.TransitionBanner) {
        transitionBanner.setText(
            transitionBanner.context.getString(R.string.transition_profile_banner_description),
            transitionBanner.context.getString(R.string.transition_banner_open_jira_cloud_app_cta)
        )

        transitionBanner.setClickableTextOnClick { item.onClick() }
    }

    companion object {

        /**
         * The banner is built directly rather than inflated, so it starts without layout params,
         * and RecyclerView gives it default ones when it attaches the view.
         */
        fun create(parent: ViewGroup) =
            MyProfileTransitionBannerViewHolder(TransitionBanner(parent.context))
    }
}

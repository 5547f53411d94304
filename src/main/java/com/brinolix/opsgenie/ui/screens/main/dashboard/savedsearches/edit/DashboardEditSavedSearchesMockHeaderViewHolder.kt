/*
 * Supplies an empty placeholder row: create wraps a bare View built from the parent's context,
 * with no layout inflated and nothing to bind.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class DashboardEditSavedSearchesMockHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(parent: ViewGroup): DashboardEditSavedSearchesMockHeaderViewHolder = DashboardEditSavedSearchesMockHeaderViewHolder(View(parent.context))
    }
}

/*
 * Supplies the view holder for the loading placeholder row. It inflates ItemLoadingMoreBinding
 * against the list as parent.
 */
package com.brinolix.opsgenie.ui.common.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemLoadingMoreBinding

class LoadingViewHolder(binding: ItemLoadingMoreBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): LoadingViewHolder {
            val binding: ItemLoadingMoreBinding =
                ItemLoadingMoreBinding.inflate(parent.inflater, parent, false)
            return LoadingViewHolder(binding)
        }
    }
}

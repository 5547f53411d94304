/*
 * RecyclerView row that shows one ProfileItem as a title and an info text; create inflates the
 * layout and bind fills it each time the row is reused.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.profile

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemProfileBinding

internal class ProfileViewHolder(
    private val binding: ItemProfileBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ProfileItem) {
        binding.apply {
            textViewTitle.text = item.title
            textViewInfo.text = item.info
        }
    }

    companion object {
        fun create(parent: ViewGroup): ProfileViewHolder {
            // The parent is passed so layout params resolve, and attachToRoot is false because
            // RecyclerView attaches the row.
            val binding = ItemProfileBinding.inflate(parent.inflater, parent, false)
            return ProfileViewHolder(binding)
        }
    }
}

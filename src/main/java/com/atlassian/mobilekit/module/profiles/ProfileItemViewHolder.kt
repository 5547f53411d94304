/*
 * Holds one profile row, finding its image and text views once when the holder is created and, on
 * each bind, filling them with a ProfileItem's text and drawable resource.
 */
package com.atlassian.mobilekit.module.profiles

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

class ProfileItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {
    /**
     * itemView is the LayoutContainer root.
     */
    override val containerView: View
        get() = itemView

    private val imageView = containerView.findViewById<AppCompatImageView>(R.id.profileItemImage)
    private val textView = containerView.findViewById<TextView>(R.id.profileItemText)

    fun setData(item: ProfileItem) {
        with(textView) {
            text = item.text
        }
        imageView.setImageResource(item.imgResId)
    }
}

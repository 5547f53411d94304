package com.atlassian.mobilekit.module.authentication.browserchooser

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.authentication.tokens.R

/**
 * Icon and label of one browser cell, looked up once when the holder is created.
 */
internal class BrowserChooserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val iconView: ImageView = itemView.findViewById(R.id.browserIcon)
    val labelView: TextView = itemView.findViewById(R.id.browserText)
}

/*
 * Holds the icon and label views of one inflated chooser item, so the adapter can fill them on
 * each bind without searching the layout again.
 */
package com.atlassian.mobilekit.idcore.authentication.browserchooser

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.idcore.R

class BrowserChooserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var iconView: ImageView = itemView.findViewById(R.id.browserIcon)
    var labelView: TextView = itemView.findViewById(R.id.browserText)
}

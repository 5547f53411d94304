/*
 * Shows each candidate browser as a grid cell with its label and icon, and passes taps back to the
 * dialog that owns it. The dialog supplies the list, its PackageManager and itself.
 * onCreateViewHolder inflates the item layout into a BrowserChooserViewHolder. onBindViewHolder
 * fills that holder and attaches a click listener that calls notifyBrowserSelection with that
 * row's package name and label.
 */
package com.atlassian.mobilekit.idcore.authentication.browserchooser

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.idcore.R
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class BrowserChooserAdapter(private val browserList: List<ResolveInfo>, private val packageManager: PackageManager,
    private val calling: BrowserChooserDialog) : RecyclerView.Adapter<BrowserChooserViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowserChooserViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.idcore_intent_chooser_item_view, parent, false)
        return BrowserChooserViewHolder(view)
    }

    override fun getItemCount(): Int {
        return browserList.size
    }

    /**
     * Only the icon load is inside the try block. If it throws, the failure is logged and the cell
     * falls back to the platform's default app icon.
     */
    override fun onBindViewHolder(holder: BrowserChooserViewHolder, position: Int) {
        val context: Context = holder.itemView.context
        val resolveInfo = browserList[position]
        val browserPackageName = resolveInfo.activityInfo.packageName
        val applicationName = resolveInfo.loadLabel(packageManager)
        holder.labelView.text = applicationName
        try {
            val applicationIcon = resolveInfo.loadIcon(packageManager)
            setupIconView(context, holder, applicationIcon)
        } catch (e: Exception) {
            Sawyer.safe.d(TAG, "Exception while loading app icon", e)
            setupIconView(context, holder)
        }
        // The listener captures this position's package name and label at bind time. A recycled
        // holder therefore gets a fresh listener, pointing at its new row, every time it is bound.
        holder.itemView.setOnClickListener {
            calling.notifyBrowserSelection(browserPackageName, applicationName)
        }
    }

    /**
     * When the drawable is null (the default), the cell shows android.R.mipmap.sym_def_app_icon
     * instead.
     */
    private fun setupIconView(context: Context, holder: BrowserChooserViewHolder, drawable: Drawable? = null) {
        if (drawable == null) {
            holder.iconView.setImageDrawable(
                ContextCompat.getDrawable(context,
                    android.R.mipmap.sym_def_app_icon)
            )
        } else {
            holder.iconView.setImageDrawable(drawable)
        }
    }

    companion object {
        private const val TAG = "BrowserChooserAdapter"
    }
}

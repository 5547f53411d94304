/*
 * Binds a list of resolved activities to a grid of label-and-icon cells. A tap on a cell goes back
 * to the owning BrowserChooserDialog with the tapped entry's package name and label.
 */
package com.atlassian.mobilekit.module.authentication.browserchooser

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.tokens.R

internal class BrowserChooserAdapter(
    private val browserList: List<ResolveInfo>,
    private val packageManager: PackageManager,
    private val calling: BrowserChooserDialog
) : RecyclerView.Adapter<BrowserChooserViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowserChooserViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.authtoken_intent_chooser_item_view, parent, false)
        return BrowserChooserViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return browserList.size
    }

    override fun onBindViewHolder(holder: BrowserChooserViewHolder, position: Int) {
        val context = holder.itemView.context

        val ri: ResolveInfo = browserList[position]
        // Package name and label are read once per bind and captured by the click listener below,
        // so a tap reports the entry bound at that moment.
        val packageName = ri.activityInfo.packageName
        val label: CharSequence = ri.loadLabel(packageManager)
        holder.labelView.text = label

        // Any exception from loading the icon is logged, and the cell falls back to the platform
        // default app icon instead of failing the bind.
        try {
            val icon: Drawable = ri.loadIcon(packageManager)
            setupIconView(context, holder, icon)
        } catch (e: Exception) {
            Sawyer.safe.d(TAG, "Exception while loading app icon", e)
            setupIconView(context, holder)
        }

        holder.itemView.setOnClickListener {
            calling.notifyBrowserSelection(packageName, label)
        }
    }

    private fun setupIconView(context: Context, holder: BrowserChooserViewHolder, icon: Drawable? = null) {
        // A null icon, the default when called from the catch branch, selects the fallback
        // drawable.
        if (icon == null) {
            holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, android.R.mipmap.sym_def_app_icon))
        } else {
            holder.iconView.setImageDrawable(icon)
        }
    }

    companion object {
        private const val TAG = "BrowserChooserAdapter"
    }
}

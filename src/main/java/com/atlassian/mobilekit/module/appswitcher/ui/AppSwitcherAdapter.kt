/*
 * Shows the app switcher list in a RecyclerView: rows for installed apps, rows for apps not yet
 * installed with a Play Store button, and section dividers. updateData swaps in a new list;
 * getItemViewType reads each item's itemType value; onCreateViewHolder and onBindViewHolder both
 * branch on that value. Dependencies are injected at construction from
 * AppSwitcherContainer.component, so that component must be ready first. Context, inflater and the
 * accessibility delegate are set only in onAttachedToRecyclerView, so holders must not be created
 * or bound before the adapter is attached. A tap on an installed row or a Get button records an
 * analytics event, launches the app or its store page, then dismisses the calling fragment.
 */
package com.atlassian.mobilekit.module.appswitcher.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.appswitcher.AppSwitcherContainer
import com.atlassian.mobilekit.module.appswitcher.AppSwitcherImpl
import com.atlassian.mobilekit.module.appswitcher.R
import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherAnalytics
import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherEvents
import com.atlassian.mobilekit.module.appswitcher.ui.viewmodel.AtlassianAppUiModel
import com.atlassian.mobilekit.module.appswitcher.ui.viewmodel.ItemType
import com.atlassian.mobilekit.module.appswitcher.ui.usecase.LaunchInstalledAppUseCase
import com.atlassian.mobilekit.module.appswitcher.ui.usecase.LaunchPlayStoreUseCase
import com.atlassian.mobilekit.module.atlaskit.components.Button
import javax.inject.Inject

class AppSwitcherAdapter(private val callingFragment: AppSwitcherImpl) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @Inject internal lateinit var launchInstalledAppUseCase: LaunchInstalledAppUseCase
    @Inject internal lateinit var launchPlayStoreUseCase: LaunchPlayStoreUseCase
    @Inject internal lateinit var appSwitcherAnalytics: AppSwitcherAnalytics

    /**
     * Starts empty, so getItemCount is 0 until updateData runs. updateData stores the caller's
     * list object itself rather than a copy of it.
     */
    private var atlassianUiModel: ArrayList<AtlassianAppUiModel> = arrayListOf()

    /**
     * Taken from the RecyclerView when attached and later used for strings and for starting the
     * launch use cases.
     */
    private lateinit var context: Context
    private lateinit var layoutInflater: LayoutInflater
    private lateinit var playStoreAccessibilityDelegate: View.AccessibilityDelegate

    init {
        inject()
    }

    private fun inject() {
        AppSwitcherContainer.component.inject(this)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        context = recyclerView.context
        layoutInflater = LayoutInflater.from(context)

        // Gives the Play Store button's click action a custom spoken label
        playStoreAccessibilityDelegate = object : View.AccessibilityDelegate() {

            // Built once per attach. It reuses the ACTION_CLICK id, so screen readers announce the
            // get-action string for the button's ordinary click.
            private val action =
                AccessibilityNodeInfo.AccessibilityAction(
                    AccessibilityNodeInfo.ACTION_CLICK,
                    context.getString(R.string.appswitcher_get_action)
                )

            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                // The base call runs first so the node already has its default state before the
                // extra action is added.
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(action)
            }
        }
    }

    /**
     * Every view type first inflates the app item layout. Section types then inflate the divider
     * layout and replace the holder. For example, DISCOVER_MORE_SECTION first gets an
     * AppSwitcherNoDataViewHolder through the final else, then a DiscoverMoreSectionViewHolder.
     * Any unmatched type keeps the empty no-data holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder
        var layoutView = layoutInflater.inflate(R.layout.appswitcher_app_item, parent, false)
        if (viewType == ItemType.INSTALLED_ATLASSIAN_APP.value) {
            viewHolder = InstalledAppViewHolder(layoutView)
            layoutView.setOnClickListener {
                // The position is read at click time rather than captured at creation, because a
                // holder is reused for other positions. NO_POSITION, for example after the item
                // was removed, ignores the tap.
                val position = viewHolder.adapterPosition
                if (position != RecyclerView.NO_POSITION) launchApp(position)
            }
        } else if (viewType == ItemType.NOT_INSTALLED_ATLASSIAN_APP.value) {
            viewHolder = NotInstalledAppViewHolder(layoutView)
        } else {
            viewHolder = AppSwitcherNoDataViewHolder(layoutView)
        }
        if (viewType == ItemType.DISCOVER_MORE_SECTION.value) {
            layoutView = layoutInflater.inflate(R.layout.appswitcher_section_divider, parent, false)
            viewHolder = DiscoverMoreSectionViewHolder(layoutView)
        } else if (viewType == ItemType.SWITCH_APPS_SECTION.value) {
            layoutView = layoutInflater.inflate(R.layout.appswitcher_section_divider, parent, false)
            viewHolder = SwitchToAppsSectionViewHolder(layoutView)
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {

        return this.atlassianUiModel[position].itemType.value
    }

    override fun getItemCount(): Int {
        return atlassianUiModel.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Each cast depends on onCreateViewHolder having built the holder class for the same view
        // type. Types not listed here, such as the no-data holder, bind nothing.
        when (getItemViewType(position)) {
            ItemType.INSTALLED_ATLASSIAN_APP.value -> {
                (holder as InstalledAppViewHolder).apply {
                    this@AppSwitcherAdapter.atlassianUiModel[position].let {
                        // When appModel is null, none of the row's views are set.
                        it.appModel?.let { appModel ->
                            appIconImageView?.setImageDrawable(appModel.appIcon)
                            appNameTextView?.text = appModel.atlassianApp.title
                            appSubText?.text = appModel.subtext
                        }
                    }
                }
            }
            ItemType.NOT_INSTALLED_ATLASSIAN_APP.value -> {
                handleAppNotInstalledUI(position, holder as NotInstalledAppViewHolder)
            }
            ItemType.DISCOVER_MORE_SECTION.value -> {
                (holder as DiscoverMoreSectionViewHolder).apply {
                    // Section labels come from fixed string resources, not from the item's model.
                    dividerSectionText?.text = context.getString(R.string.appswitcher_discover_more)
                }
            }
            ItemType.SWITCH_APPS_SECTION.value -> {
                (holder as SwitchToAppsSectionViewHolder).apply {
                    dividerSectionText?.text =
                            context.getString(R.string.appswitcher_atlassian_apps)
                }
            }
        }
    }

    /**
     * Fills a not-installed row only when appModel is non-null and isInstalled is false. The
     * divider is hidden on the last row only: with 5 items, position 4 gets GONE and positions 0
     * to 3 get VISIBLE.
     */
    private fun handleAppNotInstalledUI(position: Int, holder: NotInstalledAppViewHolder) {
        atlassianUiModel[position].let { item ->
            item.appModel?.let { appModel ->
                if (!appModel.isInstalled) {
                    holder.apply {
                        getFromPlayStoreBtn?.let { view ->
                            view.visibility = View.VISIBLE
                            // The listener holds the item bound at this time, not a position, so
                            // it launches that item even if the list changes later without a
                            // rebind.
                            view.setOnClickListener { launchApp(item) }
                            // The description includes the app title, so each Get button is
                            // announced with the app it belongs to.
                            view.contentDescription = view.context.getString(
                                R.string.appswitcher_get_description,
                                appModel.atlassianApp.title
                            )
                            view.accessibilityDelegate = playStoreAccessibilityDelegate
                        }
                        appIconImageView?.setImageDrawable(appModel.appIcon)
                        appNameTextView?.text = appModel.atlassianApp.title
                        appSubText?.text = appModel.subtext
                        divider?.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Looks up the model at the current adapter position and passes it to the item-based overload
     * below.
     */
    private fun launchApp(position: Int) {
        launchApp(atlassianUiModel[position])
    }

    /**
     * Replaces the whole list and redraws every row. No finer change notifications are sent.
     */
    internal fun updateData(atlassianAppUiModel: ArrayList<AtlassianAppUiModel>) {
        atlassianUiModel = atlassianAppUiModel
        notifyDataSetChanged()
    }

    /**
     * The lookups are nullable, so binding uses safe calls, and a view missing from the layout is
     * simply left unset.
     */
    class InstalledAppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val appIconImageView: ImageView? = itemView.findViewById(R.id.atlassian_app_Img)
        val appNameTextView: TextView? = itemView.findViewById(R.id.app_switcher_app_name)
        val appSubText: TextView? = itemView.findViewById(R.id.app_switcher_app_description)
    }

    class DiscoverMoreSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dividerSectionText: TextView? = itemView.findViewById(R.id.divider_text)
    }

    class SwitchToAppsSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dividerSectionText: TextView? = itemView.findViewById(R.id.divider_text)
    }

    class NotInstalledAppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val appIconImageView: ImageView? = itemView.findViewById(R.id.atlassian_app_Img)
        val appNameTextView: TextView? = itemView.findViewById(R.id.app_switcher_app_name)
        val getFromPlayStoreBtn: Button? = itemView.findViewById(R.id.app_switcher_get_button)
        val appSubText: TextView? = itemView.findViewById(R.id.app_switcher_app_description)
        val divider: View? = itemView.findViewById(R.id.divider)
    }

    /**
     * Holds no views. It is used for view types that match no other branch.
     */
    class AppSwitcherNoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    /**
     * Chooses the action from isInstalled, not from the row's view type. Installed apps log a
     * switch-to event with the package name and then start the app; other apps log a discover
     * event and then open the Play Store. The fragment is dismissed in every case, even when
     * appModel is null and nothing is launched.
     */
    private fun launchApp(item: AtlassianAppUiModel) {
        item.appModel?.let { appModel ->
            if (appModel.isInstalled) {
                appSwitcherAnalytics.trackEvent(
                    AppSwitcherEvents.getSwitchToEvent(
                        appModel.atlassianApp.packageName
                    )
                )
                launchInstalledAppUseCase.start(
                    context, appModel.atlassianApp
                )
            } else {
                appSwitcherAnalytics.trackEvent(
                    AppSwitcherEvents.getDiscoverEvent(
                        appModel.atlassianApp.packageName
                    )
                )
                launchPlayStoreUseCase.start(context, appModel.atlassianApp)
            }
        }
        callingFragment.dismiss()
    }
}

/*
 * Builds a side navigation panel with a profile header, an on-call lozenge, schedule text, a mute
 * button and a list of menu entries. After observeData, two LiveData streams from a
 * NavigationViewModelContract drive it: one rebinds the header, mute controls, selection and
 * switch-account flag, and the other replaces the remote menu entries. Both paths rebuild the list
 * through generateListItems, which reads the shared showSwitchAccount and mobileMenuListItems
 * fields. Taps are forwarded to the listener set last and do nothing while none is set.
 */
package com.brinolix.opsgenie.ui.screens.sidemenu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.LayoutNavigationViewBinding
import com.brinolix.opsgenie.domain.model.MobileMenuListItemType
import com.brinolix.opsgenie.ui.screens.sidemenu.adapters.NavigationItemAdapter
import com.brinolix.opsgenie.ui.screens.sidemenu.model.OGNavigationItem
import com.brinolix.opsgenie.ui.screens.sidemenu.model.OGNavigationMuteState
import com.brinolix.opsgenie.ui.screens.sidemenu.model.OGNavigationProfile
import com.brinolix.opsgenie.util.WindowUtil
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import com.brinolix.opsgenie.util.extentions.updateWithOnCall

class OGNavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
    /**
     * Stays null until setClickListener runs, and every handler calls it through ?., so earlier
     * taps are ignored.
     */
    private var clickListener: OGNavigationClickListener? = null

    /**
     * These two fields cache the latest value from each stream, so either callback can rebuild the
     * full list without waiting for the other.
     */
    private var showSwitchAccount = false
    private var mobileMenuListItems = listOf<MobileMenuListItemType>()

    val binding: LayoutNavigationViewBinding =
        LayoutNavigationViewBinding.inflate(getInflater(), this, true)

    private lateinit var navigationItemAdapter: NavigationItemAdapter

    init {
        // Maps a tapped list entry to one listener call; remote entries pass along the
        // MobileMenuListItemType they wrap.
        navigationItemAdapter = NavigationItemAdapter { item ->
            when (item) {
                is OGNavigationItem.RemoteMenuItem -> clickListener?.menuItemClicked(item.type)
                OGNavigationItem.MoreAtlassianAppsMenuItem -> clickListener?.moreAtlassianAppsClicked()
                OGNavigationItem.SwitchAccountMenuItem -> clickListener?.switchAccountClicked()
            }
        }
        binding.lozengeStatusOnCall.setOnClickListener {
            clickListener?.schedulesClicked()
        }
        binding.profileContainer.setOnClickListener {
            clickListener?.profileClicked()
        }
        binding.buttonSettings.setOnClickListener {
            clickListener?.settingsClicked()
        }
        binding.buttonMute.setOnClickListener {
            clickListener?.muteClicked()
        }
        binding.textViewSchedules.setOnClickListener {
            // Tapping the schedules text does nothing while it is empty, but the lozenge above
            // opens schedules whatever its content.
            if (!binding.textViewSchedules.text.isNullOrEmpty()) {
                clickListener?.schedulesClicked()
            }
        }
        // Adds the status bar height to the padding the layout already has, so the header starts
        // below the status bar.
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop + WindowUtil.getStatusBarHeight(context),
            binding.root.paddingRight,
            binding.root.paddingBottom
        )
        binding.navigationRecyclerView.apply {
            this.isNestedScrollingEnabled = false
            this.layoutManager = LinearLayoutManager(context).apply {
                // The list fills from the bottom, so a short menu sits against the lower edge of
                // the panel.
                this.stackFromEnd = true
            }
            this.addItemDecoration(
                OGNavigationDividerItemDecoration(
                    context,
                    R.drawable.divider_navigation_list_item
                )
            )
            this.adapter = navigationItemAdapter
        }
    }

    fun setClickListener(listener: OGNavigationClickListener) {
        clickListener = listener
    }

    /**
     * Builds the list in a fixed order: remote items as received, then the more-apps entry, then
     * switch account only when flagged. For example, three remote items with the flag set give
     * five entries, and four without it. An empty remote list still gives the more-apps entry.
     */
    private fun generateListItems() {
        val itemList = arrayListOf<OGNavigationItem>()
        itemList.addAll(mobileMenuListItems.map { OGNavigationItem.RemoteMenuItem(it) })
        itemList.add(OGNavigationItem.MoreAtlassianAppsMenuItem)
        if (showSwitchAccount) {
            itemList.add(OGNavigationItem.SwitchAccountMenuItem)
        }
        navigationItemAdapter.submitList(itemList)
    }

    /**
     * Until this runs, no list has been submitted and the header keeps its layout defaults. Each
     * observer stops with lifecycleOwner.
     */
    fun observeData(
        viewModelContract: NavigationViewModelContract,
        lifecycleOwner: LifecycleOwner
    ) {
        viewModelContract.navigationData.nonNullObserve(lifecycleOwner) {
            bindDataToNavigationView(it)
        }
        viewModelContract.navigationMenuItemData.nonNullObserve(lifecycleOwner) {
            // Stored before the rebuild because generateListItems reads the field, not the
            // callback argument.
            mobileMenuListItems = it
            generateListItems()
        }
    }

    private fun bindDataToNavigationView(data: NavigationViewData) {
        binding.textViewFullName.text = data.profile.name
        binding.textViewEmail.text = data.profile.email
        binding.textViewCompany.text = data.profile.teamName

        binding.lozengeStatusOnCall.updateWithOnCall(data.profile.onCallStatus)
        binding.lozengeStatusOnCall.visibility =
            if (data.scheduleVisibility) View.VISIBLE else View.GONE
        binding.textViewSchedules.visibility =
            if (data.scheduleVisibility) View.VISIBLE else View.GONE
        binding.textViewSchedules.text = data.profile.getVisibleSchedules(context)
        updateMuteInformation(data.muteState)
        // The selection is set before the list is rebuilt below, so the resubmitted entries see
        // the current selection.
        navigationItemAdapter.selectedItem = data.selectedItem
        // Updating the flag alone would not change the list, so the rebuild on the next line is
        // needed.
        showSwitchAccount = data.switchAccountVisibility
        generateListItems()
    }

    /**
     * Loading hides the button and shows the progress bar. Muted and Unmuted both re-enable the
     * button and differ in its label and in whether the muted-until line appears.
     */
    private fun updateMuteInformation(state: OGNavigationMuteState) {
        when (state) {
            is OGNavigationMuteState.Muted -> {
                binding.progressBar.visibility = View.GONE
                binding.buttonMute.isEnabled = true
                binding.buttonMute.text = resources.getString(R.string.unmute)
                binding.buttonMute.visibility = View.VISIBLE
                // state.until fills the placeholder in the muted-status string resource.
                binding.textViewMutedTill.text =
                    resources.getString(R.string.navigation_view_muted_status, state.until)
                binding.textViewMutedTill.visibility = View.VISIBLE
            }

            OGNavigationMuteState.Unmuted -> {
                binding.progressBar.visibility = View.GONE
                binding.buttonMute.isEnabled = true
                binding.buttonMute.text = resources.getString(R.string.mute)
                binding.buttonMute.visibility = View.VISIBLE
                binding.textViewMutedTill.text = ""
                binding.textViewMutedTill.visibility = View.GONE
            }

            OGNavigationMuteState.Loading -> {
                binding.progressBar.visibility = View.VISIBLE
                binding.buttonMute.isEnabled = false
                binding.buttonMute.text = ""
                binding.buttonMute.visibility = View.GONE
                binding.textViewMutedTill.text = ""
                binding.textViewMutedTill.visibility = View.GONE
            }
        }
    }

    interface NavigationViewModelContract {
        val navigationData: LiveData<NavigationViewData>
        val navigationMenuItemData: LiveData<List<MobileMenuListItemType>>
    }

    /**
     * With every default, the mute area shows Loading, no item is selected, the profile fields are
     * empty, and both the schedules and switch-account entries are shown.
     */
    data class NavigationViewData(
        val muteState: OGNavigationMuteState = OGNavigationMuteState.Loading,
        val selectedItem: MobileMenuListItemType? = null,
        val profile: OGNavigationProfile = OGNavigationProfile("", "", "", false),
        val scheduleVisibility: Boolean = true,
        val switchAccountVisibility: Boolean = true
    )
}

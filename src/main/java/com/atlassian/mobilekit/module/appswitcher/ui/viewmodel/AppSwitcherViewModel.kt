/*
 * Loads the Atlassian app list from the injected repository in viewModelScope. It groups the apps
 * into installed and not-installed rows, each group under its own section header. It reports the
 * split to analytics and publishes the result through installedAtlassianApps. The injected fields
 * are filled in the init block, so they exist before fetchAtlassianApps can run. The UI observes
 * the LiveData and calls fetchAtlassianApps to refresh it.
 */
package com.atlassian.mobilekit.module.appswitcher.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.atlassian.mobilekit.module.appswitcher.AppSwitcherContainer
import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherAnalytics
import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherEvents
import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianAppModel
import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianAppsRepository
import kotlinx.coroutines.launch
import javax.inject.Inject

class AppSwitcherViewModel : ViewModel() {

    @Inject internal lateinit var appSwitcherAnalytics: AppSwitcherAnalytics
    @Inject lateinit var atlassianAppsRepository: AtlassianAppsRepository

    init {
        // Sets the lateinit repository and analytics fields; without this, the first fetch would
        // throw an uninitialized-property error.
        AppSwitcherContainer.component.inject(this)
    }

    /**
     * Only this class writes the list, and observers see it read-only through
     * installedAtlassianApps.
     */
    private val backingLiveData = MutableLiveData<ArrayList<AtlassianAppUiModel>>()

    internal val installedAtlassianApps: LiveData<ArrayList<AtlassianAppUiModel>>
        get() = backingLiveData

    internal fun fetchAtlassianApps() {
        viewModelScope.launch {
            val list = atlassianAppsRepository.getAllAtlassianApps()
            val modelsFromJson = transformData(list)
            // Only publish when the content actually changed
            if (!backingLiveData.value?.toArray().contentDeepEquals(modelsFromJson.toTypedArray())) {
                // On the first fetch the current value is null, so the comparison fails and the
                // list is always published; later fetches compare rows with data-class equality.
                backingLiveData.value = modelsFromJson
            }
        }
    }

    /**
     * Example: the input [A installed, B not, C installed] gives [SWITCH_APPS_SECTION, A, C,
     * DISCOVER_MORE_SECTION, B], keeping the input order within each group.
     */
    private fun transformData(
        dataFromJsonFile: ArrayList<AtlassianAppModel>
    ): ArrayList<AtlassianAppUiModel> {
        val itemList = arrayListOf<AtlassianAppUiModel>()
        val filteredInstalledList = arrayListOf<AtlassianAppUiModel>()
        val filteredNotInstalledList = arrayListOf<AtlassianAppUiModel>()
        dataFromJsonFile.forEach { model ->
            if (model.isInstalled) {
                filteredInstalledList.add(
                    AtlassianAppUiModel(ItemType.INSTALLED_ATLASSIAN_APP, model)
                )
            } else {
                filteredNotInstalledList.add(
                    AtlassianAppUiModel(ItemType.NOT_INSTALLED_ATLASSIAN_APP, model)
                )
            }
        }
        // A section header is added only when its group has rows, so an empty input yields an
        // empty list with no headers.
        if (filteredInstalledList.isNotEmpty()) {
            // Header rows carry a null appModel, so row consumers must handle null.
            itemList.add(AtlassianAppUiModel(ItemType.SWITCH_APPS_SECTION, null))
            itemList.addAll(filteredInstalledList)
        }
        if (filteredNotInstalledList.isNotEmpty()) {
            itemList.add(AtlassianAppUiModel(ItemType.DISCOVER_MORE_SECTION, null))
            itemList.addAll(filteredNotInstalledList)
        }
        // This fires on every fetch, even when the resulting list is unchanged and not
        // republished.
        appSwitcherAnalytics.trackEvent(
            AppSwitcherEvents.getAppSwitcherEvent(
                filteredInstalledList,
                filteredNotInstalledList,
                atlassianAppsRepository.getCurrentProduct()
            )
        )
        return itemList
    }
}

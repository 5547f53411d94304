/*
 * Builds the dashboard's transition and migration banner items from an installed-package check and
 * from license and migration-destination checks on the local user. Each LiveData starts with a
 * computed banner when the object is constructed, so observers get a value before any load call.
 * Each load method recomputes the same fields and sets the value again. The mutable holders stay
 * private and are exposed only as read-only LiveData.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.transition

import android.content.pm.PackageManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardListItem
import com.brinolix.opsgenie.util.MigrationUtils
import com.brinolix.opsgenie.util.isPackageInstalled

import javax.inject.Inject

class DefaultDashboardTransitionViewModel @Inject constructor(
    private val localUserProvider: LocalUserProvider,
    private val packageManager: PackageManager
): DashboardTransitionViewModel {

    /**
     * Seeded eagerly, so the package lookup already runs during construction.
     */
    private val _dashboardTransitionItem = MutableLiveData<DashboardListItem>(
        DashboardListItem.TransitionBanner(
            isJiraAppAvailable = isPackageInstalled("com.atlassian.android.jira.core", packageManager),
        )
    )

    /**
     * Built from the same inputs as loadMigrationBannerData; keep both in step when banner fields
     * change.
     */
    private val _dashboardMigrationItem = MutableLiveData<DashboardListItem>(
        DashboardListItem.MigrationBanner(
            isJiraAppAvailable = isPackageInstalled("com.atlassian.android.jira.core", packageManager),
            hasJiraLicense = MigrationUtils.userHasJiraLicense(localUserProvider),
            hasCompassLicense = MigrationUtils.userHasCompassLicense(localUserProvider),
            isMigrationDestinationCompass = MigrationUtils.isMigrationDestinationCompass(localUserProvider),
        )
    )

    override val dashboardTransitionItem: LiveData<DashboardListItem> = _dashboardTransitionItem
    override val dashboardMigrationItem: LiveData<DashboardListItem> = _dashboardMigrationItem

    /**
     * Assigns through value, which LiveData only allows on the main thread.
     */
    override fun loadTransitionBannerData() {
        _dashboardTransitionItem.value = DashboardListItem.TransitionBanner(
            isJiraAppAvailable = isPackageInstalled("com.atlassian.android.jira.core", packageManager),
        )
    }

    /**
     * Re-reads license and destination state from localUserProvider, so changes to the user are
     * reflected after this call.
     */
    override fun loadMigrationBannerData() {
        _dashboardMigrationItem.value = DashboardListItem.MigrationBanner(
            isJiraAppAvailable = isPackageInstalled("com.atlassian.android.jira.core", packageManager),
            hasJiraLicense = MigrationUtils.userHasJiraLicense(localUserProvider),
            hasCompassLicense = MigrationUtils.userHasCompassLicense(localUserProvider),
            isMigrationDestinationCompass = MigrationUtils.isMigrationDestinationCompass(localUserProvider),
        )
    }
}

/*
 * Backs the forwardings screen by keeping one list of forwardings for each ForwardingType, loading
 * them through the interactors and publishing each list as a LiveData of Result that wraps adapter
 * items. Fetch, local add and delete all change forwardingListMap first and then call loadItems,
 * which rebuilds that type's items from the map and posts a success. One-off UI requests (showing
 * actions, asking to confirm a delete, moving the pager, navigating) go out through command. Rx
 * subscriptions are passed to onClearDispose, which ties them to the view model's lifetime.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.viewmodel.RxViewModel
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.user.DeleteForwardingInteractor
import com.brinolix.opsgenie.domain.interactor.user.GetForwardingsAddedByMeInteractor
import com.brinolix.opsgenie.domain.interactor.user.GetForwardingsAddedToMeInteractor
import com.brinolix.opsgenie.domain.model.Forwarding
import com.brinolix.opsgenie.domain.model.ForwardingList
import com.brinolix.opsgenie.featureflag.migration.MigrationConfigProvider
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.screens.main.myprofile.analytics.MyProfileAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.page.ForwardingsAdapter
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.page.ForwardingsAdapter.ForwardingListItem
import com.brinolix.opsgenie.util.MigrationUtils
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.opsgenie.util.extentions.toDate

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class ForwardingsViewModel @Inject constructor(
        private val deleteForwardingInteractor: DeleteForwardingInteractor,
        private val getForwardingsAddedToMeInteractor: GetForwardingsAddedToMeInteractor,
        private val getForwardingsAddedByMeInteractor: GetForwardingsAddedByMeInteractor,
        internal val myProfileAnalyticsTracker: MyProfileAnalyticsTracker,
        private val localUserProvider: LocalUserProvider,
        private val migrationConfigProvider: MigrationConfigProvider
) : RxViewModel() {

    /**
     * Raw forwardings for each type, which loadItems maps to list items. A type has no entry until
     * its first fetch or add, and loadItems treats a missing entry as an empty list.
     */
    internal val forwardingListMap = mutableMapOf<ForwardingType, List<Forwarding>>()
    /**
     * Holds one LiveData per type, created lazily by getForwardingsAsMutableLiveData, so observers
     * and updates for the same type share one instance.
     */
    private val forwardingMutableLiveDataMap: MutableMap<ForwardingType, MutableLiveData<Result<List<ForwardingListItem>>>> = mutableMapOf()

    internal val _command = MutableLiveData<Command>()
    val command: LiveData<Command> = _command

    /**
     * Computed once, when the view model is built. It is true only if migration tooling is enabled
     * and the local user is in the migrating state.
     */
    private val _ctaBannerShowState = MutableLiveData<Boolean>().apply {
        val shouldShowBanner = migrationConfigProvider.isMigrationToolingEnabled() && MigrationUtils.isUserInMigratingState(localUserProvider)
        this.value = shouldShowBanner
    }
    val ctaBannerShowState: LiveData<Boolean> = _ctaBannerShowState

    /**
     * Sets loading on subscribe. On success it records the analytics screen for the type, stores
     * the list and rebuilds the items. On failure the same LiveData gets an error carrying the
     * throwable's message.
     */
    fun fetchForwardings(type: ForwardingType) {
        val forwardingObservable = when (type) {
            ForwardingType.AddedByMe -> getForwardingsAddedByMeInteractor.execute(None)
            ForwardingType.AddedByOtherUsersToMe -> getForwardingsAddedToMeInteractor.execute(None)
        }

        (
                forwardingObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { getForwardingsAsMutableLiveData(type).value = Result.loading() }
                        .safeSubscribe(
                                { listItem: ForwardingList ->
                                    when (type) {
                                        // Runs on every successful fetch, so each refresh also
                                        // records a screen event.
                                        ForwardingType.AddedByMe -> myProfileAnalyticsTracker.forwardingsAddedByMeScreen()
                                        ForwardingType.AddedByOtherUsersToMe -> myProfileAnalyticsTracker.forwardingsAddedByOthersScreen()
                                    }
                                    // Replaces the stored list for this type rather than merging
                                    // it, and turns a null forwardings field into an empty list.
                                    forwardingListMap[type] = listItem.forwardings ?: emptyList()
                                    loadItems(type)
                                },
                                { throwable -> getForwardingsAsMutableLiveData(type).value = Result.error(throwable.safeLocalizedMessage) }
                        )
        ).onClearDispose()
    }

    /**
     * Refresh is a plain refetch, so it shows the loading state again.
     */
    fun onRefresh(type: ForwardingType) {
        fetchForwardings(type)
    }

    /**
     * Returns the read-only view. Calling it before any fetch creates the LiveData, which holds no
     * value until the first load.
     */
    fun getForwardingsAsLiveData(type: ForwardingType): LiveData<Result<List<ForwardingListItem>>> =
            getForwardingsAsMutableLiveData(type)

    /**
     * Adds a forwarding locally with no server call and keeps the list ordered by start time.
     * Example: with stored start times on day 1 and day 3, a new one on day 2 is sorted between
     * them.
     */
    fun onForwardingAddedByMe(forwarding: Forwarding) {
        val type = ForwardingType.AddedByMe
        val addedForwardings = forwardingListMap[type]
                .orEmpty()
                .toMutableList()
                .apply {
                    add(forwarding)
                    // A single-element list needs no sort.
                    if (size > 1) {
                        sortBy { it.startTime.toDate() }
                    }
                }

        forwardingListMap[type] = addedForwardings
        loadItems(type)
        // The enum ordinal is sent as the pager position, so this relies on the order in which
        // ForwardingType declares its values.
        _command.value = Command.UpdatePagerPosition(type.ordinal)
    }

    /**
     * Deletes on the server first and changes the local list only on success. An error replaces
     * that type's shown list with an error Result.
     */
    fun onDeletingForwardingConfirmed(type: ForwardingType, forwardingId: String) {
        (
                deleteForwardingInteractor.execute(DeleteForwardingInteractor.Params(forwardingId))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { getForwardingsAsMutableLiveData(type).value = Result.loading() }
                        .safeSubscribe(
                                {
                                    // removeAll drops every entry with this id. If no entry has
                                    // the id, the list is republished unchanged.
                                    val newList = forwardingListMap[type]
                                            .orEmpty()
                                            .toMutableList()
                                            .apply { removeAll { it.id == forwardingId } }
                                    forwardingListMap[type] = newList
                                    loadItems(type)
                                },
                                {
                                    getForwardingsAsMutableLiveData(type).value = Result.error(it.safeLocalizedMessage)
                                }
                        )
        ).onClearDispose()
    }

    fun onMigrationBannerClicked() {
        // Navigation is sent only when every link of this chain is non-null; otherwise the click
        // does nothing.
        localUserProvider.get()?.userInformation?.customerInfo?.atlassianCloudName?.let {
            _command.value = Command.NavigateToForwardingRulesInJiraCloud(it)
        }
    }

    fun trackOpenJiraMobileAppButtonClicked(isJiraAppInstalled: Boolean) {
        myProfileAnalyticsTracker.trackOpenJiraMobileAppButtonClicked(AnalyticScreenType.Forwardings, isJiraAppInstalled)
    }

    /**
     * The title shows the other party: the recipient for AddedByMe and the sender for
     * AddedByOtherUsersToMe. Missing names and dates are shown as "-".
     */
    internal fun loadItems(type: ForwardingType) {
        val list = (forwardingListMap[type] ?: emptyList()).map { forwarding ->
            val titleStr = when (type) {
                ForwardingType.AddedByMe -> forwarding.toUserFullName ?: "-"
                ForwardingType.AddedByOtherUsersToMe -> forwarding.fromUserFullName ?: "-"
            }

            // Only forwardings added by the user are clickable and manageable.
            val canManage = when (type) {
                ForwardingType.AddedByMe -> true
                ForwardingType.AddedByOtherUsersToMe -> false
            }

            // For AddedByMe, the click emits ShowForwardingActions. Its callback passes the chosen
            // action back through takeActionForForwarding with this forwarding's id, captured when
            // the item was built.
            val onClick: () -> Unit = {
                when (type) {
                    ForwardingType.AddedByMe -> _command.value = Command.ShowForwardingActions { action ->
                        takeActionForForwarding(action, type, forwarding.id)
                    }

                    ForwardingType.AddedByOtherUsersToMe -> {
                        //Do nothing
                    }
                }
            }
            ForwardingsAdapter.ForwardingListItem(
                    id = forwarding.id,
                    fullName = titleStr,
                    startDate = forwarding.startDateStr ?: "-",
                    endDate = forwarding.endDateStr ?: "-",
                    isClickable = canManage,
                    onClick = onClick
            )
        }

        // Always a success Result, including for an empty list.
        getForwardingsAsMutableLiveData(type).value = Result.success(list)
    }

    /**
     * Delete does not delete right away. It asks the UI for confirmation, and the deletion itself
     * happens in onDeletingForwardingConfirmed.
     */
    internal fun takeActionForForwarding(action: ForwardingAction, type: ForwardingType, id: String) {
        when (action) {
            ForwardingAction.Delete -> _command.value = Command.ShowConfirmationDialogToDeleteForwarding(type, id)
        }
    }

    /**
     * Get-or-create: the first call for a type stores a new LiveData, and later calls return that
     * same instance.
     */
    private fun getForwardingsAsMutableLiveData(type: ForwardingType) = forwardingMutableLiveDataMap[type]
            ?: MutableLiveData<Result<List<ForwardingListItem>>>().also {
                forwardingMutableLiveDataMap[type] = it
            }

    sealed class Command {
        data class UpdatePagerPosition(val position: Int) : Command()
        /**
         * Being a data class that holds a lambda, its equality compares the lambda reference.
         */
        data class ShowForwardingActions(val onActionSelected: (ForwardingAction) -> Unit) : Command()
        data class ShowConfirmationDialogToDeleteForwarding(val type: ForwardingType, val forwardingId: String) : Command()
        /**
         * A plain class, so two instances with the same cloud name are not equal.
         */
        class NavigateToForwardingRulesInJiraCloud(val atlassianCloudName: String) : Command()
    }
}

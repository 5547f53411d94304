/*
 * Drives a searchable, paginated user directory screen. Typed or submitted queries go through a
 * debouncer, which stores the query in state and in the saved-state handle and then reloads the
 * first page. getUsers is the single loader: a refresh starts at offset 0 and replaces the list,
 * while loadMore, called through the endless-scroll callback, starts at the current list size and
 * appends. The loading and allItemsLoaded flags in the shared state are what isLoading and
 * areAllItemsLoaded report back to that callback. User and banner clicks become published
 * navigation events.
 */
package com.brinolix.opsgenie.ui.screens.main.directory

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.base.internal.ui.geniebar.Geniebar
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory
import com.brinolix.opsgenie.domain.interactor.user.GetListUsersPaginatedInteractor
import com.brinolix.opsgenie.featureflag.migration.MigrationConfigProvider
import com.brinolix.opsgenie.ui.common.LoadableStatus
import com.brinolix.opsgenie.ui.common.QueryDebouncer
import com.brinolix.opsgenie.ui.common.callback.EndlessScrollListener
import com.brinolix.opsgenie.ui.screens.main.directory.analytics.DirectoryAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.BasicProfile
import com.brinolix.opsgenie.util.MigrationUtils
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The initial state restores the query saved under STATE_QUERY, so a recreated screen keeps its
 * search; with nothing saved it starts empty.
 */
class DirectoryViewModel @AssistedInject constructor(
    private val resourceProvider: ResourceProvider,
    @Assisted private val savedState: SavedStateHandle,
    private val getListUsersPaginatedInteractor: GetListUsersPaginatedInteractor,
    private val directoryAnalyticsTracker: DirectoryAnalyticsTracker,
    private val geniebarProvider: GeniebarProvider,
    private val localUserProvider: LocalUserProvider,
    private val migrationConfigProvider: MigrationConfigProvider
) : StateGenieViewModel<DirectoryState, DirectoryEvent>(
    DirectoryState(
        query = savedState.get(STATE_QUERY) ?: ""
    )
),
    EndlessScrollListener.Callback,
    Initializer,
    GeniebarProvider {

    companion object {
        /**
         * At 20 users per page, this cap is reached after 25 pages.
         */
        private const val MAXIMUM_USER_LIMIT = 500
        private const val PAGINATION_LIMIT = 20
        private const val STATE_QUERY = "query"
    }

    /**
     * Started in onCreate and stopped in onCleared; each debounced query arrives through the
     * lambda passed to start.
     */
    private val queryDebouncer = QueryDebouncer()

    override fun onCreate() {
        // The query is written to state before getUsers runs because getUsers reads it from state;
        // saving it also lets the constructor restore it.
        queryDebouncer.start { query ->
            setState { copy(query = query) }
            savedState.set(STATE_QUERY, query)
            directoryAnalyticsTracker.typeDirectorySearchQuery(query)
            getUsers(isRefresh = true)
        }
        directoryAnalyticsTracker.directoryScreen()
        getUsers(isRefresh = true)
        setState {
            // The banner shows only when the migration flag is on and the local user is in a
            // migrating state.
            copy(
                showMigrationCTABanner = migrationConfigProvider.isMigrationToolingEnabled() &&
                        MigrationUtils.isUserInMigratingState(localUserProvider = localUserProvider)
            )
        }
    }


    fun onQueryTextChanged(s: String) {
        queryDebouncer.debounce(s)
    }

    fun onQueryTextSubmitted(s: String) {
        // Submitting uses the same debouncer as typing instead of loading directly.
        queryDebouncer.debounce(s)
    }

    fun onRefresh() {
        getUsers(isRefresh = true)
    }

    fun getSearchQuery(): String = state().value.query

    private fun getUsers(isRefresh: Boolean) = withState { state ->
        val offset = if (isRefresh) {
            0
        } else {
            state.users.size
        }
        // Example: with 500 users loaded, loadMore computes offset 500, marks everything loaded
        // and shows an error message instead of requesting; a refresh uses offset 0 and never
        // takes this branch.
        if (offset >= MAXIMUM_USER_LIMIT) {
            setState {
                copy(
                    isLoadingMore = false,
                    userListStatus = LoadableStatus.SUCCESS,
                    allItemsLoaded = true
                )
            }
            geniebar.show(GeniebarMessage.Error(resourceProvider.getString(R.string.directory_reached_to_max_user)))
            return@withState
        }
        // Clearing disposes any request still running, so results for an older query or page
        // cannot overwrite newer state.
        compositeDisposable.clear()
        val query = state.query
        compositeDisposable += getListUsersPaginatedInteractor.execute(
            GetListUsersPaginatedInteractor.Params(
                query,
                offset,
                PAGINATION_LIMIT
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // A refresh shows the full loading status; paging only sets isLoadingMore, so the
                // current list stays visible.
                if (isRefresh) {
                    setState { copy(userListStatus = LoadableStatus.LOADING) }
                } else {
                    setState { copy(isLoadingMore = true) }
                }
            }
            .safeSubscribe(
                onSuccess = { userList ->
                    setState {
                        val newUserList = if (isRefresh) {
                            userList.users
                        } else {
                            users + userList.users
                        }
                        // allItemsLoaded compares the combined list with the server's userCount:
                        // with 45 users, pages give 20, 40 and 45, and only the third stops
                        // paging.
                        copy(
                            isLoadingMore = false,
                            userListStatus = LoadableStatus.SUCCESS,
                            users = newUserList,
                            allItemsLoaded = newUserList.size >= userList.userCount
                        )
                    }
                    directoryAnalyticsTracker.searchDirectorySuccess(query)
                },
                onError = { throwable ->
                    geniebar.show(GeniebarMessage.Error(throwable.safeLocalizedMessage))
                    setState {
                        // Marking all items loaded on failure stops further page requests; the
                        // next successful refresh recomputes the flag.
                        copy(
                            isLoadingMore = false,
                            userListStatus = LoadableStatus.FAILURE,
                            allItemsLoaded = true
                        )
                    }
                })
    }

    fun onUserClicked(userId: String) {
        withState { state ->
            val inviteeUser = state.users.firstOrNull { it.id == userId } ?: return@withState
            directoryAnalyticsTracker.clickDirectoryItem(userId)
            publish(DirectoryEvent.HideKeyboard)
            // A missing full name becomes an empty string.
            publish(DirectoryEvent.NavigateToProfile(BasicProfile(userId, inviteeUser.fullName ?: "")))
        }
    }

    fun onClickMigrationBanner() {
        publish(DirectoryEvent.NavigateToWebURL("https://support.atlassian.com/opsgenie/docs/opsgenie-mobile-app-after-migration/"))
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the debouncer so no query callback runs after the view model is cleared.
        queryDebouncer.stop()
    }

    override fun isLoading(): Boolean {
        // Either a refresh or a page load counts as loading.
        return state().value.userListStatus == LoadableStatus.LOADING ||
            state().value.isLoadingMore
    }

    override fun areAllItemsLoaded(): Boolean {
        return state().value.allItemsLoaded
    }

    override fun loadMore() {
        getUsers(isRefresh = false)
    }

    /**
     * Messages are shown through the injected provider's geniebar.
     */
    override val geniebar: Geniebar get() = geniebarProvider.geniebar

    @AssistedFactory
    interface Factory : SavedStateViewModelAssistedFactory<DirectoryViewModel>
}

/*
 * Holds the directory screen's search query, loaded users, load-more flags and migration banner
 * flag as one immutable value; @Parcelize generates the Parcelable code, so it can be written into
 * a Bundle.
 */
package com.brinolix.opsgenie.ui.screens.main.directory

import android.os.Parcelable
import com.brinolix.opsgenie.domain.model.User
import com.brinolix.opsgenie.ui.common.LoadableStatus
import com.brinolix.stategenie.State
import kotlinx.parcelize.Parcelize

@Parcelize
data class DirectoryState(
        val query: String = "",
        val isLoadingMore: Boolean = false,
        val userListStatus: LoadableStatus? = null,
        val users: List<User> = emptyList(),
        val allItemsLoaded: Boolean = false,
        val showMigrationCTABanner: Boolean = false
) : State, Parcelable

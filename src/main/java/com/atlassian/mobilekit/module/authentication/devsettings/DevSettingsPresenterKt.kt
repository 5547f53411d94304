/*
 * Builds the dev-settings screen model from the context's flows and config. The selected
 * environment is local state that feeds the environment list, and setResource writes to that
 * state. Remembered values live across recompositions; the other values are rebuilt on each call.
 */
@file:JvmName("DevSettingsPresenterKt")

package com.atlassian.mobilekit.module.authentication.devsettings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.atlassian.mobilekit.module.authentication.siteswitcher.collectAsRetainedState
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.user.UserContext
import kotlinx.collections.immutable.toPersistentList

context(DevSettingsPresenterContext)
@Composable
internal fun DevSettingsPresenter(
    currentEnvironment: AuthEnvironment
): DevSettingsModel {
    // Without a remember key this is set once. Later recompositions with a different
    // currentEnvironment do not reset the selection.
    val selectedEnvironment = remember {
        mutableStateOf(currentEnvironment)
    }

    // The lambda gives the fallback value, so devData can be null.
    val devDataState by getDevData().collectAsRetainedState { null }

    // When the provider or its currentContext is null, this is null.
    val currentUserContext: UserContext? =
        userContextProvider?.currentContext?.collectAsRetainedState { null }?.value

    val rememberEnvironmentSelection by stickyAuthEnvironment.rememberAuthEnvironmentSelection
        .collectAsRetainedState { false }

    // The list is rebuilt when the domains or the selection change. For example, domains A and B
    // with B selected give A unselected and B selected. If no entry matches, none is selected.
    val environmentSelection = remember(authConfig.domains, selectedEnvironment.value) {
        authConfig.domains.map { domainEntry ->
            EnvironmentSelection(
                title = domainEntry.name,
                authEnvironment = domainEntry.authEnvironment,
                selected = domainEntry.authEnvironment == selectedEnvironment.value
            )
        }.toPersistentList()
    }

    val setResource = remember {
        { environmentSelection: EnvironmentSelection ->
            selectedEnvironment.value = environmentSelection.authEnvironment
        }
    }

    // This lambda is not remembered, so a new one is made on each recomposition.
    val setShouldRememberAuthEnvironmentSelection: (Boolean) -> Unit = {
        stickyAuthEnvironment.setShouldRememberAuthEnvironmentPreference(it)
    }

    val state = DevSettingsState(
        rememberEnvironmentSelection = rememberEnvironmentSelection,
        environmentSelection = environmentSelection,
        devData = devDataState,
        currentUserContext = currentUserContext
    )

    return DevSettingsModel(
        state,
        setResource,
        setShouldRememberAuthEnvironmentSelection
    )
}

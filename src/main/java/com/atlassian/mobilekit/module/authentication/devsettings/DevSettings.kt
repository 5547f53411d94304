/*
 * Builds a Compose developer settings screen for the authentication module. DevSettings calls the
 * presenter with the current environment, then hands its state and callbacks, plus any DevSetting
 * plugins found through ServiceLoader, to DevSettingsContent. DevSettingsContent stacks
 * collapsible sections: environment, device, account and user context first, then one section per
 * plugin. Which sections are open is held as a list of string ids in local composition state, and
 * only the environment section starts open. Identifier rows show a shortened value, but clicking
 * one copies the full value to the clipboard.
 */
package com.atlassian.mobilekit.module.authentication.devsettings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.atlaskit.compose.components.AsyncImage
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsTheme
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSignInState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSiteState
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.user.None
import com.atlassian.mobilekit.module.user.OrgContext
import com.atlassian.mobilekit.module.user.UserContext
import com.atlassian.mobilekit.module.user.WorkspaceContext
import kotlinx.collections.immutable.toPersistentList
import java.util.ServiceLoader

@Composable
fun DevSettings(
    currentEnvironment: AuthEnvironment,
    onEnvironmentSelected: (AuthEnvironment) -> Unit,
    presenter: DevSettingsPresenter,
) {

    // The presenter is invoked as a function with the current environment. Its result carries the
    // screen state together with the two callbacks that are passed down, so user actions reach the
    // presenter rather than being applied here.
    val state = presenter(currentEnvironment)

    // Takes the first entry flagged as selected. If no entry is selected, activeEnvironment is
    // null and the effect below does nothing.
    val selectedEnv = state.state.environmentSelection.firstOrNull { it.selected }
    val activeEnvironment: AuthEnvironment? = selectedEnv?.authEnvironment

    // Wrapped in remember so the ServiceLoader lookup runs once while this composable stays in
    // composition, not on every recomposition. The list keeps the loader's iteration order, and
    // that order becomes the order of the plugin sections.
    val devSettingsList = remember { ServiceLoader.load(DevSetting::class.java).toList() }

    // Keyed on activeEnvironment, so the block reruns only when the selected environment changes.
    // The comparison with currentEnvironment limits the callback to real changes: if the current
    // environment is PROD and the user picks STG, onEnvironmentSelected(STG) fires once, and once
    // the caller passes STG back in, nothing more happens.
    LaunchedEffect(activeEnvironment) {
        if (activeEnvironment != null && activeEnvironment != currentEnvironment) {
            onEnvironmentSelected.invoke(activeEnvironment)
        }
    }
    DevSettingsContent(
        state = state.state,
        plugins = devSettingsList,
        setEnvironment = state.selectEnvironment,
        setStickyEnvironmentPreference = state.setStickyEnvironmentPreference,
    )
}

@PreviewLightDark
@Composable
private fun DevSettingsContentPreview() {
    // Renders the content with fixed sample data, no plugins and no-op callbacks, in both light
    // and dark themes.
    AdsTheme {
        DevSettingsContent(
            state = dummyState(),
            plugins = emptyList(),
            setEnvironment = { },
            setStickyEnvironmentPreference = { },
        )
    }
}

@Composable
internal fun DevSettingsContent(
    state: DevSettingsState,
    plugins: List<DevSetting>,
    setEnvironment: (EnvironmentSelection) -> Unit,
    setStickyEnvironmentPreference: (Boolean) -> Unit,
) {
    // Holds the ids of the expanded sections, starting with only "environment". It is created with
    // plain remember, so it survives recomposition but resets whenever this composable leaves the
    // composition.
    val sections = remember { mutableStateOf(listOf("environment")) }
    // Fixes the column to the full screen height in dp, whatever space the parent offers. Anything
    // taller than that scrolls inside it.
    val screenHeight = LocalConfiguration.current.screenHeightDp
    Surface {
        Column(
            modifier = Modifier
                .height(height = screenHeight.dp)
                .padding(end = 8.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            Section(
                title = stringResource(R.string.auth_environment),
                expanded = sections.value.contains("environment"),
                onExpandCollapse = { sections.value = sections.value.expandCollapseSection("environment") },
                content = {
                    Environment(
                        rememberEnvironmentSelection = state.rememberEnvironmentSelection,
                        environmentSelection = state.environmentSelection,
                        setEnvironment = setEnvironment,
                        updateStickyEnvironmentSelectionPreference = setStickyEnvironmentPreference,
                    )
                },
            )

            Section(
                title = stringResource(R.string.auth_device),
                expanded = sections.value.contains("device"),
                onExpandCollapse = { sections.value = sections.value.expandCollapseSection("device") },
                content = {
                    Device(state.devData)
                },
            )

            Section(
                title = stringResource(R.string.auth_account),
                expanded = sections.value.contains("account"),
                onExpandCollapse = { sections.value = sections.value.expandCollapseSection("account") },
                content = {
                    Account(state.devData?.accounts.orEmpty())
                },
            )

            Section(
                title = stringResource(R.string.auth_user_context),
                expanded = sections.value.contains("user_context"),
                onExpandCollapse = { sections.value = sections.value.expandCollapseSection("user_context") },
                content = {
                    UserContext(state.currentUserContext)
                },
            )
            // Plugin sections share one id space with the built-in ids. A plugin whose id is
            // "device" would open and close together with the Device section. Two plugins that
            // share an id would also toggle together.
            plugins.forEach { item: DevSetting ->
                Section(
                    title = item.tile,
                    expanded = sections.value.contains(item.id),
                    onExpandCollapse = { sections.value = sections.value.expandCollapseSection(item.id) },
                    content = {
                        item()
                    },
                )
            }

            // Leaves 32dp of empty space after the last section, so its content does not end flush
            // with the bottom of the scroll area.
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

/**
 * Adds or removes an element in the list and returns the new instance.
 */
private fun List<String>.expandCollapseSection(id: String): List<String> {
    // Toggles membership. Toggling "device" on ["environment"] gives ["environment", "device"],
    // and toggling "environment" on that gives ["device"]. An id is added only when it is absent,
    // so the list never holds duplicates and minus always removes the single copy.
    return if (contains(id)) {
        minus(id)
    } else {
        plus(id)
    }
}

@Composable
internal fun Environment(
    rememberEnvironmentSelection: Boolean,
    environmentSelection: List<EnvironmentSelection>,
    setEnvironment: (EnvironmentSelection) -> Unit,
    updateStickyEnvironmentSelectionPreference: (Boolean) -> Unit,
) {
    // selectableGroup marks the radio items as one group for accessibility services.
    Column(
        modifier = Modifier
            .selectableGroup()
            .padding(start = 16.dp),
    ) {
        // The whole list item is the selectable target, with the RadioButton role. The
        // RadioButton's own onClick is null, so a tap is handled only once, by the row. The radio
        // mark shows environment.selected from the incoming state, so it moves only after the
        // presenter updates that state.
        environmentSelection.forEach { environment: EnvironmentSelection ->
            ListItem(
                headlineContent = {
                    Text(text = environment.title)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = environment.selected,
                        onClick = {
                            setEnvironment.invoke(environment)
                        },
                        role = Role.RadioButton,
                    ),
                trailingContent = {
                    RadioButton(
                        selected = environment.selected,
                        onClick = null,
                    )
                },
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 4.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(color = AdsTheme.tokens.background.brandSubtlest)
                .padding(vertical = 4.dp)
                .padding(start = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(R.string.auth_remember_selection))
            // No local state is kept. The checkbox shows the value passed in and forwards each new
            // checked value straight to the callback, so it changes only once the state reflects
            // the new preference.
            Checkbox(
                checked = rememberEnvironmentSelection,
                onCheckedChange = updateStickyEnvironmentSelectionPreference,
            )
        }
    }
}

@Composable
internal fun Device(devData: DevData?) {
    // Keys are localized labels, so two labels that resolve to the same text would collapse into
    // one entry, with the later value kept. When devData is null, every value is null and is shown
    // and copied as an empty string.
    val deviceData = mapOf(
        stringResource(R.string.auth_stable_id) to devData?.stableId,
        stringResource(R.string.auth_device_id) to devData?.deviceId,
        stringResource(R.string.auth_anonymous_id) to devData?.anonymousId,
        stringResource(R.string.auth_mobilekit_version) to devData?.mkVersion,
    )
    deviceData.forEach { (key, value) ->
        Column(modifier = Modifier.padding(start = 16.dp)) {
            ListItem(
                headlineContent = {
                    Text(key)
                },
                modifier = Modifier.saveToClipboardOnClick(value ?: ""),
                supportingContent = {
                    Text(value ?: "")
                },
            )
        }
    }
}

@Composable
internal fun Account(accounts: List<AuthAccount>) {
    // For an empty list a single "none" item is shown, and the forEach below then draws nothing.
    if (accounts.isEmpty()) {
        ListItem(
            headlineContent = {
                Text(text = stringResource(R.string.auth_none))
            },
            modifier = Modifier.padding(start = 16.dp),
        )
    }
    accounts.forEach { account ->
        ListItem(
            modifier = Modifier,
            headlineContent = {
                Text(text = account.userProfile?.name ?: "")
            },
            overlineContent = {
                Text(text = account.userProfile?.email ?: "")
            },
            supportingContent = {
                Column {
                    // The sign-in state is shown by its enum name. The environment name is null
                    // when the account has no environment, and is then shown and copied as an
                    // empty string.
                    val accountData = mapOf(
                        stringResource(R.string.auth_local_id) to account.localId,
                        stringResource(R.string.auth_remote_id) to account.remoteId,
                        stringResource(R.string.auth_status) to account.authSignInState.name,
                        stringResource(R.string.auth_environment) to account.authEnvironment?.name,
                    )
                    accountData.forEach { (key, value) ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .saveToClipboardOnClick(value ?: ""),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(key)
                            // Only the displayed text is shortened to at most about 10 characters.
                            // The click handler on the row copies the full value.
                            Text(value?.ellipsised(10) ?: "")
                        }
                    }
                }
            },
            leadingContent = {
                AsyncImage(
                    url = account.userProfile?.pictureUrl,
                    contentDescription = stringResource(R.string.auth_profile_icon),
                    imageSize = 32.dp,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .semantics(mergeDescendants = false) { },
                )
            },
        )
    }
}

@Composable
internal fun UserContext(userContext: UserContext?) {
    // There is no else branch here, so the when expression must cover OrgContext,
    // WorkspaceContext, None and null. None is matched by equality rather than by type.
    val contextType = when (userContext) {
        is OrgContext -> stringResource(R.string.auth_org)
        is WorkspaceContext -> stringResource(R.string.auth_workspace)
        None -> stringResource(R.string.auth_none)
        null -> stringResource(R.string.auth_null)
    }
    // Only the org and workspace contexts have fields to list. None and null fall to the else
    // branch, so only the headline with the context type is shown for them.
    val contextData = when (userContext) {
        is OrgContext -> {
            mapOf(
                stringResource(R.string.auth_org_id) to userContext.orgId,
                stringResource(R.string.auth_local_id) to userContext.accountLocalId,
                stringResource(R.string.auth_remote_id) to userContext.accountRemoteId,
            )
        }

        is WorkspaceContext -> {
            mapOf(
                stringResource(R.string.auth_org_id) to userContext.orgId,
                stringResource(R.string.auth_local_id) to userContext.accountLocalId,
                stringResource(R.string.auth_remote_id) to userContext.accountRemoteId,
                stringResource(R.string.auth_workspace_ari) to userContext.workspaceARI,
            )
        }

        else -> { emptyMap() }
    }
    ListItem(
        headlineContent = {
            Text(contextType)
        },
        modifier = Modifier.padding(start = 16.dp),
        supportingContent = {
            Column {
                contextData.forEach { (key, value) ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .saveToClipboardOnClick(value),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(text = key)
                        Text(text = value.ellipsised(10))
                    }
                }
            }
        },
    )
}

/**
 * A clickable header row shows the title and an up or down arrow that reflects expanded. Tapping
 * the row only calls onExpandCollapse, so the section opens or closes only when the caller passes
 * a new expanded value back in.
 */
@Composable
private fun Section(
    title: String,
    expanded: Boolean = false,
    onExpandCollapse: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clickable(onClick = onExpandCollapse),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.headlineMedium,
        )
        if (expanded) {
            Icon(
                imageVector = Icons.Default.KeyboardArrowUp,
                contentDescription = stringResource(R.string.auth_collapse),
            )
        } else {
            Icon(
                imageVector = Icons.Default.KeyboardArrowDown,
                contentDescription = stringResource(R.string.auth_expand),
            )
        }
    }

    // When expanded turns false, the content shrinks away and is removed from the composition once
    // the exit animation ends. It is composed again when the section reopens.
    AnimatedVisibility(
        visible = expanded,
        enter = expandVertically(),
        exit = shrinkVertically(),
    ) {
        Column {
            content.invoke()
        }
    }
}

@Composable
private fun Modifier.saveToClipboardOnClick(content: String): Modifier {
    // The clipboard manager is read from the composition local during composition, which is why
    // this modifier factory has to be @Composable. The clickable is appended after any modifiers
    // already in the chain.
    val clipboardManager: ClipboardManager = LocalClipboardManager.current
    return then(
        clickable(
            onClick = {
                clipboardManager.setText(annotatedString = AnnotatedString(content))
            },
        ),
    )
}

/**
 * Returns fixed sample data for the preview: three environments with PROD selected, one signed-in
 * account, and an org context.
 */
internal fun dummyState(): DevSettingsState {
    return DevSettingsState(
        rememberEnvironmentSelection = true,
        environmentSelection = listOf<EnvironmentSelection>(
            EnvironmentSelection(
                title = "Production",
                selected = true,
                authEnvironment = AuthEnvironment.PROD,
            ),
            EnvironmentSelection(
                title = "Staging",
                selected = false,
                authEnvironment = AuthEnvironment.STG,
            ),
            EnvironmentSelection(
                title = "Develop",
                selected = false,
                authEnvironment = AuthEnvironment.DEV,
            ),
        ).toPersistentList(),
        devData = DevData(
            stableId = "stableId",
            deviceId = "deviceId",
            anonymousId = "anonymousId",
            accounts = listOf<AuthAccount>(
                AuthAccount(
                    localId = "localAccountId",
                    accountType = AuthAccountType.AA,
                    remoteId = "remoteId",
                    authSignInState = AuthSignInState.SIGNED_IN,
                    authSiteState = AuthSiteState.AVAILABLE,
                    tokens = emptyMap(),
                    products = emptyList(),
                    userProfile = AuthAccountProfile(
                        name = "userName",
                        email = "dev.user@mail.example",
                        pictureUrl = "pictureUrl",
                    ),
                    authError = null,
                    authEnvironment = AuthEnvironment.PROD,
                ),
            ),
            mkVersion = "mkVersion",
        ),
        currentUserContext = OrgContext(
            orgId = "orgId",
            accountLocalId = "accountLocalId",
            accountRemoteId = "accountRemoteId",
        ),
    )
}

/**
 * Keeps characterCount / 2 characters from each end, joined by "...". For example,
 * "accountLocalId" (14 characters) with a count of 10 becomes "accou" + "..." + "calId". A string
 * whose length is at most characterCount, such as "orgId", is returned unchanged. With an odd
 * count such as 7, only 3 characters are kept from each end.
 */
private fun String.ellipsised(characterCount: Int): String {
    return if (length > characterCount) {
        val count = characterCount / 2
        substring(startIndex = 0, endIndex = count) + "..." + substring(startIndex = length - count)
    } else {
        this
    }
}

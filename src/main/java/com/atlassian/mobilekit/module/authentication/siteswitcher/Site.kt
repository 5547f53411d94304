/*
 * Defines the parcelable Site model and the Compose UI of a modal bottom sheet for choosing a
 * site. The stateful SiteSwitcherDialog calls the presenter to get state and a selection setter.
 * While the state has no selection event, it draws the sheet through the stateless overload and
 * wraps each callback with an analytics call. Once an event appears, it stops drawing the sheet
 * and passes the selection to the caller. The sheet's list is built in a fixed order: an
 * add-account banner, the selected, recent and other sections from buildSitesSection, then a
 * bottom inset spacer.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.atlassian.mobilekit.module.authentication.siteswitcher

import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import kotlinx.parcelize.Parcelize
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.atlaskit.compose.components.AsyncImage
import com.atlassian.mobilekit.atlaskit.compose.components.BadgeType
import com.atlassian.mobilekit.atlaskit.compose.components.BadgeView
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsTheme
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSelected
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import java.util.Objects

/**
 * Represents a single site the user can switch to
 *
 * @property siteId The cloudId of the site
 * @property localAccountId The authenticated account being tied to the site
 * @property imageUrl The url of the image that represents the site
 * @property profileImageUrl The url of the profile image of the user
 * @property email The email of the user
 * @property label user-friendly name
 * @property badge the number of notifications
 */
@Parcelize
data class Site(
    val siteId: CloudId,
    val localAccountId: String,
    val imageUrl: String?,
    val profileImageUrl: String?,
    val email: String?,
    val label: String,
    val badge: Int?,
) : Parcelable

/**
 * Connects the presenter's state to the stateless sheet. This overload never calls onSiteSelected
 * directly from a click: a click only calls setSelection, and the caller is told only when the
 * presenter reports the selection back through state.selectionEvent.
 */
@Composable
fun SiteSwitcherDialog(
    localAccountId: LocalAccountId,
    selectedSiteId: CloudId,
    onSiteSelected: (SiteSelected) -> Unit,
    onAddAccountSelected: () -> Unit,
    onDismiss: () -> Unit,
    presenter: SiteSwitcherPresenter,
    analytics: SiteSwitcherAnalytics,
    modifier: Modifier = Modifier,
) {
    // The presenter is invoked like a function, and its result is destructured into the current
    // state and a setter that takes a cloud id and a local account id.
    val (state, setSelection) = presenter(localAccountId.value, selectedSiteId)

    val internalSelection = state.selectionEvent
    if (internalSelection != null) {
        // Keyed on the event value, so the callback runs once for each distinct event and is not
        // repeated on recomposition. While an event is present, the sheet is not composed at all.
        LaunchedEffect(internalSelection) {
            onSiteSelected.invoke(internalSelection.selection)
        }
    } else {
        // The analytics call fires before each forwarded action, so an event is logged even if the
        // caller's handler throws or navigates away.
        SiteSwitcherDialog(
            selectedSite = state.selectedSite,
            recentSites = state.recentSites,
            otherSites = state.otherSites,
            onSiteSelected = { siteId, accountId, categoryType ->
                analytics.siteSelected(categoryType)
                setSelection(siteId, accountId)
            },
            onAddAccountSelected = {
                analytics.addAccount()
                onAddAccountSelected()
            },
            onDismiss = {
                analytics.dismiss()
                onDismiss.invoke()
            },
            modifier = modifier,
        )
    }
}

/**
 * Draws one site row: a 32dp image box, a text column that fills the remaining width, an optional
 * badge and a display-only radio button. Taps are handled by the clickable wrapper that
 * buildSitesSection puts around the row, not by anything here.
 */
@Composable
internal fun Site(
    imageUrl: String?,
    profileImageUrl: String?,
    label: String,
    email: String?,
    isSelected: Boolean,
    badge: String?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .padding(
                vertical = 8.dp,
            )
            .heightIn(
                min = 56.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(
                    size = 32.dp,
                ),
        ) {
            SiteImage(
                imageUrl = imageUrl,
            )
            // The 16dp profile image starts 22dp in and 19dp down, so it reaches 38dp by 35dp,
            // past the 32dp box. unbounded wrapContentSize lets it overhang the site image's
            // corner instead of being squeezed into the box.
            if (profileImageUrl != null) {
                ProfileImage(
                    imageUrl = profileImageUrl,
                    modifier = Modifier
                        .padding(
                            start = 22.dp,
                            top = 19.dp,
                        )
                        .wrapContentSize(
                            unbounded = true,
                        ),
                )
            }
        }
        // weight(1f) takes all leftover width, which pushes the badge and radio button to the
        // row's end edge.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = label,
                style = MaterialTheme.typography.bodyLarge,
                color = AdsTheme.tokens.text.primary,
            )
            if (email != null) {
                Text(
                    text = email,
                    style = MaterialTheme.typography.bodySmall,
                    color = AdsTheme.tokens.text.subtle,
                )
            }
        }
        // Shown only when a badge string is given. buildSitesSection passes the Int badge as text,
        // so a null badge hides it.
        if (badge != null) {
            BadgeView(
                modifier = Modifier
                    .badgeContentDescription(badge),
                value = badge,
                badgeType = BadgeType.Important,
            )
        }
        // onClick = null makes the radio button non-interactive, so the row's clickable gets the
        // tap. The explicit role and selected semantics still tell accessibility services the
        // checked state.
        RadioButton(
            selected = isSelected,
            onClick = null,
            modifier = Modifier
                .padding(end = 8.dp)
                .semantics(mergeDescendants = false) {
                    this.role = Role.RadioButton
                    this.selected = isSelected
                },
            colors = RadioButtonDefaults.colors(
                selectedColor = AdsTheme.tokens.icon.selected,
                unselectedColor = AdsTheme.tokens.icon.disabled,
            ),
        )
    }
}

// Numeric badges get a pluralised content description; other badges are left as they are.
private fun Modifier.badgeContentDescription(badge: String): Modifier = composed {
    // A badge of "3" parses to 3 and gets the plural description for that count. A badge that does
    // not parse gets no extra description.
    val quantity = badge.toIntOrNull()
    if (quantity != null) {
        val description = pluralStringResource(id = R.plurals.authtoken_site_badge_content_description, count = quantity, quantity)
        // Remembered per description so the semantics lambda keeps the same identity across
        // recompositions until the text changes.
        val semantic: SemanticsPropertyReceiver.() -> Unit = remember(description) {
            { contentDescription = description }
        }
        semantics(mergeDescendants = false, semantic)
    } else {
        this
    }
}

/**
 * Stateless sheet: it holds no selection state and reports every user action through its
 * callbacks. The sheet's own content insets are zeroed, and windowInsets is instead passed down to
 * the list's trailing spacer.
 */
@Composable
fun SiteSwitcherDialog(
    selectedSite: Site?,
    recentSites: ImmutableList<Site>,
    otherSites: ImmutableList<Site>,
    onSiteSelected: (CloudId, LocalAccountId, SiteSwitcherAnalytics.SiteSection) -> Unit,
    onAddAccountSelected: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    windowInsets: WindowInsets = WindowInsets.navigationBars,
) {
    // onDismissRequest runs when the user swipes the sheet away or taps outside it. It is the only
    // path to onDismiss here.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = modifier.testTag("siteSwitcherBottomSheet"),
        sheetState = sheetState,
        // The list applies the window insets itself through its trailing spacer.
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = 16.dp,
            ),
        ) {
            Text(
                text = stringResource(id = R.string.auth_change_sites),
                modifier = Modifier.padding(
                    top = 8.dp,
                ),
                style = MaterialTheme.typography.headlineSmall,
                color = AdsTheme.tokens.text.primary,
            )
            Spacer(
                modifier = Modifier.height(12.dp),
            )
            // Takes the remaining space under the title and handles its own scrolling as a
            // LazyColumn.
            SiteListContent(
                selectedSite = selectedSite,
                recentSites = recentSites,
                otherSites = otherSites,
                onSiteSelected = onSiteSelected,
                onAddAccountSelected = onAddAccountSelected,
                windowInsets = windowInsets,
            )
        }
    }
}

@Composable
private fun SiteListContent(
    selectedSite: Site?,
    recentSites: ImmutableList<Site>,
    otherSites: ImmutableList<Site>,
    onSiteSelected: (CloudId, LocalAccountId, SiteSwitcherAnalytics.SiteSection) -> Unit,
    onAddAccountSelected: () -> Unit,
    modifier: Modifier = Modifier,
    windowInsets: WindowInsets = WindowInsets.navigationBars,
) {
    // Item order is banner, selected, recent, other, then spacer. A section whose list is empty,
    // or a null selectedSite, adds no header and no rows.
    LazyColumn(
        modifier = modifier,
    ) {
        item {
            AddAccountBanner(onAddAccountSelected = onAddAccountSelected)
        }
        buildSelectedSite(
            selectedSite = selectedSite,
            onSiteSelected = onSiteSelected,
        )
        buildRecentSites(
            sites = recentSites,
            onSiteSelected = onSiteSelected,
        )
        buildAllSites(
            sites = otherSites,
            onSiteSelected = onSiteSelected,
        )
        // Its height equals the bottom inset of windowInsets, so the last row can scroll clear of
        // the navigation bar.
        item {
            Spacer(modifier = Modifier.windowInsetsBottomHeight(windowInsets))
        }
    }
}

/**
 * Recent rows pass a null selectedSiteId, so their radio buttons are never checked, even for the
 * currently selected site. Clicks are tagged RECENT.
 */
private fun LazyListScope.buildRecentSites(
    sites: ImmutableList<Site>,
    onSiteSelected: (CloudId, LocalAccountId, SiteSwitcherAnalytics.SiteSection) -> Unit,
) {
    buildSitesSection(
        sites = sites,
        headerResourceId = R.string.auth_recent_sites_header,
        selectedSiteId = null,
        onSiteSelected = { siteId: CloudId, accountId: LocalAccountId ->
            onSiteSelected(siteId, accountId, SiteSwitcherAnalytics.SiteSection.RECENT)
        },
    )
}

/**
 * A null selectedSite adds nothing, including no header. Otherwise the site becomes a one-item
 * section whose own id is the selected id, so its radio button is checked. Clicks are tagged
 * SELECTED.
 */
private fun LazyListScope.buildSelectedSite(
    selectedSite: Site?,
    onSiteSelected: (CloudId, LocalAccountId, SiteSwitcherAnalytics.SiteSection) -> Unit,
) {
    val headerResourceId = R.string.auth_selected_site_header
    selectedSite?.let {
        buildSitesSection(
            sites = persistentListOf(it),
            headerResourceId = headerResourceId,
            selectedSiteId = it.siteId,
            onSiteSelected = { siteId: CloudId, accountId: LocalAccountId ->
                onSiteSelected(siteId, accountId, SiteSwitcherAnalytics.SiteSection.SELECTED)
            },
        )
    }
}

/**
 * Same as the recent section but with the other-sites header and the OTHER tag.
 */
private fun LazyListScope.buildAllSites(
    sites: ImmutableList<Site>,
    onSiteSelected: (CloudId, LocalAccountId, SiteSwitcherAnalytics.SiteSection) -> Unit,
) {
    buildSitesSection(
        sites = sites,
        headerResourceId = R.string.auth_other_sites_header,
        selectedSiteId = null,
        onSiteSelected = { siteId: CloudId, accountId: LocalAccountId ->
            onSiteSelected(siteId, accountId, SiteSwitcherAnalytics.SiteSection.OTHER)
        },
    )
}

/**
 * Adds a header item and one keyed item per site. The rows are shaped so the section reads as one
 * rounded card. An empty list adds nothing.
 */
private fun LazyListScope.buildSitesSection(
    sites: ImmutableList<Site>,
    @StringRes headerResourceId: Int,
    selectedSiteId: CloudId?,
    onSiteSelected: (CloudId, LocalAccountId) -> Unit,
) {
    if (sites.isNotEmpty()) {
        item {
            Header(
                labelResId = headerResourceId,
            )
        }
        // Keys combine section, site and account, so the same site under two accounts or in two
        // sections gets distinct keys.
        // LazyColumn requires keys to be unique across the whole list, including across sections.
        items(
            count = sites.size,
            key = { index -> Objects.hash(headerResourceId, sites[index].siteId, sites[index].localAccountId) },
        ) { index ->
            val site = sites[index]
            // With 3 sites, index 0 gets rounded top corners, index 1 stays rectangular and index
            // 2 gets rounded bottom corners. A single site is rounded on all four corners, which
            // is why the size check comes first.
            val shape = when {
                sites.size == 1 -> RoundedCornerShape(10.dp)
                index == 0 -> RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
                index == sites.lastIndex -> RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp)
                else -> RectangleShape
            }
            Column(
                modifier = Modifier
                    .clip(shape)
                    .background(AdsTheme.tokens.background.neutral)
                    .clickable {
                        // The raw account string is wrapped in LocalAccountId here, because the
                        // callbacks take the typed id while Site stores a plain String.
                        onSiteSelected.invoke(site.siteId, LocalAccountId(site.localAccountId))
                    }
                    .padding(horizontal = 16.dp),
            ) {
                Site(
                    imageUrl = site.imageUrl,
                    profileImageUrl = site.profileImageUrl,
                    label = site.label,
                    email = site.email,
                    isSelected = selectedSiteId?.let { site.siteId == it } ?: false,
                    badge = site.badge?.toString(),
                )
                // Dividers go between rows only. With 3 sites, indices 0 and 1 get one and the
                // last row does not, so no line sits on the card's bottom edge.
                if (sites.lastIndex != index) {
                    HorizontalDivider()
                }
            }
        }
    }
}

/**
 * Section title with 24dp above it, which separates it from the section or banner before it.
 */
@Composable
private fun Header(
    @StringRes labelResId: Int,
) {
    Text(
        text = stringResource(id = labelResId),
        modifier = Modifier.padding(
            top = 24.dp,
            bottom = 8.dp,
        ),
        style = MaterialTheme.typography.labelSmall,
        color = AdsTheme.tokens.text.subtlest,
    )
}

/**
 * 32dp site image clipped to an 8dp radius, giving a rounded square. A null URL loads the bundled
 * site icon instead. The URL also becomes the test tag.
 */
@Composable
private fun SiteImage(
    imageUrl: String?,
    modifier: Modifier = Modifier,
) {
    AsyncImage(
        modifier = modifier
            .width(32.dp)
            .height(32.dp)
            .clip(RoundedCornerShape(8.dp))
            .semantics(mergeDescendants = false) {
                testTag = imageUrl ?: ""
                role = Role.Image
            },
        model = if (imageUrl != null) {
            ImageModel.URL(imageUrl)
        } else {
            ImageModel.Resource(R.drawable.auth_site_icon)
        },
        contentDescription = stringResource(R.string.auth_site_icon_content_description),
        placeholder = Placeholder.FromResource(
            resource = R.drawable.auth_site_icon,
        ),
    )
}

/**
 * Same loader as SiteImage, but 16dp with an 8dp radius, so the clip is a full circle. Its
 * placeholder drawable differs from its null-URL fallback drawable.
 */
@Composable
private fun ProfileImage(
    imageUrl: String?,
    modifier: Modifier = Modifier,
) {
    AsyncImage(
        modifier = modifier
            .width(16.dp)
            .height(16.dp)
            .clip(RoundedCornerShape(8.dp))
            .semantics(mergeDescendants = false) {
                testTag = imageUrl ?: ""
                role = Role.Image
            },
        model = if (imageUrl != null) {
            ImageModel.URL(imageUrl)
        } else {
            ImageModel.Resource(R.drawable.auth_site_icon)
        },
        contentDescription = stringResource(R.string.auth_profile_icon_content_description),
        placeholder = Placeholder.FromResource(
            resource = R.drawable.auth_ic_world,
        ),
    )
}

/**
 * Only the call-to-action text is clickable, not the whole card. isTraversalGroup makes
 * accessibility services read the title, message and action together before moving on.
 */
@Composable
internal fun AddAccountBanner(
    onAddAccountSelected: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AdsTheme.tokens.background.informationHovered)
            .semantics(mergeDescendants = false) {
                isTraversalGroup = true
            }
            .padding(16.dp),
    ) {
        Text(
            text = stringResource(id = R.string.auth_add_account_banner_title),
            style = MaterialTheme.typography.titleMedium,
            color = AdsTheme.tokens.text.primary,
        )
        Text(
            text = stringResource(id = R.string.auth_add_account_banner_message),
            modifier = Modifier.padding(top = 4.dp),
            style = MaterialTheme.typography.bodyMedium,
            color = AdsTheme.tokens.text.primary,
        )
        Text(
            text = stringResource(id = R.string.auth_add_account_banner_cta),
            modifier = Modifier
                .clickable(onClick = onAddAccountSelected)
                .padding(top = 8.dp)
                .align(Alignment.End),
            style = MaterialTheme.typography.labelLarge,
            color = AdsTheme.tokens.link.primary,
        )
    }
}

/**
 * Preview of a single selected row with no badge.
 */
@Preview
@Composable
private fun SitePreview() {
    AdsTheme {
        Site(
            imageUrl = "",
            profileImageUrl = "",
            label = "Atlassian",
            email = "jdoe",
            isSelected = true,
            badge = null,
        )
    }
}

/**
 * Preview of the add-account banner with a no-op click.
 */
@Preview
@Composable
private fun AddAccountBannerPreview() {
    AdsTheme {
        AddAccountBanner(
            onAddAccountSelected = {},
        )
    }
}

/**
 * Passes the same three sites to both the recent and other sections. This works because each key
 * includes the section's header id, so site "1" for "jdoe" gets a different key in each section.
 */
@Preview
@Composable
private fun SiteListPreview() {
    val sites = persistentListOf(
        Site(
            siteId = CloudId("1"),
            label = "Atlassian",
            email = null,
            imageUrl = null,
            profileImageUrl = null,
            badge = null,
            localAccountId = "jdoe",
        ),
        Site(
            siteId = CloudId("2"),
            label = "Trello",
            email = null,
            imageUrl = null,
            profileImageUrl = null,
            badge = 1,
            localAccountId = "jdoe",
        ),
        Site(
            siteId = CloudId("3"),
            label = "Bitbucket",
            email = null,
            imageUrl = null,
            profileImageUrl = null,
            badge = null,
            localAccountId = "jdoe",
        ),
    )
    AdsTheme {
        Surface {
            SiteListContent(
                recentSites = sites,
                selectedSite = null,
                otherSites = sites,
                onSiteSelected = { _, _, _ -> },
                onAddAccountSelected = {},
            )
        }
    }
}

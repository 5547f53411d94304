/*
 * Renders a modal bottom sheet of sign-in method buttons whose visibility is driven by the
 * isVisible flag on AuthMethodBottomSheetState. Choosing a button, pressing back and tapping the
 * area around the sheet's surface all clear that flag. A LaunchedEffect then hands each change of
 * the flag to the state's syncVisibility together with the Material sheet state. The sheet fills
 * the width on compact windows and uses a fixed dimension otherwise. The window size class is
 * computed from the hosting AppCompatActivity, which is found by unwrapping the Context chain.
 */
package com.atlassian.mobilekit.module.authentication.view.components

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.tokens.OAuthSocialOption

/**
 * Bottom sheet listing the available auth methods. Selecting one hides the sheet and notifies [onAuthMethodSelected].
 */
@Composable
fun AuthMethodBottomSheet(
    authMethodBottomSheetState: AuthMethodBottomSheetState,
    onAuthMethodSelected: (AuthMethodOption) -> Unit,
) {
    ModalBottomSheetWithMaxContentWidth(authMethodBottomSheetState) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The flag is cleared before the caller's callback runs, so the sheet starts closing
            // even if the callback navigates away or throws.
            AuthMethodButtonList(authMethodBottomSheetState.authMethods, authMethodBottomSheetState.isSignUp) { authMethod ->
                authMethodBottomSheetState.isVisible = false
                onAuthMethodSelected(authMethod)
            }
        }
    }
}

/**
 * Wrapper around compose's [ModalBottomSheetLayout] that limits the sheet width on larger screens.
 */
@Composable
private fun ModalBottomSheetWithMaxContentWidth(
    state: AuthMethodBottomSheetState,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The Material sheet state comes from the wrapper state, so this layout and syncVisibility
    // work on the same object.
    val modalBottomSheet = state.rememberModalBottomSheetState()

    // Keyed on isVisible, so the effect restarts on each change of the flag and cancels any sync
    // still running for the previous value.
    LaunchedEffect(state.isVisible) {
        state.syncVisibility(modalBottomSheet)
    }

    // This is recomputed from the activity on each composition, so rotation or resizing can switch
    // between the two widths.
    val widthClass = calculateWindowSize().widthSizeClass

    // Limit the bottom sheet width on bigger screens
    val columnWidth = when (widthClass) {
        // Only Compact fills the width; Medium and Expanded both use the fixed width dimension.
        WindowWidthSizeClass.Compact -> Modifier.fillMaxWidth()
        else -> Modifier.width(dimensionResource(id = R.dimen.auth_site_switcher_custom_width))
    }

    // Enabled only while visible, so back presses reach other handlers once the sheet is hidden.
    BackHandler(enabled = state.isVisible) {
        state.isVisible = false
    }

    // The sheet itself is transparent with no elevation. The visible card is the inner Surface,
    // and the rest of the full-width sheet area acts as the tap-to-dismiss region.
    ModalBottomSheetLayout(
        sheetState = modalBottomSheet,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContent = {
            FauxScrim(onDismiss = { state.isVisible = false }) {
                // Centred inside the full-width FauxScrim. On wider windows, the gutters beside
                // the card belong to FauxScrim's tap handler.
                Surface(
                    modifier = columnWidth.align(Alignment.CenterHorizontally),
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
                    elevation = ModalBottomSheetDefaults.Elevation,
                    content = { content() },
                )
            }
        },
        content = { },
    )
}

/**
 * Full-width column that dismisses the sheet when the area around the content is tapped. The same dismissal is exposed as a click
 * action with a content description for accessibility.
 */
@Composable
private fun FauxScrim(onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    val dismissSheet = LocalContext.current.resources.getString(R.string.auth_cancel)
    val modifier = Modifier
        .fillMaxWidth()
        .pointerInput(onDismiss) { detectTapGestures(onTap = { onDismiss() }) }
        .semantics(mergeDescendants = true) {
            contentDescription = dismissSheet
            onClick {
                onDismiss()
                // Returning true tells the accessibility framework the click action was handled.
                true
            }
        }

    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        content()
    }
}

/**
 * Buttons always appear in this fixed order, whatever the order of authMethods. Duplicate entries
 * still give one button each. An empty list shows nothing, and any non-empty list adds the email
 * button even if no email option is in it.
 */
@Composable
private fun AuthMethodButtonList(authMethods: List<OAuthSocialOption>, isSignUp: Boolean, onAuthMethodSelected: (AuthMethodOption) -> Unit) {
    if (authMethods.isNotEmpty()) {
        // Email and Apple icons are tinted with onSurface; the other icons keep their own colours.
        AuthMethodButton(
            icon = R.drawable.auth_ic_email,
            tint = MaterialTheme.colors.onSurface,
            text = stringResource(emailButtonDescription(isSignUp)),
        ) { onAuthMethodSelected(AuthMethodOption.EMAIL) }
    }
    if (authMethods.contains(OAuthSocialOption.GOOGLE)) {
        AuthMethodButton(
            icon = R.drawable.auth_ic_google,
            text = stringResource(id = R.string.auth_authmethod_google),
        ) { onAuthMethodSelected(AuthMethodOption.GOOGLE) }
    }
    if (authMethods.contains(OAuthSocialOption.MICROSOFT)) {
        AuthMethodButton(
            icon = R.drawable.auth_ic_microsoft,
            text = stringResource(id = R.string.auth_authmethod_microsoft),
        ) { onAuthMethodSelected(AuthMethodOption.MICROSOFT) }
    }
    if (authMethods.contains(OAuthSocialOption.APPLE)) {
        AuthMethodButton(
            icon = R.drawable.auth_ic_apple,
            text = stringResource(id = R.string.auth_authmethod_apple),
            tint = MaterialTheme.colors.onSurface,
        ) { onAuthMethodSelected(AuthMethodOption.APPLE) }
    }
    if (authMethods.contains(OAuthSocialOption.SLACK)) {
        AuthMethodButton(
            icon = R.drawable.auth_ic_slack,
            text = stringResource(id = R.string.auth_authmethod_slack),
        ) { onAuthMethodSelected(AuthMethodOption.SLACK) }
    }
}

/**
 * For example, isSignUp = true selects auth_authmethod_signup_email; false selects
 * auth_authmethod_login_email.
 */
private fun emailButtonDescription(isSignUp: Boolean): Int = if (isSignUp) {
    R.string.auth_authmethod_signup_email
} else {
    R.string.auth_authmethod_login_email
}

/**
 * Basic auth method button styling for left icon and right text. Without a tint the icon keeps its original colours.
 */
@Composable
private fun AuthMethodButton(icon: Int, tint: Color? = null, text: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The icon has no content description because the bold text beside it already names the
        // method.
        Icon(
            imageVector = ImageVector.vectorResource(icon),
            contentDescription = null,
            modifier = Modifier.padding(end = 16.dp),
            tint = tint ?: Color.Unspecified,
        )
        Text(text = text, fontWeight = FontWeight.Bold)
    }
}

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
private fun calculateWindowSize(): WindowSizeClass {
    // This is null when the composition is not hosted by an AppCompatActivity, for example a plain
    // Activity or an application context.
    val activity = LocalContext.current.getActivity()
    return if (activity != null) {
        calculateWindowSizeClass(activity)
    } else {
        // A zero size is classified as Compact, so without an activity the sheet falls back to
        // full width.
        WindowSizeClass.calculateFromSize(DpSize.Zero)
    }
}

/**
 * Unwraps ContextWrapper layers recursively through baseContext until it finds an
 * AppCompatActivity. It returns null at the first context that is neither an activity nor a
 * wrapper.
 */
private fun Context.getActivity(): AppCompatActivity? {
    return when (this) {
        is AppCompatActivity -> this
        is ContextWrapper -> this.baseContext.getActivity()
        else -> null
    }
}

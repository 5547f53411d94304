package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalClipboardManager
import com.atlassian.mobilekit.devicepolicy.DevicePolicy

/**
 * A wrapper around [LocalClipboardManager], that intercepts all interactions and
 * prevents them if required by security policy.
 */
@Composable
fun SecureClipboardActions(content: @Composable () -> Unit) {
    // This wraps whatever manager the enclosing composition provides, so nested calls wrap an
    // already wrapped manager.
    val clipboardManager = LocalClipboardManager.current
    CompositionLocalProvider(
        LocalClipboardManager provides SecureClipboardManager(clipboardManager)
    ) {
        content()
    }
}

/**
 * Either flag alone turns the restriction on. It is evaluated on each call, so it is never cached.
 */
internal fun isClipboardRestrictionEnforced(): Boolean =
    DevicePolicy.enforceClipboardRestriction || DevicePolicy.enforceDataExportRestriction

/*
 * Stores and reads the editor's selected flag key, client identifier and key list under fixed
 * extra names, on both Bundle and Intent. Put and read helpers share the same name constants, so a
 * value must be read back with the matching property. The Intent setters for the selected key and
 * client identifier return the Intent for chaining, but putKeyList does not.
 */
package com.atlassian.mobilekit.module.featureflags.editor.ui.extensions

import android.content.Intent
import android.os.Bundle
import com.atlassian.mobilekit.module.featureflags.FeatureFlagKey

private const val EXTRA_SELECTED_KEY = "EXTRA_SELECTED_KEY"

private const val EXTRA_CLIENT_IDENTIFIER = "EXTRA_CLIENT_IDENTIFIER"

private const val EXTRA_KEY_LIST = "EXTRA_KEY_LIST"

/**
 * Null when no key was stored under this name.
 */
internal val Bundle.selectedKey: FeatureFlagKey<*>? get() = getParcelable(EXTRA_SELECTED_KEY)

internal fun Bundle.putSelectedKey(key: FeatureFlagKey<*>) {
    putParcelable(EXTRA_SELECTED_KEY, key)
}

internal val Bundle.clientIdentifier: String? get() = getString(EXTRA_CLIENT_IDENTIFIER)

internal fun Bundle.putClientIdentifier(identifier: String) {
    putString(EXTRA_CLIENT_IDENTIFIER, identifier)
}

/**
 * Returns the same Intent, so calls can be chained, e.g.
 * Intent().putSelectedKey(k).putClientIdentifier(id).
 */
internal fun Intent.putSelectedKey(key: FeatureFlagKey<*>) = apply {
    putExtra(EXTRA_SELECTED_KEY, key)
}

internal fun Intent.putClientIdentifier(identifier: String) = apply {
    putExtra(EXTRA_CLIENT_IDENTIFIER, identifier)
}

internal fun Intent.putKeyList(list: ArrayList<FeatureFlagKey<*>>) {
    // An empty list is not stored, so keyList later reads null rather than an empty list.
    if (list.isNotEmpty()) {
        putParcelableArrayListExtra(EXTRA_KEY_LIST, list)
    }
}

internal fun Bundle.putKeyList(list: ArrayList<FeatureFlagKey<*>>) {
    if (list.isNotEmpty()) {
        putParcelableArrayList(EXTRA_KEY_LIST, list)
    }
}

/**
 * Null both when nothing was stored and when an empty list was passed to putKeyList.
 */
internal val Bundle.keyList: ArrayList<FeatureFlagKey<*>>? get() = getParcelableArrayList(EXTRA_KEY_LIST)

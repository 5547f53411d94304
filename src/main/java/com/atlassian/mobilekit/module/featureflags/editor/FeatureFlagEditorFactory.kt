package com.atlassian.mobilekit.module.featureflags.editor

import android.content.Context

import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient

/**
 * Factory method that creates an instance of [FeatureFlagEditor].
 *
 * @param context Android context used for store initialization.
 * @param identifier Application unique identifier that was used during initialization of the [FeatureFlagClient].
 * @return An instance of [FeatureFlagEditor].
 */
public fun FeatureFlagEditor(context: Context, identifier: String): FeatureFlagEditor {
    // Each call builds a new editor whose stores are created for this identifier.
    return FeatureFlagEditorImpl(context, identifier)
}

/**
 * Factory method that creates an instance of [FeatureFlagEditor].
 *
 * @param context Android context used for store initialization.
 * @param client An instance of FeatureFlagClient initialised with application unique identifier.
 * @return An instance of [FeatureFlagEditor].
 */
public fun FeatureFlagEditor(context: Context, client: FeatureFlagClient): FeatureFlagEditor {
    // The client's identifier is used, so this editor reads the same stores as one built from that
    // identifier.
    return FeatureFlagEditorImpl(context, client)
}

/*
 * Tells DiffUtil how to compare rows of the flag list. Rows are the same item when their key
 * identifiers match. A row is redrawn when its FeatureFlagData is not equal as a whole.
 */
package com.atlassian.mobilekit.module.featureflags.editor.ui

import androidx.recyclerview.widget.DiffUtil
import com.atlassian.mobilekit.module.featureflags.editor.FeatureFlagData

/**
 * Rows are the same flag when their keys share an identifier.
 */
internal val diffCallback = object : DiffUtil.ItemCallback<FeatureFlagData<*>>() {
    override fun areItemsTheSame(oldItem: FeatureFlagData<*>, newItem: FeatureFlagData<*>): Boolean =
        oldItem.key.identifier == newItem.key.identifier

    override fun areContentsTheSame(oldItem: FeatureFlagData<*>, newItem: FeatureFlagData<*>): Boolean =
        oldItem == newItem
}
